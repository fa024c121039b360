/*
 * Opens PictureActivity with the cover URL of every media in the adapter's current detail,
 * ignoring which media was clicked.
 */
package cn.gardeno.lofriend.view.activity;

import android.content.Intent;

import cn.gardeno.lofriend.model.Media;

import java.util.ArrayList;

class PictureOpenListener implements DetailActivity.ImageClickListener {

    final DetailActivity.DetailAdapter adapter;

    PictureOpenListener(DetailActivity.DetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onImageClick(Media media) {
        Intent it = new Intent(adapter.activity.getAppContext(), PictureActivity.class);
        ArrayList<String> urls = new ArrayList<>();
        // Both adapter.detail and its medias must be non-null. For a detail with three medias, a
        // tap on any of them sends the same three covers, in list order, under the "pictures"
        // extra.
        for (Media m : adapter.detail.medias) {
            urls.add(m.cover);
        }
        it.putStringArrayListExtra("pictures", urls);
        adapter.activity.startActivity(it);
    }

}

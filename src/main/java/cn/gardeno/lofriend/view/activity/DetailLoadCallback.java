/*
 * Applies a loaded outfit to the detail screen. It stops the loading and pull-to-refresh
 * indicators, gives the outfit to the adapter, sets the title, and picks the like and collection
 * icons from the session's id sets. It then requests hot comments and reloads the comment list. On
 * error it only stops both indicators, so whatever detail was shown before stays.
 */
package cn.gardeno.lofriend.view.activity;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.model.Outfit;
import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.util.UserSession;

import com.android.volley.VolleyError;

class DetailLoadCallback implements ResponseListener<Outfit> {

    final DetailActivity activity;

    DetailLoadCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Outfit response, String code, String msg) {
        activity.hideLoading();
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.detailAdapter.detail = response;
        activity.detailAdapter.notifyDataSetChanged();
        // Both response and response.title are dereferenced here, so a reply with a null title
        // throws before the icons or comments are updated.
        activity.titleView.setText(response.title.toString());

        if (UserSession.getInstance().userRelatedIds.anway_like_ids.contains(response.id))
            activity.likeBtn.setImageResource(R.drawable.anway_like_selected);
        else
            activity.likeBtn.setImageResource(R.drawable.anway_like_normal);
        if (UserSession.getInstance().userRelatedIds.anway_collection_ids.contains(response.id))
            activity.collectionBtn.setImageResource(R.drawable.anway_collection_selected);
        else
            activity.collectionBtn.setImageResource(R.drawable.anway_collection_normal);

        // Comment loading starts only after the outfit itself has arrived and been applied.
        activity.loadHotComments();
        activity.reloadComments();
    }

    @Override
    public void onError(VolleyError error) {
        activity.hideLoading();
        activity.swipeRefreshLayout.setRefreshing(false);
    }

}

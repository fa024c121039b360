/*
 * Each photo tap toggles the picture screen's controls using the adapter's locked flag. For
 * example, with locked false a tap shows the controls and sets locked true, and the next tap hides
 * them.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

class PictureTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {

    final PictureActivity.PictureAdapter adapter;
    PictureTapListener(PictureActivity.PictureAdapter adapter){
        this.adapter=adapter;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        adapter.activity.setControlsVisible(!adapter.locked);
        adapter.locked=!adapter.locked;

    }
}

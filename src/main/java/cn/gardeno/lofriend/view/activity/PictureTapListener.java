package cn.gardeno.lofriend.view.activity;

import android.view.View;

class PictureTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {

    final PictureActivity.PictureAdapter pictureHolder;
    PictureTapListener(PictureActivity.PictureAdapter pictureHolder){
        this.pictureHolder=pictureHolder;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        // Each tap flips locked; controls become visible exactly when locked turns true.
        pictureHolder.activity.setControlsVisible(!pictureHolder.locked);
        pictureHolder.locked=!pictureHolder.locked;

    }
}

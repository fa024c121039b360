/*
 * Picasso target used to save a picture. Picasso delivers the loaded bitmap on the main thread, so
 * it is handed to a new SaveImageRunnable thread for the media-store write. A failed load toasts
 * the failure directly.
 */
package cn.gardeno.lofriend.view.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.util.ToastUtil;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class PictureSaveTarget implements Target {
    final PictureActivity activity;
    PictureSaveTarget(PictureActivity activity){
        this.activity=activity;
    }
    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        new Thread(new SaveImageRunnable(this, bitmap)).start();
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        ToastUtil.toast(activity.getAppContext(), R.string.save_image_failed);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}

package cn.gardeno.lofriend.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;

class SaveImageRunnable implements Runnable {
    final PictureSaveTarget owner;
    SaveImageRunnable(PictureSaveTarget owner,Bitmap bitmap){
        this.owner=owner;
        this.bitmap=bitmap;
    }
    final Bitmap bitmap;
    @Override
    public void run() {
        try {
            // The image is stored with an empty title and description.
            String saved = MediaStore.Images.Media.insertImage(owner.activity.getContentResolver(), bitmap, "", "");
            // Asks the media scanner to rescan external storage, so gallery apps show the new image.
            owner.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+ Environment.getExternalStorageDirectory())));
            // what 0 toasts the success; 1, a failed insert, toasts the failure.
            Message msg = new Message();
            msg.what = saved == null ? 1 : 0;
            owner.activity.handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            owner.activity.handler.sendEmptyMessage(1);
        }
    }
}

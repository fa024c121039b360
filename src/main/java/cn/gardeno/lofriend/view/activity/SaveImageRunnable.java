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
            MediaStore.Images.Media.insertImage(owner.activity.getContentResolver(), bitmap, "", "");
            // Broadcast so gallery apps rescan external storage and show the new image.
            owner.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"+ Environment.getExternalStorageDirectory())));
            // what stays 0, the code the handler toasts on.
            Message msg = new Message();
            owner.activity.handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

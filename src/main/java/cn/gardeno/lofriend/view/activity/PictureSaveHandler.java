/*
 * Receives the result codes posted by the image-save background thread and shows the matching
 * toast on the handler's own thread, so the save thread never makes UI calls.
 */
package cn.gardeno.lofriend.view.activity;

import android.os.Handler;
import android.os.Message;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.util.ToastUtil;

class PictureSaveHandler extends Handler {
    final PictureActivity activity;
    PictureSaveHandler(PictureActivity activity){
        this.activity=activity;
    }
    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        // Any other what value is ignored and shows no toast.
        switch (msg.what)
        {
            // The save thread sends what 0 after storing the image, and 1 when storing failed.
            case 0:
                ToastUtil.toast( activity.getAppContext(), R.string.save_image_success);
                break;
            case 1:
                ToastUtil.toast( activity.getAppContext(), R.string.save_image_failed);
                break;
        }
    }
}

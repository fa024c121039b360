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
        switch (msg.what)
        {
            // A new Message has what 0, which the save thread sends after storing the image; other
            // codes are ignored.
            case 0:
                ToastUtil.toast( activity.getAppContext(), R.string.save_image_success);
                break;
        }
    }
}

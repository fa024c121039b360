/*
 * Handles the reply to a registration SMS code request. On success it sends message 1 to the
 * activity's countdownHandler and toasts that the SMS was sent. On error it only hides the loading
 * indicator.
 */
package cn.gardeno.lofriend.view.activity;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.util.ToastUtil;

import com.android.volley.VolleyError;

class RegisterSmsCallback implements ResponseListener<Object> {
    final RegisterActivity activity;
    RegisterSmsCallback(RegisterActivity activity){
        this.activity=activity;
    }
    @Override
    public void onResponse(Object data, String code, String msg) {
        activity.hideLoading();
        activity.countdownHandler.sendEmptyMessage(1);
        ToastUtil.toast(activity.getAppContext(), R.string.sms_send_success);
    }

    @Override
    public void onError(VolleyError volleyError) {
        activity.hideLoading();
    }
}

/*
 * After a successful password reset it returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP and
 * finishes the reset screen. Errors only hide the loading indicator.
 */
package cn.gardeno.lofriend.view.activity;

import android.content.Intent;

import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.util.UserSession;

import com.android.volley.VolleyError;

class ResetPasswordSuccessCallback implements ResponseListener<Object> {
    final ResetPasswordActivity activity;
    ResetPasswordSuccessCallback(ResetPasswordActivity activity){
        this.activity=activity;
    }
    @Override
    public void onResponse(Object data, String code, String msg) {
        activity.hideLoading();
        // The session is cleared before the jump, so the main screen opens with no logged-in user.
        UserSession.getInstance().clear();
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onError(VolleyError volleyError) {
        activity.hideLoading();
    }
}

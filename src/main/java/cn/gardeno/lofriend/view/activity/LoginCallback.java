/*
 * Receives the login result. On success it logs the returned user, finishes the login activity and
 * then hides the loading indicator. On failure it hides the indicator and logs the error.
 */
package cn.gardeno.lofriend.view.activity;

import android.util.Log;

import cn.gardeno.lofriend.model.UserVO;
import cn.gardeno.lofriend.network.ResponseListener;

import com.android.volley.VolleyError;

class LoginCallback implements ResponseListener<UserVO> {

    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(UserVO response, String code, String msg) {
        Log.e(this.toString(), response.toString());
        activity.finish();
        activity.hideLoading();
    }

    @Override
    public void onError(VolleyError error) {
        activity.hideLoading();
        Log.e(this.toString(), error.toString());
    }

}

/*
 * Handles a profile update reply on the user screen. On success it logs the returned user, reloads
 * the avatar and then hides the loading indicator. On error it hides the indicator and logs the
 * Volley error.
 */
package cn.gardeno.lofriend.view.activity;

import android.util.Log;

import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.model.UserVO;

import com.android.volley.VolleyError;

class UserUpdateCallback implements ResponseListener<UserVO> {
    final UserActivity activity;
    UserUpdateCallback(UserActivity activity){
        this.activity=activity;
    }
    @Override
    public void onResponse(UserVO data, String code, String msg) {
        Log.e(toString(), data.toString());
        activity.loadAvatar();
        activity.hideLoading();
    }

    @Override
    public void onError(VolleyError volleyError) {
        activity.hideLoading();
        Log.e(toString(), volleyError.toString());
    }
}

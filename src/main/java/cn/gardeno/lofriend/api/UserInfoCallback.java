/*
 * Stores a refreshed user in UserSession and saves it before forwarding. Unlike LoginCallback it
 * leaves the token as it was and sends no broadcast. Errors are shown as a long toast through the
 * owner's context and forwarded.
 */
package cn.gardeno.lofriend.api;

import android.widget.Toast;

import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.model.UserVO;
import cn.gardeno.lofriend.util.UserSession;

import com.android.volley.VolleyError;

class UserInfoCallback implements ResponseListener<UserVO> {

    final UserService owner;
    final ResponseListener callback;

    UserInfoCallback(UserService owner, ResponseListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(UserVO response, String code, String msg) {
        UserSession.getInstance().user = response;
        UserSession.getInstance().save();
        callback.onResponse(response, code, msg);
    }

    @Override
    public void onError(VolleyError error) {
        Toast.makeText(owner.context, error.getMessage(), Toast.LENGTH_LONG).show();
        callback.onError(error);
    }

}

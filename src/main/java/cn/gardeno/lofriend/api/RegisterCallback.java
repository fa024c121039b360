/*
 * Treats a successful registration like a login: the returned user and its token go into
 * UserSession, the session is saved, the caller is told, and a LOGIN_STATE_CHANGED broadcast
 * follows.
 */
package cn.gardeno.lofriend.api;

import android.content.Intent;
import android.widget.Toast;

import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.model.UserVO;
import cn.gardeno.lofriend.util.UserSession;

import com.android.volley.VolleyError;

class RegisterCallback implements ResponseListener<UserVO> {

    final UserApi owner;
    final ResponseListener callback;

    RegisterCallback(UserApi owner, ResponseListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(UserVO response, String code, String msg) {
        UserSession.getInstance().user = response;
        UserSession.getInstance().token = response.token;
        UserSession.getInstance().save();
        // The caller's listener runs before the broadcast is sent.
        callback.onResponse(response, code, msg);
        owner.broadcastManager.sendBroadcast(new Intent("LOGIN_STATE_CHANGED"));
    }

    @Override
    public void onError(VolleyError error) {

        // Errors leave the session as it was; the message is toasted before the error is
        // forwarded.
        Toast.makeText(owner.context, error.getMessage(), Toast.LENGTH_LONG).show();
        callback.onError(error);
    }

}

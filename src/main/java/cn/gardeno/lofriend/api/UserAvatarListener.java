/*
 * After an avatar upload succeeds, stores the returned user as the session's user and saves the
 * session before forwarding the response, so later session reads see that user. On failure it
 * shows the message as a long toast on the service's context and passes the error on.
 */
package cn.gardeno.lofriend.api;

import android.widget.Toast;

import cn.gardeno.lofriend.model.UserVO;
import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.util.UserSession;

import com.android.volley.VolleyError;

class UserAvatarListener implements ResponseListener<UserVO> {
    UserService service;
    ResponseListener listener;

    UserAvatarListener(final UserService service, final ResponseListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void onResponse(UserVO response, String code, String msg) {
        UserSession.getInstance().user = response;
        UserSession.getInstance().save();
        this.listener.onResponse(response, code, msg);
    }

    @Override
    public void onError(VolleyError error) {
        Toast.makeText(service.context, error.getMessage(), Toast.LENGTH_LONG).show();
        this.listener.onError(error);
    }
}

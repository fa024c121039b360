/*
 * Used by AnwayRequest and PieceRequest for calls whose replies are not accumulated. It is typed
 * on Object so that one class serves every reply type, and the raw callback receives the reply
 * without a cast.
 */
package cn.gardeno.lofriend.request;

import android.widget.Toast;

import cn.gardeno.lofriend.base.NetworkClient;
import cn.gardeno.lofriend.network.ResponseListener;

import com.android.volley.VolleyError;

/**
 * Passes a reply on unchanged and shows an error's message before passing the error on.
 */
class ToastErrorCallback implements ResponseListener<Object> {

    final NetworkClient owner;
    final ResponseListener callback;

    ToastErrorCallback(NetworkClient owner, ResponseListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, String code, String msg) {
        callback.onResponse(response, code, msg);
    }

    @Override
    public void onError(VolleyError error) {
        // The toast is shown before forwarding, so the listener runs after the message appears.
        Toast.makeText(owner.context, error.getMessage(), Toast.LENGTH_LONG).show();
        callback.onError(error);
    }
}

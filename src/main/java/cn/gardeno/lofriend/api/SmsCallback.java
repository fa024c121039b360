/*
 * Relays the result of an SMS code request to the caller without storing anything. On failure it
 * shows the error message in a long toast with the owner's context, then forwards the error.
 */
package cn.gardeno.lofriend.api;

import android.widget.Toast;

import cn.gardeno.lofriend.network.ResponseListener;

import com.android.volley.VolleyError;

class SmsCallback implements ResponseListener<Object> {

    final UserApi owner;
    final ResponseListener callback;

    SmsCallback(UserApi owner, ResponseListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response, String code, String msg) {
        callback.onResponse(response, code, msg);
    }

    @Override
    public void onError(VolleyError error) {
        Toast.makeText(owner.context, error.getMessage(), Toast.LENGTH_LONG).show();
        callback.onError(error);
    }

}

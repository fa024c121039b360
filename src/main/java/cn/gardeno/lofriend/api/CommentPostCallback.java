/*
 * Passes a posted comment's result straight to the caller without storing anything. On error it
 * shows the message as a long toast using the owner's context and then forwards the error.
 */
package cn.gardeno.lofriend.api;

import android.widget.Toast;

import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.model.BaseModel;

import com.android.volley.VolleyError;

class CommentPostCallback implements ResponseListener<BaseModel> {

    final AnwayApi owner;
    final ResponseListener callback;

    CommentPostCallback(AnwayApi owner, ResponseListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(BaseModel response, String code, String msg) {
        callback.onResponse(response, code, msg);
    }

    @Override
    public void onError(VolleyError error) {
        Toast.makeText(owner.context, error.getMessage(), Toast.LENGTH_LONG).show();
        callback.onError(error);
    }

}

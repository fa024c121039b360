/*
 * Stores a loaded outfit in the owner's detail field before forwarding it, so the caller can read
 * it either from the argument or from the field. Errors are shown as a long toast and forwarded.
 */
package cn.gardeno.lofriend.api;

import android.widget.Toast;

import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.model.Outfit;

import com.android.volley.VolleyError;

class DetailCallback implements ResponseListener<Outfit> {

    final AnwayApi owner;
    final ResponseListener callback;

    DetailCallback(AnwayApi owner, ResponseListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Outfit response, String code, String msg) {
        owner.detail = response;
        callback.onResponse(response, code, msg);
    }

    @Override
    public void onError(VolleyError error) {
        Toast.makeText(owner.context, error.getMessage(), Toast.LENGTH_LONG).show();
        callback.onError(error);
    }

}

/*
 * Sits between AnwayRequest and the screen's listener for both first and later pages. onResponse
 * merges the reply into the owner's shared anwayResult before forwarding it. onError shows a toast
 * with the owner's context and then forwards the error. Nothing here resets anwayResult, so any
 * reply that arrives while it is set is appended.
 */
package cn.gardeno.lofriend.request;

import android.widget.Toast;

import cn.gardeno.lofriend.model.list.AnwayListVO;
import cn.gardeno.lofriend.network.ResponseListener;

import com.android.volley.VolleyError;

/**
 * The first reply becomes anwayResult and later replies are appended to it. The caller always
 * receives the whole accumulated list.
 */
class AnwayListCallback implements ResponseListener<AnwayListVO> {

    final AnwayRequest owner;
    final ResponseListener callback;

    AnwayListCallback(AnwayRequest owner, ResponseListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(AnwayListVO response, String code, String msg) {
        // A null anwayResult means no page yet, so this reply becomes the start of the list.
        if (owner.anwayResult != null) {
            owner.anwayResult.addResultWithNewListVO(response);
        } else {
            owner.anwayResult = response;
        }
        callback.onResponse(owner.anwayResult, code, msg);
    }

    @Override
    public void onError(VolleyError error) {
        Toast.makeText(owner.context, error.getMessage(), Toast.LENGTH_LONG).show();
        callback.onError(error);
    }
}

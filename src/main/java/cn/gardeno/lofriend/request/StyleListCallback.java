/*
 * Sits between PieceRequest and the chooser's listener for every style page. onResponse merges the
 * reply into the owner's shared styleResult before forwarding it. onError shows a toast with the
 * owner's context and then forwards the error. Nothing here resets styleResult, which is also why
 * PieceRequest uses its next link for later calls.
 */
package cn.gardeno.lofriend.request;

import android.widget.Toast;

import cn.gardeno.lofriend.model.list.StyleListVO;
import cn.gardeno.lofriend.network.ResponseListener;

import com.android.volley.VolleyError;

/**
 * The first reply becomes styleResult and later replies are appended to it. The caller always
 * receives the whole accumulated list.
 */
class StyleListCallback implements ResponseListener<StyleListVO> {

    final PieceRequest owner;
    final ResponseListener callback;

    StyleListCallback(PieceRequest owner, ResponseListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(StyleListVO response, String code, String msg) {
        // A null styleResult means no page yet, so this reply becomes the start of the list.
        if (owner.styleResult != null) {
            owner.styleResult.addResultWithNewListVO(response);
        } else {
            owner.styleResult = response;
        }
        callback.onResponse(owner.styleResult, code, msg);
    }

    @Override
    public void onError(VolleyError error) {
        Toast.makeText(owner.context, error.getMessage(), Toast.LENGTH_LONG).show();
        callback.onError(error);
    }
}

/*
 * Replaces the owner's hotComments with each loaded page and forwards that page. Unlike
 * CommentsCallback it never appends, so each load discards the previous hot comments. Errors are
 * toasted and forwarded.
 */
package cn.gardeno.lofriend.api;

import android.widget.Toast;

import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.model.paging.CommentPage;

import com.android.volley.VolleyError;

class HotCommentsCallback implements ResponseListener<CommentPage> {

    final AnwayApi owner;
    final ResponseListener callback;

    HotCommentsCallback(AnwayApi owner, ResponseListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(CommentPage response, String code, String msg) {
        owner.hotComments = response;
        callback.onResponse(owner.hotComments, code, msg);
    }

    @Override
    public void onError(VolleyError error) {
        Toast.makeText(owner.context, error.getMessage(), Toast.LENGTH_LONG).show();
        callback.onError(error);
    }

}

/*
 * Merges each loaded comment page into the owner's comments field and reports the merged page, not
 * just the new one, to the caller. Errors become a long toast and are forwarded.
 */
package cn.gardeno.lofriend.api;

import android.widget.Toast;

import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.model.paging.CommentPage;

import com.android.volley.VolleyError;

class CommentsCallback implements ResponseListener<CommentPage> {

    final AnwayApi owner;
    final ResponseListener callback;

    CommentsCallback(AnwayApi owner, ResponseListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(CommentPage response, String code, String msg) {
        // The first page becomes the stored page itself; each later page is appended to it through
        // CommentPage.append.
        if(owner.comments != null) {
            owner.comments.append(response);
        } else {
            owner.comments = response;
        }
        callback.onResponse(owner.comments, code, msg);
    }

    @Override
    public void onError(VolleyError error) {
        Toast.makeText(owner.context, error.getMessage(), Toast.LENGTH_LONG).show();
        callback.onError(error);
    }

}

/*
 * Answers a comment page request for DetailActivity. Each page replaces newComments outright
 * instead of being appended, so the list shows exactly the latest page.
 */
package cn.gardeno.lofriend.view.activity;

import cn.gardeno.lofriend.model.paging.CommentPage;
import cn.gardeno.lofriend.network.ResponseListener;

import com.android.volley.VolleyError;

/**
 * Puts a page of comments into the adapter's newComments.
 */
class DetailCommentPageCallback implements ResponseListener<CommentPage> {

    final DetailActivity activity;

    DetailCommentPageCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CommentPage response, String code, String msg) {
        activity.detailAdapter.newComments = response;
        activity.detailAdapter.notifyDataSetChanged();
        // detailApi.isLoading is cleared on both paths. On success that happens after the list
        // refresh.
        activity.detailApi.isLoading = false;
    }

    @Override
    public void onError(VolleyError error) {
        // Only the flag is reset, and comments already shown stay as they are.
        activity.detailApi.isLoading = false;
    }

}

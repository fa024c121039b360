/*
 * Writes to topComments, which is separate from newComments, so hot-comment and new-comment
 * replies can arrive in either order without overwriting each other.
 */
package cn.gardeno.lofriend.view.activity;

import cn.gardeno.lofriend.model.paging.CommentPage;
import cn.gardeno.lofriend.network.ResponseListener;

import com.android.volley.VolleyError;

/**
 * Puts a page of top comments into the adapter.
 */
class DetailHotCommentsCallback implements ResponseListener<CommentPage> {

    final DetailActivity activity;

    DetailHotCommentsCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CommentPage response, String code, String msg) {
        // Each reply replaces any earlier topComments outright.
        activity.detailAdapter.topComments = response;
        activity.detailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(VolleyError error) {
        // Only failure clears detailApi.isLoading. Success leaves the flag as it was.
        activity.detailApi.isLoading = false;
    }

}

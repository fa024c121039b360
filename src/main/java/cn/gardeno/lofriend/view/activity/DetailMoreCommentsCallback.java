package cn.gardeno.lofriend.view.activity;

import cn.gardeno.lofriend.model.paging.CommentPage;
import cn.gardeno.lofriend.network.ResponseListener;

import com.android.volley.VolleyError;

/**
 * Writes the same adapter field as DetailReloadCommentsCallback, so whichever reply lands last is the one
 * shown.
 */
class DetailMoreCommentsCallback implements ResponseListener<CommentPage> {

    final DetailActivity activity;

    DetailMoreCommentsCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CommentPage response, String code, String msg) {
        activity.detailAdapter.newComments = response;
        activity.detailAdapter.notifyDataSetChanged();
        activity.detailApi.isLoading = false;
    }

    @Override
    public void onError(VolleyError error) {
        activity.detailApi.isLoading = false;
    }

}

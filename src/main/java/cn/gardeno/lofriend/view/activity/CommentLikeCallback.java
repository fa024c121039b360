package cn.gardeno.lofriend.view.activity;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.model.BaseModel;
import cn.gardeno.lofriend.model.Comment;
import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.util.ToastUtil;
import cn.gardeno.lofriend.util.UserSession;

import com.android.volley.VolleyError;

/**
 * Handles the server reply to liking or unliking a comment on the detail screen.
 */
class CommentLikeCallback implements ResponseListener<BaseModel> {

    final DetailItemListener outer;
    final Comment data;

    CommentLikeCallback(DetailItemListener outer, Comment data) {
        this.outer = outer;
        this.data = data;
    }

    @Override
    public void onResponse(BaseModel response, String code, String msg) {
        outer.activity.hideLoading();
        // The reply body is ignored. The toast depends on whether the comment id is in
        // comment_like_ids when the reply arrives.
        if (UserSession.getInstance().userRelatedIds.comment_like_ids.contains(data.id)) {
            ToastUtil.toast(outer.activity.getAppContext(), R.string.like_success);
        } else {
            ToastUtil.toast(outer.activity.getAppContext(), R.string.cancel_like_success);
        }
        outer.activity.detailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(VolleyError error) {
        outer.activity.hideLoading();
    }

}

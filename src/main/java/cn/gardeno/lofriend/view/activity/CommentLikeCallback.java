/*
 * Handles the server reply to a comment like or unlike request by hiding the loading indicator,
 * showing a toast and refreshing the detail list. On error, only the loading indicator is hidden.
 */
package cn.gardeno.lofriend.view.activity;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.model.BaseModel;
import cn.gardeno.lofriend.model.Comment;
import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.util.ToastUtil;
import cn.gardeno.lofriend.util.UserSession;

import com.android.volley.VolleyError;

class CommentLikeCallback implements ResponseListener<BaseModel> {

    final DetailItemListener listener;
    final Comment data;

    CommentLikeCallback(DetailItemListener listener, Comment data) {
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void onResponse(BaseModel response, String code, String msg) {
        listener.activity.hideLoading();
        // The reply's body, code and msg are not read. The message depends on whether data.id is
        // in the session's comment_like_ids when the reply arrives: if present, the like message
        // is shown, otherwise the cancel-like one.
        if (UserSession.getInstance().userRelatedIds.comment_like_ids.contains(data.id)) {
            ToastUtil.toast(listener.activity.getAppContext(), R.string.like_success);
        } else {
            ToastUtil.toast(listener.activity.getAppContext(), R.string.cancel_like_success);
        }
        listener.activity.detailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(VolleyError error) {
        listener.activity.hideLoading();
    }

}

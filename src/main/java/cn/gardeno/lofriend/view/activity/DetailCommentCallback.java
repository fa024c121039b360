/*
 * Finishes posting a comment on the detail screen. On success it clears the input, reloads the
 * comment list, moves focus from the input to the content layout and toasts success.
 */
package cn.gardeno.lofriend.view.activity;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.model.BaseModel;
import cn.gardeno.lofriend.util.ToastUtil;

import com.android.volley.VolleyError;

class DetailCommentCallback implements ResponseListener<BaseModel> {
    final DetailActivity activity;
    DetailCommentCallback(DetailActivity activity){
        this.activity=activity;
    }
    @Override
    public void onResponse(BaseModel data, String code, String msg) {
        activity.hideLoading();
        activity.commentView.setText("");
        activity.reloadComments();
        activity.contentLayout.requestFocus();
        ToastUtil.toast(activity.getAppContext(), R.string.comment_success);
    }

    @Override
    public void onError(VolleyError volleyError) {
        // On error the typed text stays in the input, because only the loading indicator is
        // hidden.
        activity.hideLoading();
    }
}

/*
 * Handles the reply to a like toggle on the detail screen. The result is read from the shared
 * UserSession, not the response. If the detail id is in the like id set, the toast confirms the
 * like and the button shows the selected icon. Otherwise the toast confirms the unlike and the
 * button shows the normal icon.
 */
package cn.gardeno.lofriend.view.activity;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.model.BaseModel;
import cn.gardeno.lofriend.util.ToastUtil;
import cn.gardeno.lofriend.util.UserSession;

import com.android.volley.VolleyError;

class DetailLikeCallback implements ResponseListener<BaseModel> {
    final DetailActivity activity;
    DetailLikeCallback(DetailActivity activity){
        this.activity=activity;
    }
    @Override
    public void onResponse(BaseModel data, String code, String msg) {
        activity.hideLoading();
        if (UserSession.getInstance().userRelatedIds.anway_like_ids.contains(activity.detailApi.detail.id)) {
            ToastUtil.toast(activity.getAppContext(), R.string.like_success);
        } else {
            ToastUtil.toast(activity.getAppContext(), R.string.cancel_like_success);
        }
        if (UserSession.getInstance().userRelatedIds.anway_like_ids.contains(activity.detailApi.detail.id)) {
            activity.likeBtn.setImageResource(R.drawable.anway_like_selected);
        } else {
            activity.likeBtn.setImageResource(R.drawable.anway_like_normal);
        }
    }

    @Override
    public void onError(VolleyError volleyError) {
         // A failed toggle leaves the like button icon unchanged and shows no toast.
         activity.hideLoading();
    }
}

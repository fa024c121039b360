/*
 * Handles the reply to a collection toggle on the detail screen. The outcome is read from the
 * shared UserSession, not from the response. If the shown detail's id is in the collection id set,
 * the toast confirms collecting and the button shows the selected icon. Otherwise the toast
 * confirms cancelling and the button shows the normal icon.
 */
package cn.gardeno.lofriend.view.activity;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.model.BaseModel;
import cn.gardeno.lofriend.util.ToastUtil;
import cn.gardeno.lofriend.util.UserSession;

import com.android.volley.VolleyError;

class DetailCollectionCallback implements ResponseListener<BaseModel> {
    final DetailActivity activity;
    DetailCollectionCallback(DetailActivity activity){
        this.activity=activity;
    }
    @Override
    public void onResponse(BaseModel data, String code, String msg) {
        activity.hideLoading();
        if (UserSession.getInstance().userRelatedIds.anway_collection_ids.contains(activity.detailApi.detail.id)) {
            ToastUtil.toast(activity.getAppContext(), R.string.collection_success);
        } else {
            ToastUtil.toast(activity.getAppContext(), R.string.cancel_collection_success);
        }
        if (UserSession.getInstance().userRelatedIds.anway_collection_ids.contains(activity.detailApi.detail.id)) {
            activity.collectionBtn.setImageResource(R.drawable.anway_collection_selected);
        } else {
            activity.collectionBtn.setImageResource(R.drawable.anway_collection_normal);
        }
    }

    @Override
    public void onError(VolleyError volleyError) {
        // A failed request only hides the loading indicator, so the toast and button icon stay as
        // they were.
        activity.hideLoading();
    }
}

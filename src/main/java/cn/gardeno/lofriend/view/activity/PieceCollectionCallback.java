/*
 * Handles the reply to a piece collect or uncollect request by hiding the loading indicator,
 * showing a toast and refreshing the detail list. On error, only the loading indicator is hidden.
 */
package cn.gardeno.lofriend.view.activity;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.model.BaseModel;
import cn.gardeno.lofriend.model.Piece;
import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.util.ToastUtil;
import cn.gardeno.lofriend.util.UserSession;

import com.android.volley.VolleyError;

class PieceCollectionCallback implements ResponseListener<BaseModel> {

    final DetailItemListener listener;
    final Piece data;

    PieceCollectionCallback(DetailItemListener listener, Piece data) {
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void onResponse(BaseModel response, String code, String msg) {
        listener.activity.hideLoading();
        // The reply's content is not read. If data.id is in the session's piece_collection_ids
        // when the reply arrives, the collect message is shown, otherwise the cancel-collection
        // message.
        if (UserSession.getInstance().userRelatedIds.piece_collection_ids.contains(data.id)) {
            ToastUtil.toast(listener.activity.getAppContext(), R.string.collection_success);
        } else {
            ToastUtil.toast(listener.activity.getAppContext(), R.string.cancel_collection_success);
        }
        listener.activity.detailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(VolleyError error) {
        listener.activity.hideLoading();
    }

}

package cn.gardeno.lofriend.view.activity;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.model.BaseModel;
import cn.gardeno.lofriend.model.Piece;
import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.util.ToastUtil;
import cn.gardeno.lofriend.util.UserSession;

import com.android.volley.VolleyError;

/**
 * Handles the server reply to collecting or uncollecting a piece on the detail screen.
 */
class PieceCollectionCallback implements ResponseListener<BaseModel> {

    final DetailItemListener outer;
    final Piece data;

    PieceCollectionCallback(DetailItemListener outer, Piece data) {
        this.outer = outer;
        this.data = data;
    }

    @Override
    public void onResponse(BaseModel response, String code, String msg) {
        outer.activity.hideLoading();
        // The reply body is ignored. The toast depends on whether the piece id is in
        // piece_collection_ids when the reply arrives.
        if (UserSession.getInstance().userRelatedIds.piece_collection_ids.contains(data.id)) {
            ToastUtil.toast(outer.activity.getAppContext(), R.string.collection_success);
        } else {
            ToastUtil.toast(outer.activity.getAppContext(), R.string.cancel_collection_success);
        }
        outer.activity.detailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(VolleyError error) {
        outer.activity.hideLoading();
    }

}

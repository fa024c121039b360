package cn.gardeno.lofriend.view.activity;

import cn.gardeno.lofriend.model.list.StyleListVO;
import cn.gardeno.lofriend.network.ResponseListener;

import com.android.volley.VolleyError;

/**
 * Shows the list once the next style page is appended. PieceRequest has already appended it.
 */
class StyleMoreCallback implements ResponseListener<StyleListVO> {

    final ChooseStyleActivity activity;

    StyleMoreCallback(ChooseStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(StyleListVO response, String message, String url) {
        this.activity.styleRequest.isLoading = false;
        this.activity.hideLoading();
        this.activity.styleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(VolleyError error) {
        // PieceRequest has already shown the error.
        this.activity.styleRequest.isLoading = false;
        this.activity.hideLoading();
    }
}

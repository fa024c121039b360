/*
 * Ends a style page load for ChooseStyleActivity, clearing isLoading before hiding the loader on
 * both paths. Unlike AnwayLoadCallback, it gives the adapter no list and only asks it to redraw.
 */
package cn.gardeno.lofriend.view.activity;

import cn.gardeno.lofriend.model.list.StyleListVO;
import cn.gardeno.lofriend.network.ResponseListener;

import com.android.volley.VolleyError;

/**
 * Shows the first style page. PieceRequest has already stored it in styleResult.
 */
class StyleLoadCallback implements ResponseListener<StyleListVO> {

    final ChooseStyleActivity activity;

    StyleLoadCallback(ChooseStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(StyleListVO response, String code, String msg) {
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

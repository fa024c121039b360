package cn.gardeno.lofriend.view.activity;

import android.util.Log;

import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.model.paging.PiecePage;

import com.android.volley.VolleyError;

class MyPieceLoadCallback implements ResponseListener<PiecePage> {
    final MyPieceActivity activity;
    MyPieceLoadCallback(MyPieceActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(PiecePage data, String message, String requestCode) {
        activity.hideLoading();
        // The response replaces the adapter's page rather than adding to it.
        activity.adapter.page = data;
        activity.adapter.notifyDataSetChanged();
        // Cleared on both paths so a failed request does not leave loading set.
        activity.pieceManager.loading = false;
        // Unlike the refresh callback, this also stops the swipe-refresh spinner.
        activity.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(VolleyError volleyError) {
        activity.hideLoading();
        activity.pieceManager.loading=false;
        activity.swipeRefreshLayout.setRefreshing(false);
        Log.e(toString(), volleyError.toString());
    }
}

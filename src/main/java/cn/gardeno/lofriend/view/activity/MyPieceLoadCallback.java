/*
 * Receives a page of the user's pieces. Both success and error hide the loading indicator, clear
 * pieceManager.isLoading so another load can start, and stop the swipe-refresh spinner.
 */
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
    public void onResponse(PiecePage data, String code, String msg) {
        activity.hideLoading();
        // Assigning the page replaces whatever list the adapter showed before instead of adding to
        // it.
        activity.adapter.pieces = data;
        activity.adapter.notifyDataSetChanged();
        activity.pieceManager.isLoading = false;
        // Unlike the load-more callback, this also stops the swipe-refresh spinner.
        activity.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(VolleyError volleyError) {
        activity.hideLoading();
        activity.pieceManager.isLoading=false;
        activity.swipeRefreshLayout.setRefreshing(false);
        Log.e(toString(), volleyError.toString());
    }
}

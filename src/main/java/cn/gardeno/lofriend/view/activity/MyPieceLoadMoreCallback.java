/*
 * Finishes a further page load for MyPieceActivity. The page is assigned to the adapter's pieces
 * whole, so it has to carry every loaded piece for the list to keep them. Both paths hide the
 * loader and clear pieceManager.isLoading.
 */
package cn.gardeno.lofriend.view.activity;

import android.util.Log;

import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.model.paging.PiecePage;

import com.android.volley.VolleyError;

/**
 * Same as the load callback, except it never touches the swipe-refresh spinner.
 */
class MyPieceLoadMoreCallback implements ResponseListener<PiecePage> {
    final MyPieceActivity activity;
    MyPieceLoadMoreCallback(MyPieceActivity activity){
        this.activity=activity;
    }
    @Override
    public void onResponse(PiecePage page, String code, String msg) {
        activity.hideLoading();
        activity.adapter.pieces = page;
        activity.adapter.notifyDataSetChanged();
        activity.pieceManager.isLoading = false;
    }

    @Override
    public void onError(VolleyError volleyError) {
        activity.hideLoading();
        // Reset on error too, so a failed request does not leave loading set.
        activity.pieceManager.isLoading=false;
        // The log tag is this object's default toString, the class name and hash code.
        Log.e(toString(), volleyError.toString());
    }
}

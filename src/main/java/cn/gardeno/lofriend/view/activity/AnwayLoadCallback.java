/*
 * Finishes a list load for MySubmitAnwayActivity. Both paths clear anwayRequest.isLoading and hide
 * the loader, so another load can start.
 */
package cn.gardeno.lofriend.view.activity;

import cn.gardeno.lofriend.model.list.AnwayListVO;
import cn.gardeno.lofriend.network.ResponseListener;

import com.android.volley.VolleyError;

/**
 * Shows the first page of the user's outfits. AnwayRequest has already stored it in anwayResult.
 */
class AnwayLoadCallback implements ResponseListener<AnwayListVO> {

    final MySubmitAnwayActivity activity;

    AnwayLoadCallback(MySubmitAnwayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(AnwayListVO response, String code, String msg) {
        // AnwayListCallback forwards anwayResult itself, so response and this field are the same
        // object, and the adapter always holds the whole list.
        this.activity.anwayAdapter.anwayList = this.activity.anwayRequest.anwayResult;
        this.activity.anwayAdapter.notifyDataSetChanged();
        this.activity.anwayRequest.isLoading = false;
        this.activity.hideLoading();
    }

    @Override
    public void onError(VolleyError error) {
        // AnwayRequest has already shown the error.
        this.activity.anwayRequest.isLoading = false;
        this.activity.hideLoading();
    }
}

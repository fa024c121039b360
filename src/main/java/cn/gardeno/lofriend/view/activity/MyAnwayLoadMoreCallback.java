/*
 * Finishes a load-more request for MyAnwayActivity. On success it assigns the returned page object
 * to the adapter's data field and redraws. Both paths hide the loading indicator and set isLoading
 * back to false, but neither touches the swipe-refresh spinner.
 */
package cn.gardeno.lofriend.view.activity;

import android.util.Log;

import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.model.paging.OutfitPage;

import com.android.volley.VolleyError;

class MyAnwayLoadMoreCallback implements ResponseListener<OutfitPage> {

    final MyAnwayActivity activity;
    MyAnwayLoadMoreCallback(MyAnwayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(OutfitPage response, String code, String msg) {
        this.activity.hideLoading();

        this.activity.adapter.data = response;
        this.activity.adapter.notifyDataSetChanged();
        this.activity.collectionService.isLoading = false;
    }

    @Override
    public void onError(VolleyError error) {
        this.activity.hideLoading();
        Log.e(this.toString(), error.toString());
        this.activity.collectionService.isLoading = false;
    }
}

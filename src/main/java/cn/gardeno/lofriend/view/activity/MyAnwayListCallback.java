/*
 * Finishes a full load of MyAnwayActivity's outfit list. On success it assigns the returned page
 * to the adapter's data and redraws. On either outcome it hides the loading indicator, sets the
 * collection service's isLoading back to false and stops the swipe-refresh spinner, so a
 * pull-to-refresh never stays spinning.
 */
package cn.gardeno.lofriend.view.activity;

import android.util.Log;

import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.model.paging.OutfitPage;

import com.android.volley.VolleyError;

class MyAnwayListCallback implements ResponseListener<OutfitPage> {

    final MyAnwayActivity activity;
    MyAnwayListCallback(MyAnwayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(OutfitPage response, String code, String msg) {
        this.activity.hideLoading();

        this.activity.adapter.data = response;
        this.activity.adapter.notifyDataSetChanged();
        this.activity.collectionService.isLoading = false;
        this.activity.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(VolleyError error) {
        this.activity.hideLoading();
        this.activity.collectionService.isLoading = false;
        this.activity.swipeRefreshLayout.setRefreshing(false);
        Log.e(this.toString(), error.toString());
    }
}

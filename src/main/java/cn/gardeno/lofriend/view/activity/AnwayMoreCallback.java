package cn.gardeno.lofriend.view.activity;

import cn.gardeno.lofriend.model.list.AnwayListVO;
import cn.gardeno.lofriend.network.ResponseListener;

import com.android.volley.VolleyError;

/**
 * Shows the grid once the next page is appended. AnwayRequest has already appended it to anwayResult.
 */
class AnwayMoreCallback implements ResponseListener<AnwayListVO> {

    final MySubmitAnwayActivity activity;

    AnwayMoreCallback(MySubmitAnwayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(AnwayListVO response, String message, String url) {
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

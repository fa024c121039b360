/*
 * Handles the reply to MySubmitAnwayActivity's delete request by reaching straight into the
 * activity's fields. On success it resets the toolbar, the adapter's edit mode and the selection,
 * then reloads through onSwipeRefresh. On error the screen keeps its state for another try.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import cn.gardeno.lofriend.model.BaseModel;
import cn.gardeno.lofriend.network.ResponseListener;

import com.android.volley.VolleyError;

class AnwayDeleteCallback implements ResponseListener<BaseModel> {

    final MySubmitAnwayActivity activity;

    AnwayDeleteCallback(MySubmitAnwayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseModel response, String code, String msg) {
        // The loader is hidden first on both paths.
        this.activity.hideLoading();
        // On success the screen leaves edit mode. Edit and back are shown, and done and delete are
        // hidden.
        this.activity.editLayout.setVisibility(View.VISIBLE);
        this.activity.backLayout.setVisibility(View.VISIBLE);
        this.activity.doneLayout.setVisibility(View.GONE);
        this.activity.deleteLayout.setVisibility(View.GONE);

        this.activity.anwayAdapter.setEditMode(false);
        // The selection is cleared before the list reloads, so old ids do not carry over.
        this.activity.selectedIds.clear();
        this.activity.onSwipeRefresh();
    }

    @Override
    public void onError(VolleyError error) {
        // On error only the loader is hidden, and edit mode and the selection are kept.
        this.activity.hideLoading();
    }
}

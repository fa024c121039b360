/*
 * Listens for PieceRequest's outfit submit from SubmitAnwayActivity. Both paths clear
 * submitData.submitting, so a new submit is allowed, and only success finishes the screen.
 */
package cn.gardeno.lofriend.view.activity;

import cn.gardeno.lofriend.model.AnwayVO;
import cn.gardeno.lofriend.network.ResponseListener;

import com.android.volley.VolleyError;

/**
 * Closes the screen once the outfit is submitted. On error the screen stays, so it can be sent
 * again.
 */
class SubmitAnwaySubmitListener implements ResponseListener<AnwayVO> {

    final SubmitAnwayActivity activity;

    SubmitAnwaySubmitListener(SubmitAnwayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(AnwayVO response, String code, String msg) {
        this.activity.submitData.submitting = false;
        this.activity.hideLoading();
        // finish comes last, after the flag and the loader are reset.
        this.activity.finish();
    }

    @Override
    public void onError(VolleyError error) {
        // PieceRequest has already shown the error.
        this.activity.submitData.submitting = false;
        this.activity.hideLoading();
    }
}

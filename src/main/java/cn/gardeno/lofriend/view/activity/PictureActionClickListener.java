/*
 * Sends each picture-screen action-button tap that passes the debounce to the activity's
 * onClickActionBtn.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PictureActionClickListener extends DebouncingOnClickListener {
    final PictureActivity$$ViewBinder binder;
    final PictureActivity activity;
    PictureActionClickListener(PictureActivity$$ViewBinder binder,PictureActivity activity){
        this.binder=binder;
        this.activity=activity;
    }
    @Override
    public void doClick(View v) {
        activity.onClickActionBtn();
    }
}

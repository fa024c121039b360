/*
 * SubmitAnwayActivity$$ViewBinder creates this with the activity. The debouncing base's onClick
 * calls doClick, which ignores the view and calls onClickNext.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the next tap to the activity; the debouncing base ignores rapid repeat taps.
 */
class SubmitAnwayNextClickListener extends DebouncingOnClickListener {
    final SubmitAnwayActivity$$ViewBinder binder;
    final SubmitAnwayActivity target;
    SubmitAnwayNextClickListener(SubmitAnwayActivity$$ViewBinder binder,SubmitAnwayActivity target){
        this.binder=binder;
        this.target=target;
    }
    @Override
    public void doClick(View v) {
        target.onClickNext();
    }
}

/*
 * The image holder's view binder creates this for the same holder as the delete and image
 * listeners. doClick ignores the view and calls onClickRetry.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the retry tap to its holder; the debouncing base ignores rapid repeat taps.
 */
class SubmitAnwayRetryClickListener extends DebouncingOnClickListener {
    final SubmitAnwayActivity$ImageViewHolder$$ViewBinder binder;
    final SubmitAnwayActivity.ImageViewHolder target;
    SubmitAnwayRetryClickListener(SubmitAnwayActivity$ImageViewHolder$$ViewBinder binder,SubmitAnwayActivity.ImageViewHolder target){
        this.binder=binder;
        this.target=target;
    }
    @Override
    public void doClick(View v) {
        target.onClickRetry();
    }
}

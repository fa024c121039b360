/*
 * The add-image holder's view binder creates this with itself and the holder. The debouncing
 * base's onClick calls doClick, which ignores the view and calls onClickAddImage.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the add-image tap to its holder; the debouncing base ignores rapid repeat taps.
 */
class SubmitAnwayAddImageClickListener extends DebouncingOnClickListener {
    final SubmitAnwayActivity$AddImageViewHolder$$ViewBinder binder;
    final SubmitAnwayActivity.AddImageViewHolder target;
    SubmitAnwayAddImageClickListener(SubmitAnwayActivity$AddImageViewHolder$$ViewBinder binder,SubmitAnwayActivity.AddImageViewHolder target){
        this.binder=binder;
        this.target=target;
    }
    @Override
    public void doClick(View v) {
        target.onClickAddImage();
    }
}

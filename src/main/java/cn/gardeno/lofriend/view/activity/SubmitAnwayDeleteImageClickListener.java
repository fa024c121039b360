/*
 * The image holder's view binder creates this with itself and the holder. The debouncing base's
 * onClick calls doClick, which ignores the view and calls the holder's onClickDelete.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the image delete tap to its holder; the debouncing base ignores rapid repeat taps.
 */
class SubmitAnwayDeleteImageClickListener extends DebouncingOnClickListener {
    final SubmitAnwayActivity$ImageViewHolder$$ViewBinder binder;
    final SubmitAnwayActivity.ImageViewHolder target;
    SubmitAnwayDeleteImageClickListener(SubmitAnwayActivity$ImageViewHolder$$ViewBinder binder,SubmitAnwayActivity.ImageViewHolder target){
        this.binder=binder;
        this.target=target;
    }
    @Override
    public void doClick(View v) {
        target.onClickDelete();
    }
}

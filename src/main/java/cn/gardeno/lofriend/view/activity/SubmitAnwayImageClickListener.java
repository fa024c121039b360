/*
 * The image holder's view binder creates this with itself and the holder. The debouncing base's
 * onClick calls doClick, which ignores the view and calls onClickImage.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the image tap to its holder, which makes that image the main one; the debouncing base
 * ignores rapid repeat taps.
 */
class SubmitAnwayImageClickListener extends DebouncingOnClickListener {
    final SubmitAnwayActivity$ImageViewHolder$$ViewBinder binder;
    final SubmitAnwayActivity.ImageViewHolder target;
    SubmitAnwayImageClickListener(SubmitAnwayActivity$ImageViewHolder$$ViewBinder binder,SubmitAnwayActivity.ImageViewHolder target){
        this.binder=binder;
        this.target=target;
    }
    @Override
    public void doClick(View v) {
        target.onClickImage();
    }
}

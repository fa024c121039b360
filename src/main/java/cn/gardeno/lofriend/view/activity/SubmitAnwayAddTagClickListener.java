/*
 * The add-tag holder's view binder creates this with itself and the holder. The debouncing base's
 * onClick calls doClick, which ignores the view and calls onClickAddTag.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the add-style tap to its holder; the debouncing base ignores rapid repeat taps.
 */
class SubmitAnwayAddTagClickListener extends DebouncingOnClickListener {
    final SubmitAnwayActivity$AddTagViewHolder$$ViewBinder binder;
    final SubmitAnwayActivity.AddTagViewHolder target;
    SubmitAnwayAddTagClickListener(SubmitAnwayActivity$AddTagViewHolder$$ViewBinder binder,SubmitAnwayActivity.AddTagViewHolder target){
        this.binder=binder;
        this.target=target;
    }
    @Override
    public void doClick(View v) {
        target.onClickAddTag();
    }
}

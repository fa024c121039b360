/*
 * DetailActivity$$ViewBinder creates this with itself and the activity. The debouncing base's
 * onClick calls doClick, which ignores the view and calls the like handler.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the like button tap to the activity; the debouncing base ignores rapid repeat taps.
 */
class DetailAnwayLikeClickListener extends DebouncingOnClickListener {
    final DetailActivity$$ViewBinder binder;
    final DetailActivity activity;
    DetailAnwayLikeClickListener(DetailActivity$$ViewBinder binder,DetailActivity activity){
        this.binder=binder;
        this.activity=activity;
    }
    @Override
    public void doClick(View v) {
        activity.onClickAnwayLikeBtn();
    }
}

/*
 * DetailActivity$$ViewBinder creates this with itself and the target activity. The debouncing
 * base's onClick calls doClick, which ignores the view and calls the collection handler.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the collection button tap to the activity; the debouncing base ignores rapid repeat
 * taps, too.
 */
class DetailAnwayCollectionClickListener extends DebouncingOnClickListener {
    final DetailActivity$$ViewBinder binder;
    final DetailActivity activity;
    DetailAnwayCollectionClickListener(DetailActivity$$ViewBinder binder,DetailActivity activity){
        this.binder=binder;
        this.activity=activity;
    }
    @Override
    public void doClick(View v) {
        activity.onClickAnwayCollectionBtn();
    }
}

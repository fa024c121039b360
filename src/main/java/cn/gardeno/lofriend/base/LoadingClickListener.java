package cn.gardeno.lofriend.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards loading-view clicks to BaseActivity.onLoadingViewClick. The debouncing base drops rapid
 * repeated clicks.
 */
class LoadingClickListener extends DebouncingOnClickListener {
    final BaseActivity target;
    final BaseActivity$$ViewBinder binder;

    LoadingClickListener(BaseActivity$$ViewBinder baseActivity__viewbinder, BaseActivity baseactivity) {
        super();
        this.binder = baseActivity__viewbinder;
        this.target = baseactivity;
    }

    @Override
    public void doClick(View view) {
        target.onLoadingViewClick();
    }
}

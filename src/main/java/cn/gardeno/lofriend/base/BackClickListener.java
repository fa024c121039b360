package cn.gardeno.lofriend.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards back-button clicks to BaseActivity.onBackClick. The debouncing base drops rapid
 * repeated clicks.
 */
class BackClickListener extends DebouncingOnClickListener {
    final BaseActivity target;
    final BaseActivity$$ViewBinder binder;

    BackClickListener(BaseActivity$$ViewBinder baseActivity__viewbinder, BaseActivity baseactivity) {
        super();
        this.binder = baseActivity__viewbinder;
        this.target = baseactivity;
    }

    @Override
    public void doClick(View view) {
        target.onBackClick(view);
    }
}

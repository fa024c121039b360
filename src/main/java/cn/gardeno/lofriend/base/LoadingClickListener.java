/*
 * Forwards a debounced click on the activity's loading overlay to BaseActivity.onLoadingViewClick,
 * which is empty unless a subclass overrides it.
 */
package cn.gardeno.lofriend.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoadingClickListener extends DebouncingOnClickListener {
    final BaseActivity target;
    final BaseActivity$$ViewBinder binder;

    LoadingClickListener(BaseActivity$$ViewBinder binder, BaseActivity target) {
        super();
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onLoadingViewClick();
    }
}

/*
 * Forwards a debounced click on the back view to BaseActivity.onBackClick, which finishes the
 * activity unless a subclass overrides it.
 */
package cn.gardeno.lofriend.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final BaseActivity target;
    final BaseActivity$$ViewBinder binder;

    BackClickListener(BaseActivity$$ViewBinder binder, BaseActivity target) {
        super();
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onBackClick(view);
    }
}

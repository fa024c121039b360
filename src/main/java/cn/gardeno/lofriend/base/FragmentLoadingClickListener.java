/*
 * Forwards a debounced click on the fragment's loading overlay to BaseFragment.onLoadingViewClick,
 * which does nothing unless a subclass overrides it.
 */
package cn.gardeno.lofriend.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentLoadingClickListener extends DebouncingOnClickListener {
    final BaseFragment target;
    final BaseFragment$$ViewBinder binder;

    FragmentLoadingClickListener(BaseFragment$$ViewBinder binder, BaseFragment target) {
        super();
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onLoadingViewClick();
    }
}

/*
 * Forwards a debounced click on the fragment's back view to BaseFragment.onBackClick, which by
 * default finishes the host activity; the superclass drops rapid repeat clicks.
 */
package cn.gardeno.lofriend.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentBackClickListener extends DebouncingOnClickListener {
    final BaseFragment target;
    final BaseFragment$$ViewBinder binder;

    FragmentBackClickListener(BaseFragment$$ViewBinder binder, BaseFragment target) {
        super();
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onBackClick(view);
    }
}

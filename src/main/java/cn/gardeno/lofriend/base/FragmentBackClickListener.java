package cn.gardeno.lofriend.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards back-button clicks to BaseFragment.onBackClick. The debouncing base drops rapid
 * repeated clicks.
 */
class FragmentBackClickListener extends DebouncingOnClickListener {
    final BaseFragment target;
    final BaseFragment$$ViewBinder binder;

    FragmentBackClickListener(BaseFragment$$ViewBinder baseFragment__viewbinder, BaseFragment basefragment) {
        super();
        this.binder = baseFragment__viewbinder;
        this.target = basefragment;
    }

    @Override
    public void doClick(View view) {
        target.onBackClick(view);
    }
}

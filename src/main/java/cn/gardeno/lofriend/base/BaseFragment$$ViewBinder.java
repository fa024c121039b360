/*
 * Binds BaseFragment's views from the fragment's root view and clears them on unbind. All four
 * lookups are optional, so a layout without a container, refresh layout, loading overlay or back
 * view leaves that field null or attaches no listener. Unlike the activity binder, it looks up no
 * required content frame.
 */
package cn.gardeno.lofriend.base;

import android.view.View;

import butterknife.ButterKnife;

import cn.gardeno.lofriend.R;

public class BaseFragment$$ViewBinder<T extends BaseFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void unbind(T target) {
        target.customContainer = null;
        target.swipeRefreshLayout = null;
        target.loadingViewLayout = null;
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.content, null);
        target.customContainer = finder.castView(view, R.id.content, "field 'customContainer'");
        target.swipeRefreshLayout = finder.castView((View) finder.findOptionalView(source, R.id.swipe_refresh_layout, null), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        view = finder.findOptionalView(source, R.id.loadingview_layout, null);
        target.loadingViewLayout = finder.castView(view, R.id.loadingview_layout, "field 'loadingViewLayout'");
        if (view != null) {
            // Both listeners forward to the fragment, so overriding its onLoadingViewClick or
            // onBackClick changes what the click does.
            view.setOnClickListener(new FragmentLoadingClickListener(this, target));
        }
        view = finder.findOptionalView(source, R.id.back, null);
        if (view != null) {
            view.setOnClickListener(new FragmentBackClickListener(this, target));
        }
    }
}

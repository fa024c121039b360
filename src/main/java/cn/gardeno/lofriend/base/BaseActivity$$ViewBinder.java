/*
 * Connects BaseActivity's view fields and click handlers to views in the activity's layout. bind
 * treats the platform content frame as required and the custom container, refresh layout, loading
 * overlay and back button as optional, so a layout without them leaves those fields null. unbind
 * clears the four fields again.
 */
package cn.gardeno.lofriend.base;

import android.view.View;

import butterknife.ButterKnife;

import cn.gardeno.lofriend.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void unbind(T target) {
        target.defaultContainer = null;
        target.customContainer = null;
        target.swipeRefreshLayout = null;
        target.loadingViewLayout = null;
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // android.R.id.content is the window's own content frame, so it is the one lookup that is
        // required. findRequiredView throws if it is missing.
        target.defaultContainer = finder.castView((View) finder.findRequiredView(source, android.R.id.content, "field 'defaultContainer'"), android.R.id.content, "field 'defaultContainer'");
        target.customContainer = finder.castView((View) finder.findOptionalView(source, R.id.content, null), R.id.content, "field 'customContainer'");
        target.swipeRefreshLayout = finder.castView((View) finder.findOptionalView(source, R.id.swipe_refresh_layout, null), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        View view;
        view = finder.findOptionalView(source, R.id.loadingview_layout, null);
        target.loadingViewLayout = finder.castView(view, R.id.loadingview_layout, "field 'loadingViewLayout'");
        // castView passes null through for a missing optional view. The click listener is attached
        // only when the layout really has a loading view, and likewise for the back view below.
        if (view != null) {
            view.setOnClickListener(new LoadingClickListener(this, target));
        }
        view = finder.findOptionalView(source, R.id.back, null);
        if (view != null) {
            view.setOnClickListener(new BackClickListener(this, target));
        }
    }
}

/*
 * Wires WebActivity's views after the base binder has run: it looks up the required web view and
 * stores it on the activity, and attaches a click listener to the open-in-browser button. unbind
 * first runs the base unbind and then clears the web view field, so the activity no longer holds
 * the view.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.base.BaseActivity$$ViewBinder;

/**
 * Binds the web view and the open-in-browser button. The base binder already wires back.
 */
public class WebActivity$$ViewBinder<T extends WebActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.open_in_browser, "method 'onClickOpenUrlInBrowserBtn'");
    view.setOnClickListener(new WebOpenInBrowserClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.webView = null;
  }
}

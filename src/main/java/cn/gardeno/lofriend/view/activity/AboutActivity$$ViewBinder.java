/*
 * Connects AboutActivity to its layout after the base binding has run. bind puts the
 * check_update_text view into checkUpdateText and sends clicks on check_update_layout to
 * onCheckUpdateClick. unbind clears that field after the base unbind.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.base.BaseActivity$$ViewBinder;

public class AboutActivity$$ViewBinder<T extends AboutActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails at bind time if the layout lacks this id, so checkUpdateText is never
    // silently left null.
    view = finder.findRequiredView(source, R.id.check_update_text, "field 'checkUpdateText'");
    target.checkUpdateText = finder.castView(view, R.id.check_update_text, "field 'checkUpdateText'");
    view = finder.findRequiredView(source, R.id.check_update_layout, "method 'onCheckUpdateClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onCheckUpdateClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.checkUpdateText = null;
  }
}

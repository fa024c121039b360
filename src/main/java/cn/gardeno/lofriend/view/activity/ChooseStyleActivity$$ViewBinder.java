/*
 * Connects ChooseStyleActivity's layout to its fields and handlers. bind runs the base binder
 * first, then stores the list view and wires the done button to onClickDone through a debouncing
 * listener. unbind clears the list field after the base cleanup.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.base.BaseActivity$$ViewBinder;

public class ChooseStyleActivity$$ViewBinder<T extends ChooseStyleActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so the
    // layout must contain both list_view and done_layout.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.done_layout, "method 'onClickDone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickDone(
        );
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.listView = null;
  }
}

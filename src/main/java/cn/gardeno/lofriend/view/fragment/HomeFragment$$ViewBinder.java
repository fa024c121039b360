/*
 * Binds the home fragment's grid view after the base binder has bound its own views, and clears
 * that reference on unbind so the fragment stops holding the view.
 */
package cn.gardeno.lofriend.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.base.BaseFragment$$ViewBinder;

public class HomeFragment$$ViewBinder<T extends HomeFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.gridView = null;
  }
}

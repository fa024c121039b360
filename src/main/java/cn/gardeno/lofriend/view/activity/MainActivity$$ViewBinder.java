/*
 * Binds MainActivity's two tab-bar layouts after the base binding. The home layout goes into
 * mTabbarItem1 and the my-center layout into mTabbarItem2. Each gets a debounced click listener
 * that calls onHomeClick or onMyCenterClick with the clicked view. unbind clears both fields.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.base.BaseActivity$$ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A single lookup serves both the field and the listener, and the description names both uses,
    // so an error for a missing view mentions each.
    view = finder.findRequiredView(source, R.id.tabbar_item_home_layout, "field 'mTabbarItem1' and method 'onHomeClick'");
    target.mTabbarItem1 = finder.castView(view, R.id.tabbar_item_home_layout, "field 'mTabbarItem1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onHomeClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tabbar_item_mycenter_layout, "field 'mTabbarItem2' and method 'onMyCenterClick'");
    target.mTabbarItem2 = finder.castView(view, R.id.tabbar_item_mycenter_layout, "field 'mTabbarItem2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onMyCenterClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTabbarItem1 = null;
    target.mTabbarItem2 = null;
  }
}

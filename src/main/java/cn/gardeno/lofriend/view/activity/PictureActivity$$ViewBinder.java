/*
 * Binds PictureActivity's pager and its top and bottom control bars, and sends clicks on the
 * action view to a listener. unbind clears the three fields.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.base.BaseActivity$$ViewBinder;

public class PictureActivity$$ViewBinder<T extends PictureActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    target.topLayout = finder.castView(finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'"), R.id.top_layout, "field 'topLayout'");
    target.bottomLayout = finder.castView(finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'"), R.id.bottom_layout, "field 'bottomLayout'");
    // The action view is looked up only to attach its listener, so the activity keeps no field for
    // it and unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.action, "method 'onClickActionBtn'");
    view.setOnClickListener(new PictureActionClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mViewPager = null;
    target.topLayout = null;
    target.bottomLayout = null;
  }
}

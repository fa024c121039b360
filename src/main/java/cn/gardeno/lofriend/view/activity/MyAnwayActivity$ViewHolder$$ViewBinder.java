/*
 * Fills a grid cell's ViewHolder with its item_image and checkbox image views, and clears both in
 * unbind. Unlike the activity binders it has no base binder to call and attaches no click
 * listeners.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.gardeno.lofriend.R;

public class MyAnwayActivity$ViewHolder$$ViewBinder<T extends MyAnwayActivity.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_image, "field 'itemImage'");
    target.itemImage = finder.castView(view, R.id.item_image, "field 'itemImage'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
  }

  @Override public void unbind(T target) {
    target.itemImage = null;
    target.checkbox = null;
  }
}

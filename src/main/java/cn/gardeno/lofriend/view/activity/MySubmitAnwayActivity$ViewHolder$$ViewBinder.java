/*
 * Stores a grid cell's thumbnail and checkbox image views in the holder when it binds its cell
 * view, and nulls both on unbind. Both ids are required, so a cell layout missing either one fails
 * at bind time.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.gardeno.lofriend.R;

public class MySubmitAnwayActivity$ViewHolder$$ViewBinder<T extends MySubmitAnwayActivity.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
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

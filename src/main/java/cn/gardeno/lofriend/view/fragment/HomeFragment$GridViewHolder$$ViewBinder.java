/*
 * Looks up the required item image in a grid cell's view and stores it on the grid holder; unbind
 * drops it. A missing id fails with the quoted field description.
 */
package cn.gardeno.lofriend.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.gardeno.lofriend.R;

public class HomeFragment$GridViewHolder$$ViewBinder<T extends HomeFragment.GridViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.item_image, "field 'itemImage'");
    target.itemImage = finder.castView(view, R.id.item_image, "field 'itemImage'");
  }

  @Override public void unbind(T target) {

    target.itemImage = null;
  }
}

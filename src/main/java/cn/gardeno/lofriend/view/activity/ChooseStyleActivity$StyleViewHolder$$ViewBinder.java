/*
 * Stores a style row's title TextView in StyleViewHolder.titleView when the holder binds its row
 * view, and clears it on unbind; unlike the activity binder there is no base binder to call first.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.gardeno.lofriend.R;

public class ChooseStyleActivity$StyleViewHolder$$ViewBinder<T extends ChooseStyleActivity.StyleViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.item_title, "field 'titleView'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
  }
}

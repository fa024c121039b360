/*
 * Forwards debounced taps to the comment view holder's onClickLikeBtn. ButterKnife's
 * DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
 * handled.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentLikeClickListener extends DebouncingOnClickListener {
  final DetailActivity$CommentViewHolder$$ViewBinder binder;
  final DetailActivity.CommentViewHolder holder;

  CommentLikeClickListener(DetailActivity$CommentViewHolder$$ViewBinder binder, DetailActivity.CommentViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onClickLikeBtn();
  }
}

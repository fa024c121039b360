/*
 * Forwards debounced clicks to PieceViewHolder.onClickPieceCollectionBtn. ButterKnife's
 * DebouncingOnClickListener ignores further clicks until the pending one has been handled.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PieceCollectionClickListener extends DebouncingOnClickListener {
    final DetailActivity$PieceAdapter$PieceViewHolder$$ViewBinder binder;
    final DetailActivity.PieceAdapter.PieceViewHolder holder;

    PieceCollectionClickListener(DetailActivity$PieceAdapter$PieceViewHolder$$ViewBinder binder,
            DetailActivity.PieceAdapter.PieceViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClickPieceCollectionBtn();
    }
}

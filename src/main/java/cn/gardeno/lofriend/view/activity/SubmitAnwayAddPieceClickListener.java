/*
 * The add-piece holder's view binder creates this with itself and the holder. The debouncing
 * base's onClick calls doClick, which ignores the view and calls onClickAddPiece.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the add-piece tap to its holder; the debouncing base ignores rapid repeat taps.
 */
class SubmitAnwayAddPieceClickListener extends DebouncingOnClickListener {
    final SubmitAnwayActivity$AddPieceViewHolder$$ViewBinder binder;
    final SubmitAnwayActivity.AddPieceViewHolder target;
    SubmitAnwayAddPieceClickListener(SubmitAnwayActivity$AddPieceViewHolder$$ViewBinder binder,SubmitAnwayActivity.AddPieceViewHolder target){
        this.binder=binder;
        this.target=target;
    }
    @Override
    public void doClick(View v) {
        target.onClickAddPiece();
    }
}

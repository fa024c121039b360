/*
 * The piece holder's view binder creates this with itself and the holder. The debouncing base's
 * onClick calls doClick, which ignores the view and calls the holder's onClickDelete.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the piece delete tap to its holder; the debouncing base ignores rapid repeat taps.
 */
class SubmitAnwayDeletePieceClickListener extends DebouncingOnClickListener {
    final SubmitAnwayActivity$PieceViewHolder$$ViewBinder binder;
    final SubmitAnwayActivity.PieceViewHolder target;
    SubmitAnwayDeletePieceClickListener(SubmitAnwayActivity$PieceViewHolder$$ViewBinder binder,SubmitAnwayActivity.PieceViewHolder target){
        this.binder=binder;
        this.target=target;
    }
    @Override
    public void doClick(View v) {
        target.onClickDelete();
    }
}

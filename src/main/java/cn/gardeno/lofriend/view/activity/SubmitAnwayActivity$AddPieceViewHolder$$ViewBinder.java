/*
 * Looks up R.id.item_add_piece inside source and attaches a click listener built from this binder
 * and the holder. No holder field is written, which is why unbind has no work.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.gardeno.lofriend.R;

public class SubmitAnwayActivity$AddPieceViewHolder$$ViewBinder<T extends SubmitAnwayActivity.AddPieceViewHolder> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        // The holder has no field for the add-piece view.
        View addPieceView = (View) finder.findRequiredView(source, R.id.item_add_piece, "method 'onClickAddPiece'");
        addPieceView.setOnClickListener(new SubmitAnwayAddPieceClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
    }
}

package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.gardeno.lofriend.R;

public class SubmitAnwayActivity$AddPieceViewHolder$$ViewBinder<T extends SubmitAnwayActivity.AddPieceViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        AddPieceUnbinder<T> unbinder = createUnbinder(target);
        // The add-piece view is kept only on the unbinder, because the holder has no field for it
        // and its listener must still be removed.
        View addPieceView = (View) finder.findRequiredView(source, R.id.item_add_piece, "method 'onClickAddPiece'");
        unbinder.addPieceView = addPieceView;
        addPieceView.setOnClickListener(new SubmitAnwayAddPieceClickListener(this, target));

        return unbinder;
    }

    protected AddPieceUnbinder<T> createUnbinder(T target) {
        return new AddPieceUnbinder<T>(target);
    }

    protected static class AddPieceUnbinder<T extends SubmitAnwayActivity.AddPieceViewHolder> implements Unbinder {
        private T target;
        View addPieceView;

        protected AddPieceUnbinder(T target) {
            this.target = target;
        }

        /**
         * Single use: once target is null, a further unbind throws IllegalStateException.
         */
        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);

            target = null;
        }

        protected void unbindViews(T target) {
            this.addPieceView.setOnClickListener(null);
        }
    }
}

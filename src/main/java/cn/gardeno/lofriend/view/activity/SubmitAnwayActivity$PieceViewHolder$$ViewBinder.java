package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.gardeno.lofriend.R;

public class SubmitAnwayActivity$PieceViewHolder$$ViewBinder<T extends SubmitAnwayActivity.PieceViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Binds the image, title and price fields and the delete click. The layout must provide
        // all four ids, since each lookup is required.
        PieceUnbinder<T> unbinder = createUnbinder(target);
        target.imageView = finder.castView((View) finder.findRequiredView(
            source, R.id.item_image, "field 'imageView'"),
            R.id.item_image, "field 'imageView'");
        target.titleView = finder.castView((View) finder.findRequiredView(
            source, R.id.item_title, "field 'titleView'"),
            R.id.item_title, "field 'titleView'");
        target.priceView = finder.castView((View) finder.findRequiredView(
            source, R.id.item_price, "field 'priceView'"),
            R.id.item_price, "field 'priceView'");
        View deleteView = (View) finder.findRequiredView(source, R.id.item_delete, "method 'onClickDelete'");
        unbinder.deleteView = deleteView;
        // The delete view is kept only on the unbinder; the holder has no field for it.
        deleteView.setOnClickListener(new SubmitAnwayDeletePieceClickListener(this, target));

        return unbinder;
    }

    protected PieceUnbinder<T> createUnbinder(T target) {
        return new PieceUnbinder<T>(target);
    }

    protected static class PieceUnbinder<T extends SubmitAnwayActivity.PieceViewHolder> implements Unbinder {
        private T target;
        View deleteView;

        protected PieceUnbinder(T target) {
            this.target = target;
        }

        /**
         * Single use: target is null after the first call, so a second call throws
         * IllegalStateException.
         */
        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);

            target = null;
        }

        /**
         * Nulls the three fields and removes the delete listener. The holder's bound piece is not
         * touched.
         */
        protected void unbindViews(T target) {
            target.imageView = null;
            target.titleView = null;
            target.priceView = null;
            this.deleteView.setOnClickListener(null);
        }
    }
}

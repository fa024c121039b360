/*
 * Sets the image, title and price fields of a piece row from source. It puts a delete click
 * listener, built from this binder and the holder, on R.id.item_delete. Each view is required, so
 * a missing id fails during bind with the quoted description.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.gardeno.lofriend.R;

public class SubmitAnwayActivity$PieceViewHolder$$ViewBinder<T extends SubmitAnwayActivity.PieceViewHolder> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        // castView checks the found view against the field's declared type and reports the field
        // name if it does not match.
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
        // The holder has no field for the delete view.
        deleteView.setOnClickListener(new SubmitAnwayDeletePieceClickListener(this, target));
    }

    /**
     * Nulls the three fields. The holder's bound piece is not touched.
     */
    @Override
    public void unbind(T target) {
        target.imageView = null;
        target.titleView = null;
        target.priceView = null;
    }
}

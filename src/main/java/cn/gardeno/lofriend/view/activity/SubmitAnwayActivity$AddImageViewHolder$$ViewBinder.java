/*
 * Finds the R.id.item_add_image view inside source and sets a click listener on it, built from
 * this binder and the holder. Bind keeps no view on the holder, so unbind clears nothing.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.gardeno.lofriend.R;

public class SubmitAnwayActivity$AddImageViewHolder$$ViewBinder<T extends SubmitAnwayActivity.AddImageViewHolder> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        // The clicked view is not a field on the holder.
        View addImageView = (View) finder.findRequiredView(source, R.id.item_add_image, "method 'onClickAddImage'");
        addImageView.setOnClickListener(new SubmitAnwayAddImageClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
    }
}

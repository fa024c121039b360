/*
 * Binds the cover image and title of one album row into a BucketViewHolder and clears them again
 * on unbind.
 */
package cn.gardeno.lofriend.view.activity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.gardeno.lofriend.R;

public class ChoosePhotoActivity$BucketViewHolder$$ViewBinder<T extends ChoosePhotoActivity.BucketViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // Both views are required, so each album row layout must contain item_image and item_title
        // or binding fails.
        target.itemImage = finder.castView(finder.findRequiredView(source, R.id.item_image, "field 'itemImage'"), R.id.item_image, "field 'itemImage'");
        target.textView = finder.castView(finder.findRequiredView(source, R.id.item_title, "field 'textView'"), R.id.item_title, "field 'textView'");
    }

    /**
     * Nulls both bound fields.
     */
    @Override
    public void unbind(T target) {
        target.itemImage = null;
        target.textView = null;
    }
}

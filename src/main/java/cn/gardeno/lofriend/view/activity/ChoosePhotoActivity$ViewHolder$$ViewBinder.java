/*
 * Binds a photo cell's image and optional check mark into a ViewHolder, and nulls both on unbind.
 */
package cn.gardeno.lofriend.view.activity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.gardeno.lofriend.R;

public class ChoosePhotoActivity$ViewHolder$$ViewBinder<T extends ChoosePhotoActivity.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.itemImage = finder.castView(finder.findRequiredView(source, R.id.item_image, "field 'itemImage'"), R.id.item_image, "field 'itemImage'");
        // findOptionalView yields null when the layout lacks the id, so checkbox stays null for
        // item layouts without a check mark.
        target.checkbox = finder.castView(finder.findOptionalView(source, R.id.checkbox, null), R.id.checkbox, "field 'checkbox'");
    }

    @Override
    public void unbind(T target) {
        target.itemImage = null;
        target.checkbox = null;
    }
}

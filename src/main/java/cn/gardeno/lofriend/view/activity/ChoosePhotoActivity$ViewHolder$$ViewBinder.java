package cn.gardeno.lofriend.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.gardeno.lofriend.R;

/**
 * Binds ViewHolder. item_image is required, while checkbox is optional and stays null when the
 * layout has no such view.
 */
public class ChoosePhotoActivity$ViewHolder$$ViewBinder<T extends ChoosePhotoActivity.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ViewHolderUnbinder<T> unbinder = createUnbinder(target);
        target.itemImage = finder.castView(finder.findRequiredView(source, R.id.item_image, "field 'itemImage'"), R.id.item_image, "field 'itemImage'");
        target.checkbox = finder.castView(finder.findOptionalView(source, R.id.checkbox, null), R.id.checkbox, "field 'checkbox'");
        return unbinder;
    }

    protected ViewHolderUnbinder<T> createUnbinder(T target) {
        return new ViewHolderUnbinder<T>(target);
    }

    protected static class ViewHolderUnbinder<T extends ChoosePhotoActivity.ViewHolder> implements Unbinder {
        private T target;

        protected ViewHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second unbind throws, because the first call nulls target.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        /**
         * Nulls both fields, including checkbox, which may already be null.
         */
        protected void clearViews(T target) {
            target.itemImage = null;
            target.checkbox = null;
        }
    }
}

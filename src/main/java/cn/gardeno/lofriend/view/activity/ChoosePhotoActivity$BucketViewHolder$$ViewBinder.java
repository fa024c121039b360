package cn.gardeno.lofriend.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.gardeno.lofriend.R;

/**
 * Binds BucketViewHolder's image and title. Both views are required, so a layout missing either id
 * fails at bind time.
 */
public class ChoosePhotoActivity$BucketViewHolder$$ViewBinder<T extends ChoosePhotoActivity.BucketViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        BucketViewHolderUnbinder<T> unbinder = createUnbinder(target);
        target.itemImage = finder.castView(finder.findRequiredView(source, R.id.item_image, "field 'itemImage'"), R.id.item_image, "field 'itemImage'");
        target.textView = finder.castView(finder.findRequiredView(source, R.id.item_title, "field 'textView'"), R.id.item_title, "field 'textView'");
        return unbinder;
    }

    protected BucketViewHolderUnbinder<T> createUnbinder(T target) {
        return new BucketViewHolderUnbinder<T>(target);
    }

    protected static class BucketViewHolderUnbinder<T extends ChoosePhotoActivity.BucketViewHolder> implements Unbinder {
        private T target;

        protected BucketViewHolderUnbinder(T target) {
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
         * Nulls both bound fields. Subclasses can override this to clear more before target is
         * dropped.
         */
        protected void clearViews(T target) {
            target.itemImage = null;
            target.textView = null;
        }
    }
}

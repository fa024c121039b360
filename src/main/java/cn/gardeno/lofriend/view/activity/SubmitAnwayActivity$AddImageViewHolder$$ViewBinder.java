package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.gardeno.lofriend.R;

public class SubmitAnwayActivity$AddImageViewHolder$$ViewBinder<T extends SubmitAnwayActivity.AddImageViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        AddImageUnbinder<T> unbinder = createUnbinder(target);
        // The clicked view is not a field on the holder. It is kept on the unbinder only, so its
        // listener can be removed.
        View addImageView = (View) finder.findRequiredView(source, R.id.item_add_image, "method 'onClickAddImage'");
        unbinder.addImageView = addImageView;
        addImageView.setOnClickListener(new SubmitAnwayAddImageClickListener(this, target));

        return unbinder;
    }

    protected AddImageUnbinder<T> createUnbinder(T target) {
        return new AddImageUnbinder<T>(target);
    }

    protected static class AddImageUnbinder<T extends SubmitAnwayActivity.AddImageViewHolder> implements Unbinder {
        private T target;
        View addImageView;

        protected AddImageUnbinder(T target) {
            this.target = target;
        }

        /**
         * Single use: a second call throws IllegalStateException, since target is cleared after
         * the first.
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
            this.addImageView.setOnClickListener(null);
        }
    }
}

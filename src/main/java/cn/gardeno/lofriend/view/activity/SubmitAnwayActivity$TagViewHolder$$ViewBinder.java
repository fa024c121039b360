package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.gardeno.lofriend.R;

public class SubmitAnwayActivity$TagViewHolder$$ViewBinder<T extends SubmitAnwayActivity.TagViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Binds only the title text view. The layout must contain R.id.item_title, since the
        // lookup is required.
        TagUnbinder<T> unbinder = createUnbinder(target);
        target.titleView = finder.castView((View) finder.findRequiredView(
            source, R.id.item_title, "field 'titleView'"),
            R.id.item_title, "field 'titleView'");
        return unbinder;
    }

    protected TagUnbinder<T> createUnbinder(T target) {
        return new TagUnbinder<T>(target);
    }

    protected static class TagUnbinder<T extends SubmitAnwayActivity.TagViewHolder> implements Unbinder {
        private T target;

        protected TagUnbinder(T target) {
            this.target = target;
        }

        /**
         * Single use: after the first call target is null, so a repeat throws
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

        protected void unbindViews(T target) {
            target.titleView = null;
        }
    }
}

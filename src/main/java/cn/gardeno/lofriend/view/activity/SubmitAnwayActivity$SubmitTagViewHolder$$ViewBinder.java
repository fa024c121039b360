package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.gardeno.lofriend.R;

public class SubmitAnwayActivity$SubmitTagViewHolder$$ViewBinder<T extends SubmitAnwayActivity.SubmitTagViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Binds only the nested style list. The layout must contain R.id.recycler_view, since the
        // lookup is required.
        SubmitTagUnbinder<T> unbinder = createUnbinder(target);
        target.recyclerView = finder.castView((View) finder.findRequiredView(
            source, R.id.recycler_view, "field 'recyclerView'"),
            R.id.recycler_view, "field 'recyclerView'");
        return unbinder;
    }

    protected SubmitTagUnbinder<T> createUnbinder(T target) {
        return new SubmitTagUnbinder<T>(target);
    }

    protected static class SubmitTagUnbinder<T extends SubmitAnwayActivity.SubmitTagViewHolder> implements Unbinder {
        private T target;

        protected SubmitTagUnbinder(T target) {
            this.target = target;
        }

        /**
         * Single use: clearing target means a repeated call throws IllegalStateException.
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
            target.recyclerView = null;
        }
    }
}

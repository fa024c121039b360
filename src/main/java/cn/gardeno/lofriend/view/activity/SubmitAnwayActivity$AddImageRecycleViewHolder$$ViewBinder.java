package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.gardeno.lofriend.R;

public class SubmitAnwayActivity$AddImageRecycleViewHolder$$ViewBinder<T extends SubmitAnwayActivity.AddImageRecycleViewHolder> implements ViewBinder<T> {

    /**
     * Binds only the nested list. findRequiredView fails when the layout has no
     * R.id.recycler_view, so a matching layout is required.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        AddImageRecycleUnbinder<T> unbinder = createUnbinder(target);
        target.recyclerView = finder.castView((View) finder.findRequiredView(
            source, R.id.recycler_view, "field 'recyclerView'"),
            R.id.recycler_view, "field 'recyclerView'");
        return unbinder;
    }

    protected AddImageRecycleUnbinder<T> createUnbinder(T target) {
        return new AddImageRecycleUnbinder<T>(target);
    }

    protected static class AddImageRecycleUnbinder<T extends SubmitAnwayActivity.AddImageRecycleViewHolder> implements Unbinder {
        private T target;

        protected AddImageRecycleUnbinder(T target) {
            this.target = target;
        }

        /**
         * May run only once. Clearing target makes a second call throw IllegalStateException.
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

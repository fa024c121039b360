package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.gardeno.lofriend.R;

public class SubmitAnwayActivity$TitleViewHolder$$ViewBinder<T extends SubmitAnwayActivity.TitleViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Binds the title EditText that onClickNext reads the submission title from.
        // R.id.item_title must exist in the layout.
        TitleUnbinder<T> unbinder = createUnbinder(target);
        target.titleView = finder.castView((View) finder.findRequiredView(
            source, R.id.item_title, "field 'titleView'"),
            R.id.item_title, "field 'titleView'");
        return unbinder;
    }

    protected TitleUnbinder<T> createUnbinder(T target) {
        return new TitleUnbinder<T>(target);
    }

    protected static class TitleUnbinder<T extends SubmitAnwayActivity.TitleViewHolder> implements Unbinder {
        private T target;

        protected TitleUnbinder(T target) {
            this.target = target;
        }

        /**
         * Single use: target is cleared after unbinding, and a second call throws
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

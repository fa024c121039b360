package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.gardeno.lofriend.R;

public class SubmitAnwayActivity$AddTagViewHolder$$ViewBinder<T extends SubmitAnwayActivity.AddTagViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        AddTagUnbinder<T> unbinder = createUnbinder(target);
        // Bound to onClickAddImage of AddTagViewHolder, which opens the style chooser. The view is
        // kept on the unbinder to remove the listener later.
        View addTagView = (View) finder.findRequiredView(source, R.id.item_add_tag, "method 'onClickAddImage'");
        unbinder.addTagView = addTagView;
        addTagView.setOnClickListener(new SubmitAnwayAddTagClickListener(this, target));

        return unbinder;
    }

    protected AddTagUnbinder<T> createUnbinder(T target) {
        return new AddTagUnbinder<T>(target);
    }

    protected static class AddTagUnbinder<T extends SubmitAnwayActivity.AddTagViewHolder> implements Unbinder {
        private T target;
        View addTagView;

        protected AddTagUnbinder(T target) {
            this.target = target;
        }

        /**
         * Single use: after the first call target is null, and a repeat throws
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
            this.addTagView.setOnClickListener(null);
        }
    }
}

package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.gardeno.lofriend.R;

public class SubmitAnwayActivity$ImageViewHolder$$ViewBinder<T extends SubmitAnwayActivity.ImageViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ImageUnbinder<T> unbinder = createUnbinder(target);
        // item_image is both the imageView field and a click target, so one lookup serves both.
        // The same applies to item_retry below.
        View imageImageClickView = (View) finder.findRequiredView(source, R.id.item_image, "field 'imageView' and method 'onClickImage'");
        target.imageView = finder.castView(imageImageClickView, R.id.item_image, "field 'imageView'");
        unbinder.imageClickView = imageImageClickView;
        imageImageClickView.setOnClickListener(new SubmitAnwayImageClickListener(this, target));

        target.loadingViewLayout = finder.castView((View) finder.findRequiredView(
            source, R.id.submit_loadingview_layout, "field 'loadingViewLayout'"),
            R.id.submit_loadingview_layout, "field 'loadingViewLayout'");
        target.mainView = finder.castView((View) finder.findRequiredView(
            source, R.id.item_main, "field 'mainView'"),
            R.id.item_main, "field 'mainView'");
        View imageRetryClickView = (View) finder.findRequiredView(source, R.id.item_retry, "field 'retryView' and method 'onClickRetry'");
        target.retryView = finder.castView(imageRetryClickView, R.id.item_retry, "field 'retryView'");
        unbinder.retryClickView = imageRetryClickView;
        imageRetryClickView.setOnClickListener(new SubmitAnwayRetryClickListener(this, target));

        // The delete view is not a holder field, so only the unbinder keeps it.
        View deleteClickView = (View) finder.findRequiredView(source, R.id.item_delete, "method 'onClickDelete'");
        unbinder.deleteClickView = deleteClickView;
        deleteClickView.setOnClickListener(new SubmitAnwayDeleteImageClickListener(this, target));

        return unbinder;
    }

    protected ImageUnbinder<T> createUnbinder(T target) {
        return new ImageUnbinder<T>(target);
    }

    protected static class ImageUnbinder<T extends SubmitAnwayActivity.ImageViewHolder> implements Unbinder {
        private T target;
        View imageClickView;
        View retryClickView;
        View deleteClickView;

        protected ImageUnbinder(T target) {
            this.target = target;
        }

        /**
         * Single use: target is cleared after the first call, and a repeat throws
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

        /**
         * Removes all three click listeners and nulls all four view fields. The holder's bound
         * media is left as is.
         */
        protected void unbindViews(T target) {
            this.imageClickView.setOnClickListener(null);
            target.imageView = null;
            target.loadingViewLayout = null;
            target.mainView = null;
            this.retryClickView.setOnClickListener(null);
            target.retryView = null;
            this.deleteClickView.setOnClickListener(null);
        }
    }
}

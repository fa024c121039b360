/*
 * Fills the four view fields of an image tile holder from source. It also attaches three click
 * listeners, on the image, retry and delete views, each built from this binder and the holder.
 * Every lookup is required, so a layout missing any of these ids fails during bind with the
 * description given. Unbind clears the same fields that bind wrote.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.gardeno.lofriend.R;

public class SubmitAnwayActivity$ImageViewHolder$$ViewBinder<T extends SubmitAnwayActivity.ImageViewHolder> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        // The image view is looked up once and used for both the field and the listener, so the
        // description names both uses.
        View imageImageClickView = (View) finder.findRequiredView(source, R.id.item_image, "field 'imageView' and method 'onClickImage'");
        target.imageView = finder.castView(imageImageClickView, R.id.item_image, "field 'imageView'");
        imageImageClickView.setOnClickListener(new SubmitAnwayImageClickListener(this, target));

        target.loadingViewLayout = finder.castView((View) finder.findRequiredView(
            source, R.id.submit_loadingview_layout, "field 'loadingViewLayout'"),
            R.id.submit_loadingview_layout, "field 'loadingViewLayout'");
        target.mainView = finder.castView((View) finder.findRequiredView(
            source, R.id.item_main, "field 'mainView'"),
            R.id.item_main, "field 'mainView'");
        // Retry follows the same pattern: one lookup feeds both the field and the listener.
        View imageRetryClickView = (View) finder.findRequiredView(source, R.id.item_retry, "field 'retryView' and method 'onClickRetry'");
        target.retryView = finder.castView(imageRetryClickView, R.id.item_retry, "field 'retryView'");
        imageRetryClickView.setOnClickListener(new SubmitAnwayRetryClickListener(this, target));

        // The delete view is not a holder field.
        View deleteClickView = (View) finder.findRequiredView(source, R.id.item_delete, "method 'onClickDelete'");
        deleteClickView.setOnClickListener(new SubmitAnwayDeleteImageClickListener(this, target));
    }

    /**
     * Nulls all four view fields. The click listeners and the holder's bound media are left as
     * they are.
     */
    @Override
    public void unbind(T target) {
        target.imageView = null;
        target.loadingViewLayout = null;
        target.mainView = null;
        target.retryView = null;
    }
}

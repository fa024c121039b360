/*
 * Fills the title row holder's titleView from the required R.id.item_title view in source, so the
 * typed text can be read from the holder, and nulls it again when unbind runs.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.gardeno.lofriend.R;

public class SubmitAnwayActivity$TitleViewHolder$$ViewBinder<T extends SubmitAnwayActivity.TitleViewHolder> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.titleView = finder.castView((View) finder.findRequiredView(
            source, R.id.item_title, "field 'titleView'"),
            R.id.item_title, "field 'titleView'");
    }

    @Override
    public void unbind(T target) {
        target.titleView = null;
    }
}

/*
 * Binds the style strip holder's recyclerView from the R.id.recycler_view view in source and nulls
 * the field again on unbind. If the view is absent, bind fails with the field description.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.gardeno.lofriend.R;

public class SubmitAnwayActivity$SubmitTagViewHolder$$ViewBinder<T extends SubmitAnwayActivity.SubmitTagViewHolder> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.recyclerView = finder.castView((View) finder.findRequiredView(
            source, R.id.recycler_view, "field 'recyclerView'"),
            R.id.recycler_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}

/*
 * Binds the holder's recyclerView to the R.id.recycler_view view inside source and nulls it on
 * unbind. If that view is missing, findRequiredView fails and names the field in its message.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.gardeno.lofriend.R;

public class SubmitAnwayActivity$AddImageRecycleViewHolder$$ViewBinder<T extends SubmitAnwayActivity.AddImageRecycleViewHolder> implements ViewBinder<T> {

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

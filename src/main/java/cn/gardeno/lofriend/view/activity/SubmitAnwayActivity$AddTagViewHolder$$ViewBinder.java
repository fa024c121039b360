/*
 * Looks up R.id.item_add_tag in source, failing with the given description if it is absent, and
 * attaches a listener built from this binder and the holder. Unbind is empty because nothing is
 * stored.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.gardeno.lofriend.R;

public class SubmitAnwayActivity$AddTagViewHolder$$ViewBinder<T extends SubmitAnwayActivity.AddTagViewHolder> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        // Bound to onClickAddTag of AddTagViewHolder, which opens the style chooser.
        View addTagView = (View) finder.findRequiredView(source, R.id.item_add_tag, "method 'onClickAddTag'");
        addTagView.setOnClickListener(new SubmitAnwayAddTagClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
    }
}

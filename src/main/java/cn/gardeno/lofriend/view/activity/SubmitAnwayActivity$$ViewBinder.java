package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.base.BaseActivity$$ViewBinder;

public class SubmitAnwayActivity$$ViewBinder<T extends SubmitAnwayActivity> extends BaseActivity$$ViewBinder<T> {

    /**
     * The base class views are bound first, then the list and the next button.
     */
    @Override
    public void bind(Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.recyclerView = finder.castView((View) finder.findRequiredView(
            source, R.id.recycler_view, "field 'recyclerView'"),
            R.id.recycler_view, "field 'recyclerView'");
        View nextView = (View) finder.findRequiredView(source, R.id.next, "method 'onClickNext'");
        nextView.setOnClickListener(new SubmitAnwayNextClickListener(this, target));
    }

    /**
     * The base bindings are cleared first, then this screen's list field.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.recyclerView = null;
    }
}

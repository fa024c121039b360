package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.base.BaseActivity$$ViewBinder;

public class SubmitAnwayActivity$$ViewBinder<T extends SubmitAnwayActivity> extends BaseActivity$$ViewBinder<T> {

    /**
     * The base class views are bound first, then the list and the next button. The button is kept
     * on the unbinder so its listener can be removed later.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ActivityUnbinder unbinder = (ActivityUnbinder) super.bind(finder, target, source);
        target.recyclerView = finder.castView((View) finder.findRequiredView(
            source, R.id.recycler_view, "field 'recyclerView'"),
            R.id.recycler_view, "field 'recyclerView'");
        View nextView = (View) finder.findRequiredView(source, R.id.next, "method 'onClickNext'");
        unbinder.nextView = nextView;
        nextView.setOnClickListener(new SubmitAnwayNextClickListener(this, target));

        return unbinder;
    }

    @Override
    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<T>(target);
    }

    protected static class ActivityUnbinder<T extends SubmitAnwayActivity>  extends BaseUnbinder<T> {

        View nextView;

        protected ActivityUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbindViews(T target) {
            // The base bindings are cleared first, then this screen's list field and the next
            // button's listener.
            super.unbindViews(target);
            target.recyclerView = null;
            nextView.setOnClickListener(null);
        }
    }
}

package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.base.BaseActivity$$ViewBinder;

/**
 * Adds the list and the done button to the bindings of the base activity.
 */
public class ChooseStyleActivity$$ViewBinder<T extends ChooseStyleActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // This cast holds only while the base bind builds its unbinder through createUnbinder, which
    // this class overrides.
    StyleActivityUnbinder<T> unbinder = (StyleActivityUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    // The done view is kept on the unbinder so its click listener can be removed when unbinding.
    view = finder.findRequiredView(source, R.id.done_layout, "method 'onClickDone'");
    unbinder.doneView = view;
    // The debouncing listener drops a click that follows another too closely, so done cannot
    // finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickDone(
        );
      }
    });
    return unbinder;
  }

  @Override protected StyleActivityUnbinder<T> createUnbinder(T target) {
    return new StyleActivityUnbinder<>(target);
  }

  protected static class StyleActivityUnbinder<T extends ChooseStyleActivity> extends BaseActivity$$ViewBinder.BaseActivityUnbinder<T> {
    View doneView;

    protected StyleActivityUnbinder(T target) {
      super(target);
    }

    @Override protected void unbindViews(T target) {
      // Base views are released first, then this activity's own views.
      super.unbindViews(target);
      target.listView = null;

      doneView.setOnClickListener(null);
    }
  }
}

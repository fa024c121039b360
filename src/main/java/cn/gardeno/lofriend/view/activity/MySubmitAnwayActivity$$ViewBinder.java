package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.base.BaseActivity$$ViewBinder;

/**
 * Binds the grid, back header and the three header buttons. Edit, delete and done each get a click
 * handler.
 */
public class MySubmitAnwayActivity$$ViewBinder<T extends MySubmitAnwayActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // This cast depends on the base bind building its unbinder through the createUnbinder override
    // below.
    AnwayActivityUnbinder<T> unbinder = (AnwayActivityUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.back, "field 'backLayout'");
    target.backLayout = finder.castView(view, R.id.back, "field 'backLayout'");
    // Each button view is bound both as a field and as a click target. The unbinder keeps the view
    // so it can clear the listener later.
    view = finder.findRequiredView(source, R.id.edit_layout, "field 'editLayout' and method 'onClickEditBtn'");
    target.editLayout = finder.castView(view, R.id.edit_layout, "field 'editLayout'");
    unbinder.editView = view;
    // Debouncing drops a click that follows another too closely, so one tap cannot run a handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickEditBtn(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.delete_layout, "field 'deleteLayout' and method 'onClickDeleteBtn'");
    target.deleteLayout = finder.castView(view, R.id.delete_layout, "field 'deleteLayout'");
    unbinder.deleteView = view;
    // Rapid taps on delete are dropped here as well, so one tap sends at most one delete request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickDeleteBtn(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.done_layout, "field 'doneLayout' and method 'onClickDoneBtn'");
    target.doneLayout = finder.castView(view, R.id.done_layout, "field 'doneLayout'");
    unbinder.doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickDoneBtn(
        );
      }
    });
    return unbinder;
  }

  @Override protected AnwayActivityUnbinder<T> createUnbinder(T target) {
    return new AnwayActivityUnbinder<>(target);
  }

  protected static class AnwayActivityUnbinder<T extends MySubmitAnwayActivity> extends BaseActivity$$ViewBinder.BaseActivityUnbinder<T> {
    View editView;

    View deleteView;

    View doneView;

    protected AnwayActivityUnbinder(T target) {
      super(target);
    }

    @Override protected void unbindViews(T target) {
      // Base views are released before this activity's own views.
      super.unbindViews(target);
      target.gridView = null;
      target.backLayout = null;

      // Listeners are cleared from the views the unbinder kept, since the target fields are being
      // set to null.
      editView.setOnClickListener(null);
      target.editLayout = null;

      deleteView.setOnClickListener(null);
      target.deleteLayout = null;

      doneView.setOnClickListener(null);
      target.doneLayout = null;
    }
  }
}

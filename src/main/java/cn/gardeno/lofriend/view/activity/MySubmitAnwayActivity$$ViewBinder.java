/*
 * Connects MySubmitAnwayActivity's grid, back area and three edit-mode buttons after the base
 * binder runs. The grid and back layout are only stored as fields. The edit, delete and done
 * layouts are stored and also given debouncing click listeners that call onClickEditBtn,
 * onClickDeleteBtn and onClickDoneBtn. unbind calls the base unbind and then nulls all five fields
 * bind set.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.base.BaseActivity$$ViewBinder;

public class MySubmitAnwayActivity$$ViewBinder<T extends MySubmitAnwayActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.back, "field 'backLayout'");
    target.backLayout = finder.castView(view, R.id.back, "field 'backLayout'");
    // Each button view is bound both as a field and as a click target.
    view = finder.findRequiredView(source, R.id.edit_layout, "field 'editLayout' and method 'onClickEditBtn'");
    target.editLayout = finder.castView(view, R.id.edit_layout, "field 'editLayout'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap runs a handler once.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickDoneBtn(
        );
      }
    });
  }

  /**
   * Base views are released first, then each of the five fields set in bind is cleared.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.gridView = null;
    target.backLayout = null;
    target.editLayout = null;
    target.deleteLayout = null;
    target.doneLayout = null;
  }
}

/*
 * Binds MyAnwayActivity's grid view and its back, edit, delete and done layouts into fields after
 * the base binding. The edit, delete and done layouts also get debounced click listeners calling
 * onClickEditBtn, onClickDeleteBtn and onClickDoneBtn. Back is bound only as a field, since the
 * activity only changes its visibility. unbind nulls all five fields after the base unbind.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.base.BaseActivity$$ViewBinder;

public class MyAnwayActivity$$ViewBinder<T extends MyAnwayActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // castView casts to the field's declared type, GridView here, so a view of another type under
    // this id makes binding fail at once.
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.back, "field 'backLayout'");
    target.backLayout = finder.castView(view, R.id.back, "field 'backLayout'");
    // One lookup per id serves both the cast into the field and the click listener.
    view = finder.findRequiredView(source, R.id.edit_layout, "field 'editLayout' and method 'onClickEditBtn'");
    target.editLayout = finder.castView(view, R.id.edit_layout, "field 'editLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickEditBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.delete_layout, "field 'deleteLayout' and method 'onClickDeleteBtn'");
    target.deleteLayout = finder.castView(view, R.id.delete_layout, "field 'deleteLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickDeleteBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.done_layout, "field 'doneLayout' and method 'onClickDoneBtn'");
    target.doneLayout = finder.castView(view, R.id.done_layout, "field 'doneLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickDoneBtn();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.gridView = null;
    target.backLayout = null;
    target.editLayout = null;
    target.deleteLayout = null;
    target.doneLayout = null;
  }
}

/*
 * Binds MyPieceActivity's list, back, edit, delete and done views from the layout, and attaches
 * click listeners to the edit, delete and done layouts. unbind clears the same five fields.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.base.BaseActivity$$ViewBinder;

public class MyPieceActivity$$ViewBinder<T extends MyPieceActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so fields declared on BaseActivity are bound before these.
    super.bind(finder, target, source);

    View view;
    target.listView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    target.backLayout = finder.castView(finder.findRequiredView(source, R.id.back, "field 'backLayout'"), R.id.back, "field 'backLayout'");
    // The quoted description only appears in the error ButterKnife raises when a required view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.edit_layout, "field 'editLayout' and method 'onClickEditBtn'");
    target.editLayout = finder.castView(view, R.id.edit_layout, "field 'editLayout'");
    view.setOnClickListener(new MyPieceEditClickListener(this, target));
    view = finder.findRequiredView(source, R.id.delete_layout, "field 'deleteLayout' and method 'onClickDeleteBtn'");
    target.deleteLayout = finder.castView(view, R.id.delete_layout, "field 'deleteLayout'");
    view.setOnClickListener(new MyPieceDeleteClickListener(this, target));
    view = finder.findRequiredView(source, R.id.done_layout, "field 'doneLayout' and method 'onClickDoneBtn'");
    target.doneLayout = finder.castView(view, R.id.done_layout, "field 'doneLayout'");
    view.setOnClickListener(new MyPieceDoneClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Each field is nulled after the base unbind, so the activity holds no views from this layout.
    target.listView = null;
    target.backLayout = null;
    target.editLayout = null;
    target.deleteLayout = null;
    target.doneLayout = null;
  }
}

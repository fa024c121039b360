/*
 * Connects SubmitPieceActivity's layout after the base binder runs. The text input is stored in
 * contentView. The clear, paste and next buttons are bound only as debouncing click listeners that
 * call onClickClear, onClickPaste and onClickNext. unbind releases the base views and then
 * contentView.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.base.BaseActivity$$ViewBinder;

public class SubmitPieceActivity$$ViewBinder<T extends SubmitPieceActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
    // Clear is only a click target, so it is stored in no field.
    view = finder.findRequiredView(source, R.id.action_clear, "method 'onClickClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickClear(
        );
      }
    });
    // The paste button calls onClickPaste.
    view = finder.findRequiredView(source, R.id.action_parse, "method 'onClickPaste'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickPaste(
        );
      }
    });
    // Next starts the submission; debouncing keeps a double tap from reaching onClickNext twice,
    // on top of the isLoading check that onClickNext makes itself.
    view = finder.findRequiredView(source, R.id.next, "method 'onClickNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickNext(
        );
      }
    });
  }

  @Override public void unbind(T target) {
    // Base views are released first. The three buttons are not fields on the target.
    super.unbind(target);
    target.contentView = null;
  }
}

package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.base.BaseActivity$$ViewBinder;

/**
 * Binds the content field and three buttons: clear, paste and next.
 */
public class SubmitPieceActivity$$ViewBinder<T extends SubmitPieceActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // This cast depends on the base bind using the createUnbinder override below.
    SubmitPieceActivityUnbinder<T> unbinder = (SubmitPieceActivityUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.content_view, "field 'contetnView'");
    target.contetnView = finder.castView(view, R.id.content_view, "field 'contetnView'");
    // Clear is only a click target, so just its view is kept, for removing the listener.
    view = finder.findRequiredView(source, R.id.action_clear, "method 'onClickClear'");
    unbinder.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickClear(
        );
      }
    });
    // The paste button calls onClickPhoto, and its view is kept as photoView.
    view = finder.findRequiredView(source, R.id.action_parse, "method 'onClickPhoto'");
    unbinder.photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickPhoto(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.next, "method 'onClickNext'");
    unbinder.nextView = view;
    // Debouncing drops a click that follows another too closely, adding a guard against double
    // taps on top of the loading check in onClickNext.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickNext(
        );
      }
    });
    return unbinder;
  }

  @Override protected SubmitPieceActivityUnbinder<T> createUnbinder(T target) {
    return new SubmitPieceActivityUnbinder<>(target);
  }

  protected static class SubmitPieceActivityUnbinder<T extends SubmitPieceActivity> extends BaseActivity$$ViewBinder.BaseActivityUnbinder<T> {
    View clearView;

    View photoView;

    View nextView;

    protected SubmitPieceActivityUnbinder(T target) {
      super(target);
    }

    @Override protected void unbindViews(T target) {
      // Base views are released first. The three button views need only their listeners cleared,
      // since they are not fields on the target.
      super.unbindViews(target);
      target.contetnView = null;

      clearView.setOnClickListener(null);
      photoView.setOnClickListener(null);
      nextView.setOnClickListener(null);
    }
  }
}

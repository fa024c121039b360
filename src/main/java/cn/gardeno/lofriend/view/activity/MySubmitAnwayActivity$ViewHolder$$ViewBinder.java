package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.gardeno.lofriend.R;

/**
 * Binds the image and checkbox of one grid cell to its holder.
 */
public class MySubmitAnwayActivity$ViewHolder$$ViewBinder<T extends MySubmitAnwayActivity.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    AnwayViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails at once if the cell layout lacks either view, instead of failing later on a null.
    view = finder.findRequiredView(source, R.id.item_image, "field 'itemImage'");
    target.itemImage = finder.castView(view, R.id.item_image, "field 'itemImage'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    return unbinder;
  }

  protected AnwayViewHolderUnbinder<T> createUnbinder(T target) {
    return new AnwayViewHolderUnbinder<>(target);
  }

  protected static class AnwayViewHolderUnbinder<T extends MySubmitAnwayActivity.ViewHolder> implements Unbinder {
    private T target;

    protected AnwayViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding twice is an error; a null target marks bindings already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Only views are cleared. The bound item stays on the holder.
     */
    protected void unbindViews(T target) {
      target.itemImage = null;
      target.checkbox = null;
    }
  }
}

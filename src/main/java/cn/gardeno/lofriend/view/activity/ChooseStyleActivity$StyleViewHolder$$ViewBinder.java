package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.gardeno.lofriend.R;

/**
 * Binds the title of one recycled row to its holder.
 */
public class ChooseStyleActivity$StyleViewHolder$$ViewBinder<T extends ChooseStyleActivity.StyleViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    StyleViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails at once if the row layout lacks item_title, instead of failing later on a null view.
    view = finder.findRequiredView(source, R.id.item_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.item_title, "field 'titleView'");
    return unbinder;
  }

  protected StyleViewHolderUnbinder<T> createUnbinder(T target) {
    return new StyleViewHolderUnbinder<>(target);
  }

  protected static class StyleViewHolderUnbinder<T extends ChooseStyleActivity.StyleViewHolder> implements Unbinder {
    private T target;

    protected StyleViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind is an error rather than a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // A null target is how a finished unbind is recognised.
      target = null;
    }

    protected void unbindViews(T target) {
      target.titleView = null;
    }
  }
}

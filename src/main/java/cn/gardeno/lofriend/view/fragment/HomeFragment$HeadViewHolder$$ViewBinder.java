/*
 * Wires the home header holder. It stores the two mode icons and attaches click listeners that
 * forward taps on the list and grid buttons to the holder's onClickListBtn and onClickGridBtn.
 * Unbind clears only the icon fields; the listeners stay on their views and keep their holder
 * reference.
 */
package cn.gardeno.lofriend.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.gardeno.lofriend.R;

public class HomeFragment$HeadViewHolder$$ViewBinder<T extends HomeFragment.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.list_style_image, "field 'listStyleImageView'");
    target.listStyleImageView = finder.castView(view, R.id.list_style_image, "field 'listStyleImageView'");
    view = finder.findRequiredView(source, R.id.grid_style_image, "field 'gridStyleImageView'");
    target.gridStyleImageView = finder.castView(view, R.id.grid_style_image, "field 'gridStyleImageView'");
    // The list button itself is never stored, only its click is routed, so the lookup description
    // names the method rather than a field.
    view = finder.findRequiredView(source, R.id.list_style, "method 'onClickListBtn'");
    view.setOnClickListener(new HeadListClickListener(target));

    view = finder.findRequiredView(source, R.id.grid_style, "method 'onClickGridBtn'");
    view.setOnClickListener(new HeadGridClickListener(target));
  }

  @Override public void unbind(T target) {

    target.listStyleImageView = null;
    target.gridStyleImageView = null;
  }

  /**
   * Keeps the target so a later tap can be forwarded to it; the clicked view argument is ignored.
   */
  public class HeadListClickListener implements View.OnClickListener {
    private T target;

    HeadListClickListener(T target) {
      this.target = target;
    }

    @Override public void onClick(View p0) {
      target.onClickListBtn();
    }
  }

  public class HeadGridClickListener implements View.OnClickListener {
    private T target;

    HeadGridClickListener(T target) {
      this.target = target;
    }

    @Override public void onClick(View p0) {
      target.onClickGridBtn();
    }
  }
}

/*
 * Binds the my-center fragment's name label and avatar image after the base binder's views. It
 * routes taps on four cells (head, my anway, my piece and about) to the matching fragment methods,
 * with one small listener class for each. Unbind clears only the two stored fields; the cell
 * listeners stay on their views and keep their fragment reference.
 */
package cn.gardeno.lofriend.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.base.BaseFragment$$ViewBinder;

public class MyCenterFragment$$ViewBinder<T extends MyCenterFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The name label is bound from the mycenter_login id, so the field name and the id differ;
    // both appear in the failure description.
    view = finder.findRequiredView(source, R.id.mycenter_login, "field 'username'");
    target.username = finder.castView(view, R.id.mycenter_login, "field 'username'");
    view = finder.findRequiredView(source, R.id.avatar_image, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar_image, "field 'avatar'");
    // The cells are not stored as fields, so each lookup exists only to attach a listener. A
    // layout missing any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.mycenter_head_cell, "method 'onClickHeadCell'");
    view.setOnClickListener(new MyCenterHeadClickListener(target));

    view = finder.findRequiredView(source, R.id.mycenter_myanway_cell, "method 'onClickMyAnwayCell'");
    view.setOnClickListener(new MyCenterAnwayClickListener(target));

    view = finder.findRequiredView(source, R.id.mycenter_mypiece_cell, "method 'onClickMyPieceCell'");
    view.setOnClickListener(new MyCenterPieceClickListener(target));

    view = finder.findRequiredView(source, R.id.mycenter_about_cell, "method 'onClickAboutCell'");
    view.setOnClickListener(new MyCenterAboutClickListener(target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.username = null;
    target.avatar = null;
  }

  /**
   * Each listener keeps the fragment and ignores the tapped view, so one listener instance maps to
   * exactly one handler.
   */
  public class MyCenterHeadClickListener implements View.OnClickListener {
    private T target;

    MyCenterHeadClickListener(T target) {
      this.target = target;
    }

    @Override public void onClick(View p0) {
      target.onClickHeadCell();
    }
  }

  public class MyCenterAnwayClickListener implements View.OnClickListener {
    private T target;

    MyCenterAnwayClickListener(T target) {
      this.target = target;
    }

    @Override public void onClick(View p0) {
      target.onClickMyAnwayCell();
    }
  }

  public class MyCenterPieceClickListener implements View.OnClickListener {
    private T target;

    MyCenterPieceClickListener(T target) {
      this.target = target;
    }

    @Override public void onClick(View p0) {
      target.onClickMyPieceCell();
    }
  }

  public class MyCenterAboutClickListener implements View.OnClickListener {
    private T target;

    MyCenterAboutClickListener(T target) {
      this.target = target;
    }

    @Override public void onClick(View p0) {
      target.onClickAboutCell();
    }
  }
}

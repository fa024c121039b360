/*
 * Wires ResetPasswordActivity's views to its fields and click handlers. bind looks up each id with
 * findRequiredView, which fails when the id is absent. It then casts the view into the matching
 * field and attaches listeners to the code and submit buttons. unbind clears the five view fields.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.base.BaseActivity$$ViewBinder;

public class ResetPasswordActivity$$ViewBinder<T extends cn.gardeno.lofriend.view.activity.ResetPasswordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so BaseActivity's bindings are in place before these.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mobile_edit, "field 'mobileEdit'");
    target.mobileEdit = finder.castView(view, R.id.mobile_edit, "field 'mobileEdit'");
    view = finder.findRequiredView(source, R.id.verify_edit, "field 'codeEdit'");
    target.codeEdit = finder.castView(view, R.id.verify_edit, "field 'codeEdit'");
    // A single lookup feeds both the codeBtn field and its click listener.
    view = finder.findRequiredView(source, R.id.send_verify_code_button, "field 'codeBtn' and method 'onClickCodeBtn'");
    target.codeBtn = finder.castView(view, R.id.send_verify_code_button, "field 'codeBtn'");
    view.setOnClickListener(new ResetPasswordCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.password_edit, "field 'passwordEdit'");
    target.passwordEdit = finder.castView(view, R.id.password_edit, "field 'passwordEdit'");
    view = finder.findRequiredView(source, R.id.password_confirm_edit, "field 'passwordEdit2'");
    target.passwordEdit2 = finder.castView(view, R.id.password_confirm_edit, "field 'passwordEdit2'");
    // The submit button is looked up only to attach its listener, so the activity keeps no field
    // for it.
    view = finder.findRequiredView(source, R.id.submit, "method 'onClickSubmit'");
    view.setOnClickListener(new ResetPasswordSubmitClickListener(this, target));
  }

  /**
   * Only the view fields are nulled; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mobileEdit = null;
    target.codeEdit = null;
    target.codeBtn = null;
    target.passwordEdit = null;
    target.passwordEdit2 = null;
  }
}

/*
 * Binds RegisterActivity's five text fields and the send-code button, and hooks clicks on the
 * send-code button and the submit view to listeners. unbind clears the six bound fields.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.base.BaseActivity$$ViewBinder;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Every lookup is required: a layout missing one of these ids makes bind fail with the quoted
    // description.
    target.mobileEdit = finder.castView(finder.findRequiredView(source, R.id.mobile_edit, "field 'mobileEdit'"), R.id.mobile_edit, "field 'mobileEdit'");
    target.codeEdit = finder.castView(finder.findRequiredView(source, R.id.verify_edit, "field 'codeEdit'"), R.id.verify_edit, "field 'codeEdit'");
    // The send-code button is both a field and a click source, so the one looked-up view is cast
    // into the field and also given the listener.
    view = finder.findRequiredView(source, R.id.send_verify_code_button, "field 'codeBtn' and method 'onClickCodeBtn'");
    target.codeBtn = finder.castView(view, R.id.send_verify_code_button, "field 'codeBtn'");
    view.setOnClickListener(new RegisterCodeClickListener(this, target));
    target.passwordEdit = finder.castView(finder.findRequiredView(source, R.id.password_edit, "field 'passwordEdit'"), R.id.password_edit, "field 'passwordEdit'");
    target.nicknameEdit = finder.castView(finder.findRequiredView(source, R.id.nickname_edit, "field 'nicknameEdit'"), R.id.nickname_edit, "field 'nicknameEdit'");
    target.passwordEdit2 = finder.castView(finder.findRequiredView(source, R.id.password_confirm_edit, "field 'passwordEdit2'"), R.id.password_confirm_edit, "field 'passwordEdit2'");
    // Submit is only a click source. No field holds it, so unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.submit, "method 'onClickSubmit'");
    view.setOnClickListener(new RegisterSubmitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mobileEdit = null;
    target.codeEdit = null;
    target.codeBtn = null;
    target.passwordEdit = null;
    target.nicknameEdit = null;
    target.passwordEdit2 = null;
  }
}

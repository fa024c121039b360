/*
 * Binds LoginActivity to its layout after the base binding. The mobile and password edit texts go
 * into mobileET and passwordET. Clicks on submit, login_reset_password and login_register go to
 * onClickSubmitBtn, onClickResetPassword and onClickRegister. Each listener is a
 * DebouncingOnClickListener, which drops repeat clicks arriving in quick succession, so a fast
 * double tap on submit does not start two logins.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.base.BaseActivity$$ViewBinder;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mobile_edit, "field 'mobileET'");
    target.mobileET = finder.castView(view, R.id.mobile_edit, "field 'mobileET'");
    view = finder.findRequiredView(source, R.id.password_edit, "field 'passwordET'");
    target.passwordET = finder.castView(view, R.id.password_edit, "field 'passwordET'");
    view = finder.findRequiredView(source, R.id.submit, "method 'onClickSubmitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickSubmitBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.login_reset_password, "method 'onClickResetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickResetPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.login_register, "method 'onClickRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickRegister();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the two fields are cleared here; the click listeners stay attached to their views.
    target.mobileET = null;
    target.passwordET = null;
  }
}

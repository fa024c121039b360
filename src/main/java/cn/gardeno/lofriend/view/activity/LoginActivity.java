/*
 * Collects a mobile number and a password and starts a login through UserApi, or opens the
 * reset-password or registration screen. On submit the mobile field is checked first, then the
 * password, and only the first empty field gets an error. When both are filled it shows the
 * loading indicator and hands the request to userApi.login with a LoginCallback bound to this
 * activity.
 */
package cn.gardeno.lofriend.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.api.UserApi;
import cn.gardeno.lofriend.base.BaseActivity;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.mobile_edit) public EditText mobileET;
    @Bind(R.id.password_edit) public EditText passwordET;

    private UserApi userApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Created in onCreate, so onClickSubmitBtn depends on onCreate having run first.
        userApi = new UserApi(this);
    }

    @OnClick(R.id.submit)
    public void onClickSubmitBtn() {
        String username = mobileET.getText().toString();
        String password = passwordET.getText().toString();
        // TextUtils.isEmpty only rejects zero-length text, so a field holding just spaces passes
        // and is sent as typed.
        if (TextUtils.isEmpty(username)) {
            mobileET.setError(getResources().getString(R.string.activity_login_error_mobile_empty));
        } else if (TextUtils.isEmpty(password)){
            passwordET.setError(getResources().getString(R.string.activity_login_error_password_empty));
        } else {
            // Nothing in this class hides the loading indicator again; that is left to the
            // callback.
            showLoading();
            userApi.login(username, password, new LoginCallback(this));
        }
    }

    @OnClick(R.id.login_reset_password)
    public void onClickResetPassword() {
        startActivity(new Intent().setClass(getActivity(), ResetPasswordActivity.class));
    }

    @OnClick(R.id.login_register)
    public void onClickRegister() {
        startActivity(new Intent().setClass(getActivity(), RegisterActivity.class));
    }
}

/*
 * Screen for resetting a password with an SMS code. The code button checks the mobile number and
 * asks UserApi to send a code for "reset_password". Submit validates the fields in order and calls
 * resetPassword. Both requests show the loading indicator and hand a callback to UserApi.
 * countdownHandler keeps the timer that disables codeBtn while a countdown runs; it acts only on
 * messages sent to it.
 */
package cn.gardeno.lofriend.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.api.UserApi;
import cn.gardeno.lofriend.base.BaseActivity;

public class ResetPasswordActivity extends BaseActivity {

    @Bind(R.id.mobile_edit)
    public EditText mobileEdit;

    @Bind(R.id.verify_edit)
    public EditText codeEdit;

    @Bind(R.id.send_verify_code_button)
    public Button codeBtn;

    @Bind(R.id.password_edit)
    public EditText passwordEdit;

    @Bind(R.id.password_confirm_edit)
    public EditText passwordEdit2;

    private UserApi accountService;

    /**
     * Created in onCreate; it is the only thing that disables or re-enables codeBtn.
     */
    Handler countdownHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        accountService = new UserApi(this);
        // A Handler made with no Looper uses the current one, here the main thread, so
        // handleMessage may safely change codeBtn.
        countdownHandler = new CountdownHandler();
    }

    @OnClick(R.id.submit)
    public void onClickSubmit() {
        String mobile = this.mobileEdit.getText().toString();
        String code = this.codeEdit.getText().toString();
        String password = this.passwordEdit.getText().toString();
        String password2 = this.passwordEdit2.getText().toString();

        // Checks stop at the first failure: that field gets the error and focus, and no request is
        // sent. Example: with a mobile number but an empty code, only codeEdit is marked.
        if (TextUtils.isEmpty(mobile)) {
            this.mobileEdit.setError("请输入手机号");
            this.mobileEdit.requestFocus();
        } else if (TextUtils.isEmpty(code)) {
            this.codeEdit.setError("请输入验证码");
            this.codeEdit.requestFocus();
        } else if (TextUtils.isEmpty(password)) {
            this.passwordEdit.setError("请输入密码");
            this.passwordEdit.requestFocus();
        } else if (!password.equals(password2)) {
            this.passwordEdit2.setError("密码不一致");
            this.passwordEdit2.requestFocus();
        } else {
            this.showLoading();
            this.accountService.resetPassword(mobile, code, password, new ResetPasswordSuccessCallback(this));
        }
    }

    // Message 1 starts the 60 second countdown on the code button, message 2 ticks it down
    private class CountdownHandler extends Handler {

        /**
         * Reset to 60 whenever message 1 arrives, so a restart always begins a full minute.
         */
        private int remainingSeconds = 60;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    remainingSeconds = 60;
                    ResetPasswordActivity.this.codeBtn.setEnabled(false);
                    ResetPasswordActivity.this.codeBtn.setText(String.format("%d秒", remainingSeconds));
                    // Each tick reposts the next one a second later; the chain runs only while
                    // seconds remain.
                    this.sendEmptyMessageDelayed(2, 1000);
                    break;
                case 2:
                    // Example: message 1 shows 60秒. The first tick shows 59秒, and so on; the 60th
                    // tick reaches 0, re-enables the button, restores its label and posts nothing
                    // more.
                    remainingSeconds--;

                    if (remainingSeconds == 0) {
                        ResetPasswordActivity.this.codeBtn.setEnabled(true);
                        ResetPasswordActivity.this.codeBtn.setText("发送验证码");
                    } else {
                        ResetPasswordActivity.this.codeBtn.setText(String.format("%d秒", remainingSeconds));
                        this.sendEmptyMessageDelayed(2, 1000);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @OnClick(R.id.send_verify_code_button)
    public void onClickCodeBtn() {
        // Only the mobile number is needed to request a code; the other fields are not checked
        // here.
        String mobile = this.mobileEdit.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            this.mobileEdit.setError("请输入手机号");
            this.mobileEdit.requestFocus();
        } else {
            this.showLoading();
            // This method does not disable codeBtn; only message 1 to countdownHandler starts the
            // countdown.
            this.accountService.sendSms(mobile, "reset_password", new ResetPasswordSmsCallback(this));
        }
    }
}

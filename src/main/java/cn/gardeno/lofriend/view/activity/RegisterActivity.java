/*
 * Collects registration details, checks them on the client and hands them to UserApi. A separate
 * button asks UserApi to send a verification code by SMS. onCreate creates the UserApi that both
 * click handlers call, and CountdownHandler drives the send-code button's cooldown through
 * messages 1 and 2.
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

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.mobile_edit)
    public EditText mobileEdit;

    @Bind(R.id.verify_edit)
    public EditText codeEdit;

    @Bind(R.id.nickname_edit)
    public EditText nicknameEdit;

    @Bind(R.id.password_edit)
    public EditText passwordEdit;

    @Bind(R.id.password_confirm_edit)
    public EditText passwordEdit2;

    @Bind(R.id.send_verify_code_button)
    public Button codeBtn;

    private UserApi userManager;

    @OnClick(R.id.submit)
    public void onClickSubmit() {
        String mobile = mobileEdit.getText().toString();
        String code = codeEdit.getText().toString();
        String nickname = nicknameEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        String password2 = passwordEdit2.getText().toString();

        // Checks run in field order and stop at the first failure, which gets an error and focus.
        // Nothing is sent until all of them pass.
        if (TextUtils.isEmpty(mobile)) {
            mobileEdit.setError("请输入手机号");
            mobileEdit.requestFocus();
        } else if (TextUtils.isEmpty(code)) {
            codeEdit.setError("请输入验证码");
            codeEdit.requestFocus();
        } else if (TextUtils.isEmpty(nickname)) {
            nicknameEdit.setError("请输入昵称");
            nicknameEdit.requestFocus();
        } else if (TextUtils.isEmpty(password)) {
            passwordEdit.setError("请输入密码");
            passwordEdit.requestFocus();
        } else if (TextUtils.isEmpty(password2) || !password2.equals(password)) {
            passwordEdit2.setError("密码不一致");
            passwordEdit2.requestFocus();
        } else {
            showLoading();

            // Values are sent as typed, without trimming.
            userManager.register(mobile, code, nickname, password, new
                    RegisterSuccessCallback(this));
        }
    }

    // message 1 starts a 60 second countdown on the code button, message 2 ticks it
    private class CountdownHandler extends Handler {
        private int secondsLeft = 60;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    secondsLeft = 60;
                    codeBtn.setEnabled(false);
                    codeBtn.setText(String.format("%d秒", secondsLeft));
                    // Worked through: message 1 shows 60秒 and disables the button. Each message 2
                    // one second later subtracts one, so after 60 ticks, about 60 seconds,
                    // secondsLeft reaches 0 and the button is enabled again with the send label.
                    sendEmptyMessageDelayed(2, 1000);
                    break;
                case 2:
                    secondsLeft--;
                    // At zero no further message 2 is posted, which ends the chain.
                    if (secondsLeft == 0) {
                        codeBtn.setEnabled(true);
                        codeBtn.setText("发送验证码");
                    } else {
                        codeBtn.setText(String.format("%d秒", secondsLeft));
                        sendEmptyMessageDelayed(2, 1000);
                    }
                    break;
            }
        }
    }

    Handler countdownHandler;

    @OnClick(R.id.send_verify_code_button)
    public void onClickCodeBtn() {
        String mobile = mobileEdit.getText().toString();
        // Only the mobile number is required to request a code; the other fields are not checked.
        if (TextUtils.isEmpty(mobile)) {
            mobileEdit.setError("请输入手机号");
            mobileEdit.requestFocus();
        } else {
            showLoading();
            // "register" is passed to UserApi as the SMS purpose.
            userManager.sendSms(mobile, "register", new RegisterSmsCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        userManager = new UserApi(this);
        // Handler's no-argument constructor binds to the calling thread's Looper, here the main
        // one, so handleMessage may touch codeBtn.
        countdownHandler = new CountdownHandler();
    }
}

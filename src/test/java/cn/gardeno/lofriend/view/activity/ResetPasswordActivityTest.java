package cn.gardeno.lofriend.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.gardeno.lofriend.AppTestBase;
import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.api.UserApi;
import cn.gardeno.lofriend.model.UserVO;
import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.util.UserSession;

import com.android.volley.VolleyError;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ResetPasswordActivityTest extends AppTestBase {

    static void fill(ResetPasswordActivity a, String mobile, String code, String password, String password2) {
        a.mobileEdit.setText(mobile);
        a.codeEdit.setText(code);
        a.passwordEdit.setText(password);
        a.passwordEdit2.setText(password2);
        click(a.findViewById(R.id.submit));
    }

    /** What the server answers to a login through the app's UserApi: the nickname or the error. */
    String login(String mobile, String password) throws Exception {
        final String[] reply = new String[1];
        new UserApi(RuntimeEnvironment.getApplication()).login(mobile, password, new ResponseListener<UserVO>() {
            @Override
            public void onResponse(UserVO user, String code, String msg) {
                reply[0] = user.nickname;
            }

            @Override
            public void onError(VolleyError error) {
                reply[0] = error.getMessage();
            }
        });
        waitFor(() -> reply[0] != null);
        return reply[0];
    }

    @Test
    public void resetFromTheProfileSetsTheNewPasswordAndEndsTheSession() throws Exception {
        register("13700000001", "小雨", "old-pw");
        UserActivity user = start(UserActivity.class, null);
        click(user.findViewById(R.id.change_password));
        final ResetPasswordActivity a = start(ResetPasswordActivity.class, shadowOf(user).getNextStartedActivity());

        a.mobileEdit.setText("13700000001");
        click(a.codeBtn);
        waitFor(() -> a.getString(R.string.sms_send_success).equals(lastToast()));
        assertEquals("60秒", a.codeBtn.getText().toString());

        fill(a, "13700000001", server.lastSmsCode("13700000001"), "new-pw", "new-pw");
        waitFor(a::isFinishing);
        assertFalse(UserSession.getInstance().isLoggedIn());
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());
        assertEquals("手机号或密码错误", login("13700000001", "old-pw"));
        assertEquals("小雨", login("13700000001", "new-pw"));
    }

    @Test
    public void fieldChecksAnUnknownMobileAndAWrongCodeAreRefused() throws Exception {
        register("13700000002", "小丁", "pw");
        LoginActivity login = start(LoginActivity.class, null);
        click(login.findViewById(R.id.login_reset_password));
        final ResetPasswordActivity a = start(ResetPasswordActivity.class, shadowOf(login).getNextStartedActivity());

        fill(a, "13700000002", "", "p", "p");
        assertEquals("请输入验证码", a.codeEdit.getError().toString());
        fill(a, "13700000002", "1", "", "");
        assertEquals("请输入密码", a.passwordEdit.getError().toString());
        fill(a, "13700000002", "1", "p", "q");
        assertEquals("密码不一致", a.passwordEdit2.getError().toString());
        assertNull(lastToast());

        a.mobileEdit.setText("13700000009");
        click(a.codeBtn);
        waitFor(() -> "该手机号未注册".equals(lastToast()));
        assertTrue(a.codeBtn.isEnabled());

        a.mobileEdit.setText("13700000002");
        click(a.codeBtn);
        waitFor(() -> server.lastSmsCode("13700000002") != null && a.getString(R.string.sms_send_success).equals(lastToast()));
        String wrong = server.lastSmsCode("13700000002").equals("000000") ? "000001" : "000000";
        fill(a, "13700000002", wrong, "p", "p");
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertFalse(a.isFinishing());
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals(View.GONE, a.loadingViewLayout.getVisibility());
    }
}

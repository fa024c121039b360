package cn.gardeno.lofriend.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import cn.gardeno.lofriend.AppTestBase;
import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.util.UserSession;

import org.junit.Test;

import java.time.Duration;

public class RegisterActivityTest extends AppTestBase {

    static void fill(RegisterActivity a, String mobile, String code, String nickname, String password, String password2) {
        a.mobileEdit.setText(mobile);
        a.codeEdit.setText(code);
        a.nicknameEdit.setText(nickname);
        a.passwordEdit.setText(password);
        a.passwordEdit2.setText(password2);
        click(a.findViewById(R.id.submit));
    }

    static String error(EditText edit) {
        return edit.getError() == null ? null : edit.getError().toString();
    }

    @Test
    public void registerFromLoginWithTheSmsCodeReturnsToAFreshMainScreen() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        click(login.findViewById(R.id.login_register));
        Intent next = shadowOf(login).getNextStartedActivity();
        final RegisterActivity a = start(RegisterActivity.class, next);

        a.mobileEdit.setText("13900000001");
        click(a.codeBtn);
        waitFor(() -> a.getString(R.string.sms_send_success).equals(lastToast()));
        assertEquals("60秒", a.codeBtn.getText().toString());
        assertFalse(a.codeBtn.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒", a.codeBtn.getText().toString());

        fill(a, "13900000001", server.lastSmsCode("13900000001"), "阿梅", "pw123456", "pw123456");
        waitFor(a::isFinishing);
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals("阿梅", UserSession.getInstance().user.nickname);
        assertEquals("13900000001", UserSession.getInstance().user.mobile);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("发送验证码", a.codeBtn.getText().toString());
        assertTrue(a.codeBtn.isEnabled());
        assertEquals("发送验证码", a.codeBtn.getText().toString());
    }

    @Test
    public void everyFieldIsCheckedInOrderAndThePasswordsMustMatch() {
        RegisterActivity a = start(RegisterActivity.class, null);
        click(a.codeBtn);
        assertEquals("请输入手机号", error(a.mobileEdit));

        a.mobileEdit.setError(null);
        fill(a, "", "1", "n", "p", "p");
        assertEquals("请输入手机号", error(a.mobileEdit));
        fill(a, "13900000002", "", "n", "p", "p");
        assertEquals("请输入验证码", error(a.codeEdit));
        fill(a, "13900000002", "1", "", "p", "p");
        assertEquals("请输入昵称", error(a.nicknameEdit));
        fill(a, "13900000002", "1", "n", "", "p");
        assertEquals("请输入密码", error(a.passwordEdit));
        fill(a, "13900000002", "1", "n", "p", "");
        assertEquals("密码不一致", error(a.passwordEdit2));
        a.passwordEdit2.setError(null);
        fill(a, "13900000002", "1", "n", "p", "q");
        assertEquals("密码不一致", error(a.passwordEdit2));
        assertEquals(View.GONE, a.loadingViewLayout.getVisibility());
        assertNull(lastToast());
    }

    @Test
    public void aWrongCodeOrARegisteredMobileShowsTheServersMessage() throws Exception {
        register("13900000003", "老王", "pw1");
        UserSession.getInstance().clear();
        final RegisterActivity a = start(RegisterActivity.class, null);
        a.mobileEdit.setText("13900000003");
        click(a.codeBtn);
        waitFor(() -> "该手机号已注册".equals(lastToast()));
        assertTrue(a.codeBtn.isEnabled());
        assertEquals(View.GONE, a.loadingViewLayout.getVisibility());

        a.mobileEdit.setText("13900000004");
        click(a.codeBtn);
        waitFor(() -> a.getString(R.string.sms_send_success).equals(lastToast()));
        String wrong = server.lastSmsCode("13900000004").equals("000000") ? "000001" : "000000";
        fill(a, "13900000004", wrong, "小新", "pw2", "pw2");
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertFalse(a.isFinishing());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }
}

/*
 * Tests the login screen from three sides: reaching it from the my-center tab and returning,
 * refusing empty fields on the client, and staying put when the server rejects the password.
 * fill() types both fields, presses submit and idles the main looper, so client-side checks and
 * posted UI work finish before the asserts. Server replies come later and are awaited with
 * waitFor. Each test registers an account and then clears the session, so the login has to go
 * through the screen.
 */
package cn.gardeno.lofriend.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.gardeno.lofriend.AppTestBase;
import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.util.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LoginActivityTest extends AppTestBase {

    static void fill(LoginActivity login, String mobile, String password) {
        login.mobileET.setText(mobile);
        login.passwordET.setText(password);
        login.findViewById(R.id.submit).performClick();
        // Idling runs only work already posted to the main thread. A network reply may still be
        // pending afterwards.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginFromMyCenterStoresTheUserAndShowsTheNickname() throws Exception {
        register("13800000001", "小林", "secret1");
        // Clearing the session after registering means the my-center tab starts out showing the
        // login prompt.
        UserSession.getInstance().clear();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        activity.findViewById(R.id.tabbar_item_mycenter_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.activity_mycenter_label_login), text(activity.getWindow().getDecorView(), R.id.mycenter_login));

        activity.findViewById(R.id.mycenter_head_cell).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Pausing and stopping the main screen mirrors it being covered by LoginActivity. The
        // restart and resume at the end let it show the new nickname.
        main.pause().stop();

        final LoginActivity login = start(LoginActivity.class, next);
        fill(login, "13800000001", "secret1");
        waitFor(login::isFinishing);
        assertEquals("小林", UserSession.getInstance().user.nickname);
        // The stored token is 32 characters long.
        assertEquals(32, UserSession.getInstance().token.length());

        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("小林", text(activity.getWindow().getDecorView(), R.id.mycenter_login));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        LoginActivity login = start(LoginActivity.class, null);
        fill(login, "", "secret1");
        assertEquals(login.getString(R.string.activity_login_error_mobile_empty), login.mobileET.getError().toString());
        // Validation stops at the first empty field, so the password error stays unset while the
        // mobile number is missing.
        assertNull(login.passwordET.getError());

        fill(login, "13800000001", "");
        assertEquals(login.getString(R.string.activity_login_error_password_empty), login.passwordET.getError().toString());
        // The loading overlay never appears, which shows that no request was sent.
        assertEquals(View.GONE, login.loadingViewLayout.getVisibility());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        register("13800000002", "小周", "secret2");
        UserSession.getInstance().clear();
        final LoginActivity login = start(LoginActivity.class, null);
        fill(login, "13800000002", "wrong");
        waitFor(() -> "手机号或密码错误".equals(lastToast()));
        // The screen stays open and logged out after the server's error toast.
        assertFalse(login.isFinishing());
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals(View.GONE, login.loadingViewLayout.getVisibility());
    }
}

/*
 * Shared setup and helpers for the app's Robolectric tests. Before each test, static state left by
 * earlier tests is reset, a fresh server is started and the session is emptied; after each test
 * the server stops. The helpers drive the main looper, because network replies are delivered only
 * when it is idled: waitFor polls, start and click idle once, and register chains two API calls
 * through waitFor.
 */
package cn.gardeno.lofriend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;

import cn.gardeno.lofriend.api.UserApi;
import cn.gardeno.lofriend.model.UserRelatedIdVO;
import cn.gardeno.lofriend.network.ApiRequest;
import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.util.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.ApiServer;

/**
 * Each test gets a fresh replacement server on loopback (seeded anew), the app's base URL pointed
 * at it, and a logged-out session.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife's debounce flag is static; a test that ends right after a click leaves it off.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // The broadcast manager is static too: the screens of earlier tests would still get LOGIN_STATE_CHANGED.
        java.lang.reflect.Field manager = android.support.v4.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        manager.setAccessible(true);
        // With the singleton cleared, the next getInstance builds a new manager, which drops the
        // receivers registered by earlier screens.
        manager.set(null, null);
        // The server must be up and the base URL set before any screen starts, or the first
        // requests would go elsewhere.
        server = ApiServer.start(0);
        ApiRequest.baseUrl = server.baseUrl();
        UserSession.getInstance().clear();
        // A new ids object means no like or collection ids from an earlier test remain.
        UserSession.getInstance().userRelatedIds = new UserRelatedIdVO();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: replies arrive on other threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The 15-second limit turns a reply that never comes into an AssertionError instead of a
        // hung test.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling before the first check runs callbacks that are already posted, so a condition
            // that is already true costs no sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** Registers a new user through the app's UserApi (the code read from the server's hook). */
    protected void register(final String mobile, String nickname, String password) throws Exception {
        UserApi api = new UserApi(RuntimeEnvironment.getApplication());
        // A one-element array lets the anonymous listener store the reply. The same listener
        // serves both calls, so reply[0] is reset between them.
        final Object[] reply = new Object[1];
        ResponseListener listener = new ResponseListener<Object>() {
            @Override
            public void onResponse(Object data, String code, String msg) {
                reply[0] = data;
            }

            @Override
            public void onError(VolleyError error) {
                throw new AssertionError(error);
            }
        };
        api.sendSms(mobile, "register", listener);
        // Waits for both the SMS reply and the code the server recorded for this number; that code
        // is then passed to register.
        waitFor(() -> server.lastSmsCode(mobile) != null && reply[0] != null);
        reply[0] = null;
        api.register(mobile, server.lastSmsCode(mobile), nickname, password, listener);
        waitFor(() -> reply[0] != null);
    }

    protected static <T extends Activity> T start(Class<T> type, android.content.Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // The extra idle runs work that was posted during setup before the activity is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** A click, then the looper runs (ButterKnife takes a click only once the looper has run). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a user's finger does: the spinner shows, then the layout calls the listener it was given. */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        // The layout's listener field is private; reading it reaches whatever the screen
        // registered as its refresh listener.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is turned on first so the screen's handler starts from the same state as
        // after a real pull, and a test can then check that it was cleared.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}

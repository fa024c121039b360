/*
 * Runs the app under Robolectric against a local server for a person to look at, not to assert
 * anything. The settings come from system properties. The chosen activity is built and set up, and
 * the main looper is pumped until the time runs out. The visible texts of the window are then
 * printed depth-first, and the server is stopped only after printing.
 */
package cn.gardeno.lofriend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.gardeno.lofriend.network.ApiRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The app's start on this machine, where Robolectric is the device: the replacement server starts
 * on loopback (-Dport, default any free port) and the base URL points at it; the Application is
 * created, then the launcher activity (or -Dactivity=<simple name of a screen>, with string extras
 * from -Dextra.<name>=<value>) goes through create, start and resume. The main looper runs for a
 * few seconds (-Dseconds) and the texts on the screen (a tall one, to show several rows) are printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class AppStart {
    @Test
    public void start() throws Exception {
        // Port 0 asks for any free port; the address actually used is read back through baseUrl().
        ApiServer server = ApiServer.start(Integer.getInteger("port", 0));
        // This is set before any activity is built, so the app's first requests already go to this
        // server.
        ApiRequest.baseUrl = server.baseUrl();
        System.out.println("server: " + server.baseUrl());
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String name = System.getProperty("activity");
        if (name != null) {
            // The property is a simple class name with the package prefixed, so
            // -Dactivity=WebActivity opens cn.gardeno.lofriend.view.activity.WebActivity.
            intent = new Intent().setClassName(app, "cn.gardeno.lofriend.view.activity." + name);
        }
        for (String key : System.getProperties().stringPropertyNames()) {
            // The six characters of "extra." are stripped, so -Dextra.url=x becomes the string
            // extra "url" with value x.
            if (key.startsWith("extra.")) intent.putExtra(key.substring(6), System.getProperty(key));
        }
        // The class is loaded from the intent's component, so both the launcher path and the
        // -Dactivity path end here. A name that is not an Activity fails at asSubclass.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("seconds", 3);
        // Idling repeatedly lets replies from background threads be delivered on the main thread.
        // With the default of 3 seconds, the loop runs at most about 150 rounds of 20 ms.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    private static void print(View view) {
        // Invisible and gone views are skipped together with all of their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}

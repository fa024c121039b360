/*
 * Tests the About screen's version label and its check-update action. Each check sets the update
 * reply through the UmengUpdateAgent setting property, taps the check row, confirms the loading
 * view appears at once and waits for it to go. The outcome is then read from the latest toast or
 * from the next started activity.
 */
package cn.gardeno.lofriend.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.gardeno.lofriend.AppTestBase;
import cn.gardeno.lofriend.R;

import com.umeng.update.UmengUpdateAgent;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The About screen; the update server's answer is the stand-in's setting (installed versionCode 1). */
public class AboutActivityTest extends AppTestBase {
    private AboutActivity about;

    @After
    public void clearSetting() {
        // The property is process-wide, so it is cleared after each test.
        System.clearProperty(UmengUpdateAgent.SETTING);
    }

    /** Taps "check update" with that answer published and waits for the loading view to go. */
    private void check(String published) throws Exception {
        if (published == null) System.clearProperty(UmengUpdateAgent.SETTING);
        else System.setProperty(UmengUpdateAgent.SETTING, published);
        // Old started intents are cleared so that a later getNextStartedActivity sees only this
        // check's result.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        about.findViewById(R.id.check_update_layout).performClick();
        // The loading view is checked right after the click, before the looper has run, so no
        // reply can have hidden it yet.
        assertEquals(View.VISIBLE, about.findViewById(R.id.loadingview_layout).getVisibility());
        waitFor(() -> about.findViewById(R.id.loadingview_layout).getVisibility() == View.GONE);
    }

    @Test
    public void showsTheInstalledVersion() {
        about = start(AboutActivity.class, null);
        // The label is the check-update format string with the installed versionName 1.0 filled
        // in.
        assertEquals(about.getString(R.string.activity_setting_check_update, "1.0"), text(about.getWindow().getDecorView(), R.id.check_update_text));
    }

    @Test
    public void checkUpdateAnswersTimeoutNoUpdateOrTheUpdateDialog() throws Exception {
        about = start(AboutActivity.class, null);
        // With nothing published, the check ends with the timeout toast.
        check(null);
        assertEquals(about.getString(R.string.umeng_update_timeout), lastToast());
        // An equal versionCode gives the no-update toast and starts no dialog.
        check("1;1.0;当前版本");
        assertEquals(about.getString(R.string.umeng_update_no), lastToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // versionCode 3 is newer than 1, so an intent for the dialog activity is started.
        check("3;1.2;新增收藏分组");
        Intent offer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UmengUpdateAgent.DialogActivity.class.getName(), offer.getComponent().getClassName());
        // The started intent is only recorded, not run, so the dialog activity is built from it
        // here to make the dialog appear.
        Robolectric.buildActivity(UmengUpdateAgent.DialogActivity.class, offer).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog shows the published note as its message and the version name as its title.
        assertEquals("新增收藏分组", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("1.2", shadowOf(dialog).getTitle().toString());
    }
}

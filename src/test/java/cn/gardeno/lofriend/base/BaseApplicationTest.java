/*
 * Tests the Application's start-up by running onCreate again with a chosen update reply placed in
 * the UmengUpdateAgent setting property. The test then checks that the data folder exists and
 * which activity, if any, was started.
 */
package cn.gardeno.lofriend.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import cn.gardeno.lofriend.AppTestBase;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The start-up work of the Application (the installed versionCode is 1). */
public class BaseApplicationTest extends AppTestBase {
    @After
    public void clearSetting() {
        // System properties are process-wide, so the setting is cleared after every test.
        System.clearProperty(UmengUpdateAgent.SETTING);
    }

    /** Starts the application's work again, as a new process would, and returns what it opened. */
    private static Intent startUp(String published) throws Exception {
        if (published == null) System.clearProperty(UmengUpdateAgent.SETTING);
        else System.setProperty(UmengUpdateAgent.SETTING, published);
        // Clearing earlier started activities makes the returned intent belong to this start-up
        // alone.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        File data = new File(Environment.getExternalStorageDirectory(), "lofriend/data");
        // The folder is deleted first so that the assertion below shows onCreate created it.
        data.delete();
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(data.isDirectory());
        // A condition that is always true idles the looper once, delivering any update reply
        // before the started activity is read.
        waitFor(() -> true);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void startUpMakesTheDataFolderAndShowsTheUpdateDialogOnlyForANewerVersion() throws Exception {
        assertNull(startUp(null)); // no update server answers
        // A published versionCode equal to the installed 1 opens nothing; the next line publishes
        // 2, which is newer and opens the dialog with version 1.1.
        assertNull(startUp("1;1.0;当前版本"));
        Intent dialog = startUp("2;1.1;修复了一些问题");
        assertEquals(UmengUpdateAgent.DialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals("1.1", ((UpdateResponse) dialog.getSerializableExtra("info")).version);
    }
}

/*
 * Opens MainActivity's My Center tab through a kept ActivityController and checks where each cell
 * leads. While logged out, every cell but About starts LoginActivity; after register the tab shows
 * the nickname and its cells start their own screens. The controller is kept so the second test
 * can pause and resume the same activity once the session has changed.
 */
package cn.gardeno.lofriend.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cn.gardeno.lofriend.AppTestBase;
import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.view.activity.AboutActivity;
import cn.gardeno.lofriend.view.activity.LoginActivity;
import cn.gardeno.lofriend.view.activity.MainActivity;
import cn.gardeno.lofriend.view.activity.MyAnwayActivity;
import cn.gardeno.lofriend.view.activity.MyPieceActivity;
import cn.gardeno.lofriend.view.activity.UserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MyCenterFragmentTest extends AppTestBase {
    /**
     * Set by openMyCenterTab; the login test needs it to pause and resume the activity the tab
     * lives in.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity openMyCenterTab() throws Exception {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // tab bar can be clicked at once.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tabbar_item_mycenter_layout).performClick();
        // The wait ends once the My Center tab's view is inflated and can be found.
        waitFor(() -> main.findViewById(R.id.mycenter_login) != null);
        return main;
    }

    /** Clicks the cell and returns the class of the screen it started. */
    private static String opens(Activity main, int cell) throws Exception {
        main.findViewById(cell).performClick();
        waitFor(() -> true);
        // getNextStartedActivity removes the intent it returns, so each call sees only the screen
        // its own click started; it gives null, and this line then throws, if the click started
        // none.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutShowsTheLoginPromptAndItsCellsOpenLoginButAboutOpens() throws Exception {
        MainActivity main = openMyCenterTab();
        assertEquals(main.getString(R.string.activity_mycenter_label_login), text(main.getWindow().getDecorView(), R.id.mycenter_login));
        assertEquals(LoginActivity.class.getName(), opens(main, R.id.mycenter_head_cell));
        assertEquals(LoginActivity.class.getName(), opens(main, R.id.mycenter_myanway_cell));
        assertEquals(LoginActivity.class.getName(), opens(main, R.id.mycenter_mypiece_cell));
        assertEquals(AboutActivity.class.getName(), opens(main, R.id.mycenter_about_cell));
    }

    @Test
    public void afterLoginShowsTheNicknameAndItsCellsOpenTheirScreens() throws Exception {
        MainActivity main = openMyCenterTab();
        register("13800138007", "小暖", "secret1");
        // Coming back from the login screen resumes the tab, which reads the session again.
        controller.pause().resume();
        waitFor(() -> true);
        assertEquals("小暖", text(main.getWindow().getDecorView(), R.id.mycenter_login));
        assertEquals(UserActivity.class.getName(), opens(main, R.id.mycenter_head_cell));
        assertEquals(MyAnwayActivity.class.getName(), opens(main, R.id.mycenter_myanway_cell));
        assertEquals(MyPieceActivity.class.getName(), opens(main, R.id.mycenter_mypiece_cell));
    }
}

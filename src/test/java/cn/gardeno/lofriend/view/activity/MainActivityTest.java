/*
 * Tests the main screen's two tabs and its back key. At start, the home fragment sits in the
 * content container and its tab label has the selected colour. Tapping the my-center tab adds a
 * MyCenterFragment, hides home and swaps the label colours. Tapping home again shows the same
 * fragment instances rather than new ones. The first back press only shows a toast and sets the
 * static exitPending flag. The test resets that flag in a finally block, because it outlives the
 * activity.
 */
package cn.gardeno.lofriend.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.gardeno.lofriend.AppTestBase;
import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.view.fragment.HomeFragment;
import cn.gardeno.lofriend.view.fragment.MyCenterFragment;

import org.junit.Test;

/** The main screen: its two tabs and its back key. */
public class MainActivityTest extends AppTestBase {
    @Test
    public void startsWithBothTabsAndHomeSelected() throws Exception {
        MainActivity activity = start(MainActivity.class, null);
        TextView home = activity.findViewById(R.id.tabbar_item_home_layout).findViewById(R.id.tabbar_item_text);
        TextView mine = activity.findViewById(R.id.tabbar_item_mycenter_layout).findViewById(R.id.tabbar_item_text);
        assertEquals(activity.getResources().getColor(R.color.tabbar_item_text_selected), home.getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.tabbar_item_text), mine.getCurrentTextColor());
        // Before any tab is tapped, the fragment in the content container is the home fragment.
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content).isVisible());
    }

    private static int tabColor(MainActivity activity, int tab) {
        // Reads the label colour of one tab's layout: the selected colour marks the current tab.
        return ((TextView) activity.findViewById(tab).findViewById(R.id.tabbar_item_text)).getCurrentTextColor();
    }

    private static Fragment mine(MainActivity activity) {
        // The fragment is found by type because the container id alone cannot tell the two tabs
        // apart. It returns null until the my-center tab has been opened once.
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (f instanceof MyCenterFragment) return f;
        }
        return null;
    }

    @Test
    public void tabsSwitchBetweenHomeAndMyCenterKeepingEachFragment() throws Exception {
        MainActivity activity = start(MainActivity.class, null);
        Fragment home = activity.getFragmentManager().findFragmentById(R.id.content);
        assertTrue(home instanceof HomeFragment);

        activity.findViewById(R.id.tabbar_item_mycenter_layout).performClick();
        // The fragment transaction may be committed later, so the test waits until the fragment
        // exists.
        waitFor(() -> mine(activity) != null);
        Fragment mine = mine(activity);
        assertTrue(mine.isVisible());
        assertTrue(home.isHidden());
        assertEquals(activity.getResources().getColor(R.color.tabbar_item_text_selected), tabColor(activity, R.id.tabbar_item_mycenter_layout));
        assertEquals(activity.getResources().getColor(R.color.tabbar_item_text), tabColor(activity, R.id.tabbar_item_home_layout));
        // With no session, the my-center tab shows the login label.
        assertEquals(activity.getString(R.string.activity_mycenter_label_login), ((TextView) mine.getView().findViewById(R.id.mycenter_login)).getText().toString());

        activity.findViewById(R.id.tabbar_item_home_layout).performClick();
        waitFor(() -> home.isVisible());
        assertTrue(mine.isHidden());
        // The same instance proves that switching tabs hides and shows fragments without
        // recreating them.
        assertSame(mine, mine(activity));
        assertEquals(activity.getResources().getColor(R.color.tabbar_item_text_selected), tabColor(activity, R.id.tabbar_item_home_layout));
    }

    @Test
    public void firstBackPressAsksToPressAgainAndOtherKeysPassOn() throws Exception {
        MainActivity activity = start(MainActivity.class, null);
        try {
            // Only the key-down event is sent, and the prompt already appears from that.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals("再按一次退出", lastToast());
            assertFalse(activity.isFinishing());
            // Keys other than back are not consumed: onKeyDown returns false.
            assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        } finally {
            MainActivity.exitPending = false; // a second press in this JVM would end it
        }
    }
}

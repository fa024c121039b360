package cn.gardeno.lofriend.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import cn.gardeno.lofriend.AppTestBase;
import cn.gardeno.lofriend.R;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {
    @Test
    public void startsWithBothTabsAndHomeSelected() throws Exception {
        MainActivity activity = start(MainActivity.class, null);
        TextView home = activity.findViewById(R.id.tabbar_item_home_layout).findViewById(R.id.tabbar_item_text);
        TextView mine = activity.findViewById(R.id.tabbar_item_mycenter_layout).findViewById(R.id.tabbar_item_text);
        assertEquals(activity.getResources().getColor(R.color.tabbar_item_text_selected), home.getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.tabbar_item_text), mine.getCurrentTextColor());
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content).isVisible());
    }
}

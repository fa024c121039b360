/*
 * Tests the style-choosing screen under Robolectric, starting it with one already-chosen style
 * passed in the "styles" extra. The test waits for the server's first page of ten styles and
 * checks which rows are ticked by their title colour. It draws row 9 to load the next page, ticks
 * and unticks rows by tapping, and then reads the list handed back in the result intent. Both
 * helpers build a fresh row from the adapter, so they read the adapter's selection state without
 * the ListView needing a layout pass.
 */
package cn.gardeno.lofriend.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.gardeno.lofriend.AppTestBase;
import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.model.StyleVO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

public class ChooseStyleActivityTest extends AppTestBase {
    /**
     * The row is built with a null convertView, so its colour reflects the adapter's current
     * ticks: the theme colour means ticked and color_44 means not ticked.
     */
    private static int rowColour(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.item_title)).getCurrentTextColor();
    }

    private static void tap(ListView list, int position) {
        // The freshly built row is passed as the clicked view, and the position is also passed as
        // the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void listsServerStylesWithPagingTicksAndReturnsThem() throws Exception {
        StyleVO given = new StyleVO();
        given.id = 2;
        given.title = "韩系";
        ArrayList<StyleVO> styles = new ArrayList<>();
        styles.add(given);
        final ChooseStyleActivity activity = start(ChooseStyleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseStyleActivity.class).putExtra("styles", styles));
        final ListView list = activity.listView;
        // The first page holds ten styles, and the count settles at 10 once the reply is in.
        waitFor(() -> list.getCount() == 10);
        assertEquals("日系", ((StyleVO) list.getAdapter().getItem(0)).title);
        int theme = activity.getResources().getColor(R.color.theme);
        int plain = activity.getResources().getColor(R.color.color_44);
        assertEquals(plain, rowColour(list, 0));
        assertEquals(theme, rowColour(list, 1)); // the style the editor passed in

        // drawing the last row of the page loads the next one
        list.getAdapter().getView(9, null, list);
        // Ten plus a second page of three gives 13, so the server holds 13 styles.
        waitFor(() -> list.getCount() == 13);
        assertEquals(View.GONE, activity.loadingViewLayout.getVisibility());

        tap(list, 0);
        tap(list, 12);
        // After these taps, row 0 (id 1) and row 12 (id 13) are ticked and the given style (id 2)
        // is unticked.
        tap(list, 1); // unticks the given one, matched by id
        assertEquals(theme, rowColour(list, 0));
        assertEquals(plain, rowColour(list, 1));

        activity.findViewById(R.id.done_layout).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<StyleVO> back = (ArrayList<StyleVO>) shadowOf(activity).getResultIntent().getSerializableExtra("styles");
        // The result keeps the tap order, row 0 before row 12, and no longer holds the given id 2.
        assertEquals(2, back.size());
        assertEquals(1, back.get(0).id);
        assertEquals(13, back.get(1).id);
    }
}

/*
 * Tests the screen of collected outfits. collect() collects outfits one at a time through AnwayApi
 * and waits for each reply, so the server records them in a known order. The list shows them
 * newest first. Each test registers an account first, so the calls run with a session. The helpers
 * check edit mode as a whole: the adapter flag, the four header layouts and, on leaving, an empty
 * selection.
 */
package cn.gardeno.lofriend.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.gardeno.lofriend.AppTestBase;
import cn.gardeno.lofriend.api.AnwayApi;
import cn.gardeno.lofriend.model.Outfit;
import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.util.UserSession;

import com.android.volley.VolleyError;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class MyAnwayActivityTest extends AppTestBase {

    /** Collects the outfits one by one through the app's own toggle. */
    private void collect(String... outfitIds) throws Exception {
        AnwayApi api = new AnwayApi(RuntimeEnvironment.getApplication());
        for (String id : outfitIds) {
            // A one-element array lets the anonymous listener set a flag that the wait lambda can
            // read.
            final boolean[] done = new boolean[1];
            api.toggleCollection(id, new ResponseListener<cn.gardeno.lofriend.model.BaseModel>() {
                public void onResponse(cn.gardeno.lofriend.model.BaseModel m, String code, String msg) {
                    done[0] = true;
                }

                public void onError(VolleyError error) {
                    // Any error reply fails the test by throwing.
                    throw new AssertionError(error);
                }
            });
            // Waiting before the next id fixes the collection order, which fixes the order of the
            // list.
            waitFor(() -> done[0]);
        }
    }

    static String id(MyAnwayActivity a, int position) {
        return ((Outfit) a.adapter.getItem(position)).id;
    }

    static boolean inEditMode(MyAnwayActivity a) {
        // In edit mode, edit and back are hidden while done and delete are shown.
        return a.adapter.isEditMode() && a.editLayout.getVisibility() == View.GONE
                && a.backLayout.getVisibility() == View.GONE && a.doneLayout.getVisibility() == View.VISIBLE
                && a.deleteLayout.getVisibility() == View.VISIBLE;
    }

    static boolean leftEditMode(MyAnwayActivity a) {
        // Leaving edit mode restores the header and also empties selectedIds.
        return !a.adapter.isEditMode() && a.editLayout.getVisibility() == View.VISIBLE
                && a.backLayout.getVisibility() == View.VISIBLE && a.doneLayout.getVisibility() == View.GONE
                && a.deleteLayout.getVisibility() == View.GONE && a.selectedIds.isEmpty();
    }

    @Test
    public void showsCollectedOutfitsWithPagingAndRefreshAndATapOpensTheDetail() throws Exception {
        register("13800138001", "收藏家", "secret1");
        collect("15", "14", "13", "12", "11", "10", "9", "8", "7", "6", "5");
        final MyAnwayActivity a = start(MyAnwayActivity.class, null);
        // Drawing the tenth cell of the first page asks for the second page.
        waitFor(() -> a.adapter.getCount() == 11 && !a.collectionService.isLoading);
        // Newest first: the last outfit collected, "5", is at position 0, and the first, "15", is
        // at position 10.
        assertEquals("5", id(a, 0));
        assertEquals("15", id(a, 10));
        assertEquals(View.GONE, a.loadingViewLayout.getVisibility());

        collect("4");
        pull(a.swipeRefreshLayout);
        // A refresh starts again from the first page, so the newly collected "4" is on top and the
        // count is 12.
        waitFor(() -> a.adapter.getCount() == 12 && !a.collectionService.isLoading);
        assertEquals("4", id(a, 0));
        assertFalse(a.swipeRefreshLayout.isRefreshing());

        // A null view is enough, and position 1 holds outfit "5".
        a.gridView.performItemClick(null, 1, 1);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5", detail.getStringExtra("id"));
    }

    @Test
    public void editModeDeletesTheTickedOutfitsAndTheListReloadsWithoutThem() throws Exception {
        register("13800138001", "收藏家", "secret1");
        collect("15", "14", "13");
        final MyAnwayActivity a = start(MyAnwayActivity.class, null);
        waitFor(() -> a.adapter.getCount() == 3);

        click(a.editLayout);
        assertTrue(inEditMode(a));
        a.gridView.performItemClick(null, 0, 0);
        a.gridView.performItemClick(null, 2, 2);
        a.gridView.performItemClick(null, 2, 2);
        a.gridView.performItemClick(null, 1, 1);
        // Positions hold 13, 14 and 15. Tapping 0, 2, 2 and 1 ticks 13, ticks and unticks 15, then
        // ticks 14, so the selection keeps tap order.
        assertEquals(Arrays.asList("13", "14"), a.selectedIds);
        // In edit mode, a tap ticks the outfit and does not open its detail.
        assertNull(shadowOf(a).getNextStartedActivity());

        click(a.deleteLayout);
        waitFor(() -> a.adapter.getCount() == 1 && !a.collectionService.isLoading);
        assertEquals("15", id(a, 0));
        assertTrue(leftEditMode(a));
        // After the delete, the session's collected ids hold only the remaining outfit.
        assertEquals(Arrays.asList("15"), UserSession.getInstance().userRelatedIds.anway_collection_ids);
    }

    @Test
    public void doneAndDeleteWithNothingTickedLeaveEditModeWithoutARequest() throws Exception {
        register("13800138001", "收藏家", "secret1");
        collect("15", "14");
        final MyAnwayActivity a = start(MyAnwayActivity.class, null);
        waitFor(() -> a.adapter.getCount() == 2);

        click(a.editLayout);
        a.gridView.performItemClick(null, 0, 0);
        // Done discards the tick and leaves edit mode without deleting anything.
        click(a.doneLayout);
        assertTrue(leftEditMode(a));

        click(a.editLayout);
        click(a.deleteLayout);
        // Delete with nothing ticked only leaves edit mode, and waiting once lets any posted work
        // run before the checks.
        waitFor(() -> true);
        assertTrue(leftEditMode(a));
        assertEquals(View.GONE, a.loadingViewLayout.getVisibility());
        assertEquals(2, a.adapter.getCount());
        // Both the list and the session keep their two outfits, which shows that no request was
        // made.
        assertEquals(2, UserSession.getInstance().userRelatedIds.anway_collection_ids.size());
    }

    @Test
    public void anEndedSessionFailsTheDeleteAndTheRefreshWithoutLockingTheScreen() throws Exception {
        register("13800138001", "收藏家", "secret1");
        collect("15", "14");
        final MyAnwayActivity a = start(MyAnwayActivity.class, null);
        waitFor(() -> a.adapter.getCount() == 2);
        server.expireTokens();

        click(a.editLayout);
        a.gridView.performItemClick(null, 0, 0);
        click(a.deleteLayout);
        // The failed delete hides the overlay but keeps edit mode and the tick on position 0
        // (outfit "14"), and it ends the session.
        waitFor(() -> a.loadingViewLayout.getVisibility() == View.GONE);
        assertEquals("登录已失效，请重新登录", lastToast());
        assertTrue(inEditMode(a));
        assertEquals(Arrays.asList("14"), a.selectedIds);
        assertFalse(UserSession.getInstance().isLoggedIn());

        pull(a.swipeRefreshLayout);
        waitFor(() -> !a.collectionService.isLoading);
        // A refresh without a session still ends its spinner and overlay.
        assertFalse(a.swipeRefreshLayout.isRefreshing());
        assertEquals(View.GONE, a.loadingViewLayout.getVisibility());
    }
}

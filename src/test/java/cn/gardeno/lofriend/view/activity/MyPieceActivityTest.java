/*
 * Tests the screen of collected pieces, which pages and refreshes like the outfit screen, but a
 * tap outside edit mode does nothing. Reply is a generic listener for the app's own calls: await()
 * polls until a reply arrives, and an error fails the test. collect() uses it to collect pieces in
 * order, newest ending up first. The first test creates three extra pieces through
 * PieceRequest.submit, so that eleven collected pieces need a second page.
 */
package cn.gardeno.lofriend.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import cn.gardeno.lofriend.AppTestBase;
import cn.gardeno.lofriend.api.AnwayApi;
import cn.gardeno.lofriend.model.BaseModel;
import cn.gardeno.lofriend.model.Piece;
import cn.gardeno.lofriend.model.PieceUrlVO;
import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.request.PieceRequest;
import cn.gardeno.lofriend.util.UserSession;

import com.android.volley.VolleyError;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyPieceActivityTest extends AppTestBase {

    /** Waits for one reply of the app's own calls; an error fails the test. */
    static class Reply<T> implements ResponseListener<T> {
        /**
         * Both fields are set by onResponse, and await() reads them after done turns true.
         */
        T data;
        boolean done;

        public void onResponse(T data, String code, String msg) {
            this.data = data;
            done = true;
        }

        public void onError(VolleyError error) {
            throw new AssertionError(error);
        }

        /**
         * Returns whatever data the reply carried, which may be null.
         */
        T await() throws Exception {
            waitFor(() -> done);
            return data;
        }
    }

    /** Collects the pieces one by one through the app's own toggle. */
    private void collect(List<String> pieceIds) throws Exception {
        AnwayApi api = new AnwayApi(RuntimeEnvironment.getApplication());
        for (String id : pieceIds) {
            Reply<BaseModel> reply = new Reply<>();
            // Each collection finishes before the next starts, so the list order matches the order
            // given.
            api.togglePieceCollection(id, reply);
            reply.await();
        }
    }

    static boolean leftEditMode(MyPieceActivity a) {
        return !a.adapter.isEditMode() && a.editLayout.getVisibility() == View.VISIBLE
                && a.backLayout.getVisibility() == View.VISIBLE && a.doneLayout.getVisibility() == View.GONE
                && a.deleteLayout.getVisibility() == View.GONE && a.selectedIds.isEmpty();
    }

    static String id(MyPieceActivity a, int position) {
        return ((Piece) a.adapter.getItem(position)).id;
    }

    @Test
    public void showsCollectedPiecesWithPagingAndRefreshAndATapDoesNothing() throws Exception {
        register("13800138002", "单品控", "secret1");
        // The seed has 8 pieces; 3 more, made through the app's own submit call, make a second page.
        List<String> ids = new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8"));
        PieceRequest submit = new PieceRequest(RuntimeEnvironment.getApplication());
        for (String text : new String[] {"【针织背心】https://share.example/a", "【亚麻长裤】", "【丝巾】"}) {
            Reply<PieceUrlVO> made = new Reply<>();
            submit.submit(text, "", made);
            // Each created piece's id is read from the reply, because the server assigns it.
            ids.add(made.await().piece.id);
        }
        // Collects the eight seeded pieces and the first two created ones, leaving the third for
        // the refresh check.
        collect(ids.subList(0, 10));
        final MyPieceActivity a = start(MyPieceActivity.class, null);
        waitFor(() -> a.adapter.getCount() == 10 && !a.pieceManager.isLoading);
        // The newest of the ten is the second created piece, whose title is the bracketed part of
        // its submitted text.
        assertEquals("亚麻长裤", ((Piece) a.adapter.getItem(0)).title);

        collect(ids.subList(10, 11));
        pull(a.swipeRefreshLayout);
        // Waiting on both flags makes sure the refresh reply has arrived and the spinner has
        // stopped.
        waitFor(() -> !a.pieceManager.isLoading && !a.swipeRefreshLayout.isRefreshing());
        assertEquals(ids.get(10), id(a, 0));
        // Scrolling to the last row of the first page draws it, which loads the second page.
        a.listView.setSelection(9);
        waitFor(() -> a.adapter.getCount() == 11 && !a.pieceManager.isLoading);
        // The second page holds only piece "1", the first one collected.
        assertEquals("1", id(a, 10));
        assertEquals(View.GONE, a.loadingViewLayout.getVisibility());

        // Outside edit mode, a tap neither opens a screen nor ticks the piece.
        a.listView.performItemClick(null, 0, 0);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.selectedIds.isEmpty());
    }

    @Test
    public void editModeDeletesTheTickedPiecesAndEmptySelectionsSendNothing() throws Exception {
        register("13800138002", "单品控", "secret1");
        collect(Arrays.asList("1", "2", "3"));
        final MyPieceActivity a = start(MyPieceActivity.class, null);
        waitFor(() -> a.adapter.getCount() == 3);

        click(a.editLayout);
        assertTrue(a.adapter.isEditMode() && a.deleteLayout.getVisibility() == View.VISIBLE);
        a.listView.performItemClick(null, 0, 0);
        // Done discards the tick and leaves edit mode.
        click(a.doneLayout);
        assertTrue(leftEditMode(a));

        click(a.editLayout);
        // Delete with nothing ticked only leaves edit mode, and all three pieces stay.
        click(a.deleteLayout);
        assertTrue(leftEditMode(a));
        assertEquals(3, a.adapter.getCount());

        click(a.editLayout);
        a.listView.performItemClick(null, 2, 2);
        a.listView.performItemClick(null, 0, 0);
        // Positions hold 3, 2 and 1, so tapping 2 then 0 ticks "1" then "3" in tap order.
        assertEquals(Arrays.asList("1", "3"), a.selectedIds);
        click(a.deleteLayout);
        waitFor(() -> a.adapter.getCount() == 1 && !a.pieceManager.isLoading);
        assertEquals("2", id(a, 0));
        assertTrue(leftEditMode(a));
        // After the delete, the session's piece ids hold only the remaining piece.
        assertEquals(Arrays.asList("2"), UserSession.getInstance().userRelatedIds.piece_collection_ids);
    }
}

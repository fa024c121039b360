/*
 * Drives the Home tab of MainActivity under Robolectric against ApiServer. startHome opens the
 * screen and waits until the first page is shown and the loader is idle, and every test begins
 * there. row and icon read an outfit's drawn row and the drawable resources its buttons were made
 * from, so the assertions check what is on screen rather than only the adapter's data. The tests
 * then scroll, pull, tap the tab, the header and the row buttons, and check adapter counts, the
 * loader's state and page object, the session's ids and, through serverDetail, what the server now
 * holds.
 */
package cn.gardeno.lofriend.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import cn.gardeno.lofriend.AppTestBase;
import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.network.ApiRequest;
import cn.gardeno.lofriend.util.UserSession;
import cn.gardeno.lofriend.view.activity.LoginActivity;
import cn.gardeno.lofriend.view.activity.MainActivity;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

/** The Home tab as MainActivity starts it, fed by AnwayListApi from the server in stubs/. */
public class HomeFragmentTest extends AppTestBase {
    /**
     * Both are set by startHome, which a test may call again to get a new activity and fragment.
     */
    private MainActivity activity;
    private HomeFragment home;

    /** Starts the main screen and waits for the feed's first page. */
    private void startHome() throws Exception {
        // The reference is kept, not a copy: the wait below needs a different object in the
        // session, so changing this one in place does not end it.
        final Object ids = UserSession.getInstance().userRelatedIds;
        activity = start(MainActivity.class, null);
        home = (HomeFragment) activity.getFragmentManager().findFragmentById(R.id.content);
        // When logged in, the start also fetches the user's ids, which replace the session's.
        waitFor(() -> home.listAdapter.page != null && !home.loader.isLoading
                && (!UserSession.getInstance().isLoggedIn() || UserSession.getInstance().userRelatedIds != ids));
    }

    /** The drawn list row showing that outfit, or null when it is not on screen. */
    private View row(String outfitId) {
        // Only drawn children are searched, so an outfit scrolled off screen gives null even while
        // the adapter holds it.
        for (int i = 0; i < home.gridView.getChildCount(); i++) {
            Object tag = home.gridView.getChildAt(i).getTag();
            // Grid rows carry a GridViewHolder and are skipped, so in the grid layout every outfit
            // gives null.
            if (tag instanceof HomeFragment.ListViewHolder && ((HomeFragment.ListViewHolder) tag).anway.id.equals(outfitId)) {
                return home.gridView.getChildAt(i);
            }
        }
        return null;
    }

    private static int icon(View row, int id) {
        // Robolectric's shadow drawable records the resource id it was created from, which is how
        // the selected and normal icons are told apart.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void feedRowShowsTheOutfitWithIconsFromTheSession() throws Exception {
        // Set before the start so the row is drawn with this id. GET /index/ passes a null viewer
        // to outfitJson, so the server's like flag is false and the selected icon can only come
        // from the session.
        UserSession.getInstance().userRelatedIds.anway_like_ids.add("15");
        startHome();
        // ApiServer pages 10 items, so the first page fills the adapter with exactly 10 rows.
        assertEquals(10, home.listAdapter.getCount());
        View row = row("15");
        assertEquals("周末出游", text(row, R.id.item_title));
        assertEquals("3", text(row, R.id.item_image_count));
        assertEquals("所有12条评论", text(row, R.id.item_comment_count));
        assertEquals("阿柚:刚看到，太好看了！", text(row, R.id.item_comment1));
        assertEquals("木木:裙子是哪家的？", text(row, R.id.item_comment2));
        assertEquals("橙子:这个颜色好温柔", text(row, R.id.item_comment3));
        assertEquals(" 日系 甜美 山野 素衣", text(row, R.id.item_style));
        // ApiServer's hot_count adds the seed's hot to the counts of likers, collectors and
        // comments, so this text moves whenever the seed's likes or comments change.
        assertEquals("140人气", text(row, R.id.item_hot));
        assertEquals(R.drawable.anway_like_selected, icon(row, R.id.like_btn));
        assertEquals(R.drawable.anway_collection_normal, icon(row, R.id.collection_btn));
        ImageView picture = (ImageView) row.findViewById(R.id.item_image);
        assertEquals(cn.gardeno.lofriend.util.ImageUtil.getScreenWidth(activity), picture.getWidth());
        waitFor(() -> { // Picasso hands pictures over in batches 200 ms apart, on the host's clock
            // Idling the main looper on every poll lets delayed deliveries run; the drawable's
            // resource id stays placeholder until the picture replaces it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.placeholder; // the picture arrived
        });
    }

    /** Scrolls the feed to its last loaded row, as a user's swipe would, and lets it draw. */
    private void scrollToEnd() throws Exception {
        home.gridView.setSelection(home.gridView.getCount() - 1);
        waitFor(() -> true);
    }

    @Test
    public void drawingTheLastLoadedRowLoadsTheNextPage() throws Exception {
        startHome();
        assertEquals(10, home.listAdapter.getCount());
        assertNull(row("1"));
        scrollToEnd();
        waitFor(() -> home.listAdapter.getCount() == 15 && !home.loader.isLoading);
        // Page 2 starts at item 10, and 10 + 10 is not below 15, so ApiServer sends next as "" and
        // the loader has no page 3 to ask for.
        assertEquals("", home.loader.list.next);
        scrollToEnd();
        // Outfit 1 was not drawn on page 1, so a drawn row for it shows the appended rows reached
        // the screen.
        assertNotNull(row("1"));
        assertFalse(home.loader.isLoading); // no page after the last
    }

    @Test
    public void pullToRefreshReloadsThePageOne() throws Exception {
        startHome();
        scrollToEnd();
        waitFor(() -> home.listAdapter.getCount() == 15 && !home.loader.isLoading);
        // SwipeRefreshLayout only starts a pull while its child cannot scroll up, hence the return
        // to row 0 first.
        home.gridView.setSelection(0); // a pull starts at the top
        waitFor(() -> true);
        pull(home.swipeRefreshLayout);
        assertTrue(home.loader.isLoading);
        waitFor(() -> !home.loader.isLoading);
        // Back to 10 from 15: the refresh replaces the list with page 1 instead of appending to
        // it.
        assertEquals(10, home.listAdapter.getCount());
        assertFalse(home.swipeRefreshLayout.isRefreshing());
        assertEquals(View.GONE, home.loadingViewLayout.getVisibility());
    }

    @Test
    public void reTappingTheVisibleHomeTabRefreshesOnEvenCounts() throws Exception {
        startHome();
        // The page object is compared by reference, since a reload puts a new one in place even
        // when its content is the same.
        Object page = home.loader.list;
        View tab = activity.findViewById(R.id.tabbar_item_home_layout);
        click(tab); // count 2: refresh
        waitFor(() -> !home.loader.isLoading);
        assertNotSame(page, home.loader.list);
        page = home.loader.list;
        click(tab); // count 3: left as it is
        assertSame(page, home.loader.list);
        assertFalse(home.loader.isLoading);
    }

    @Test
    public void headerButtonsSwitchTheLayoutAndTheChoiceIsKeptForTheNextStart() throws Exception {
        startHome();
        // A first start shows list mode, with the list adapter in place.
        assertSame(home.listAdapter, home.gridView.getOriginalAdapter());
        click(activity.findViewById(R.id.grid_style));
        assertSame(home.gridAdapter, home.gridView.getOriginalAdapter());
        assertEquals(3, home.gridView.getNumColumns());
        assertEquals(R.drawable.grid_selected, icon(activity.findViewById(android.R.id.content), R.id.grid_style_image));

        // A second startHome builds a new activity and fragment, and it still opens in grid mode,
        // so the choice outlives the activity.
        startHome();
        assertSame(home.gridAdapter, home.gridView.getOriginalAdapter());
        assertEquals(3, home.gridView.getNumColumns());
        // Waits until grid rows are really drawn, so the switch back below starts from a drawn
        // grid.
        waitFor(() -> home.gridView.getChildAt(home.gridView.getChildCount() - 1).getTag() instanceof HomeFragment.GridViewHolder);
        click(activity.findViewById(R.id.list_style));
        assertSame(home.listAdapter, home.gridView.getOriginalAdapter());
        assertEquals(1, home.gridView.getNumColumns());
        assertEquals(R.drawable.list_selected, icon(activity.findViewById(android.R.id.content), R.id.list_style_image));
        // row only finds ListViewHolder rows, so a non-null result shows list rows were drawn
        // again after the switch.
        waitFor(() -> row("15") != null);
    }

    @Test
    public void likeAndCollectOpenTheLoginScreenWhenLoggedOut() throws Exception {
        startHome();
        for (int button : new int[] {R.id.like_btn, R.id.collection_btn}) {
            // getNextStartedActivity removes the intent it returns, so each button's check sees
            // only the screen its own click started.
            click(row("15").findViewById(button));
            assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // The logged-out tap left the session's like ids empty: the login screen opened instead of
        // a like being recorded.
        assertTrue(UserSession.getInstance().userRelatedIds.anway_like_ids.isEmpty());
    }

    /** The outfit's detail as the server holds it now. */
    private String serverDetail(String id) throws Exception {
        // The "?&id=" query yields an empty first pair, which Request.pairs skips, so only id
        // reaches the server.
        try (InputStream in = new URL(server.baseUrl() + "anway/detail/?&id=" + id).openStream()) {
            // "\\A" matches only the start of input, so next() returns the whole reply as one
            // token.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void likeAndCollectToggleOnTheServerAndASecondTapUndoesIt() throws Exception {
        // The taps below reach the server as this user, whose nickname is what serverDetail looks
        // for in the outfit's like_users.
        register("13900000004", "点赞人", "secret4");
        startHome();
        // Each case is {button, icon expected after the click, toast expected}; the order matters,
        // as every second case undoes the one before it on the server.
        int[][] cases = {
            {R.id.like_btn, R.drawable.anway_like_selected, R.string.like_success},
            {R.id.like_btn, R.drawable.anway_like_normal, R.string.cancel_like_success},
            {R.id.collection_btn, R.drawable.anway_collection_selected, R.string.collection_success},
            {R.id.collection_btn, R.drawable.anway_collection_normal, R.string.cancel_collection_success},
        };
        for (int[] c : cases) {
            click(row("15").findViewById(c[0]));
            // The row is looked up afresh on every poll, and the wait ends once it is redrawn with
            // the expected icon.
            waitFor(() -> icon(row("15"), c[0]) == c[1]);
            assertEquals(activity.getString(c[2]), lastToast());
            // outfitJson lists every liker's nickname under like_users, so the name appears only
            // while the like stands on the server.
            if (c[2] == R.string.like_success) assertTrue(serverDetail("15").contains("点赞人"));
            if (c[2] == R.string.cancel_like_success) assertFalse(serverDetail("15").contains("点赞人"));
        }
        // Collect followed by cancel leaves the session's collection ids empty again.
        assertTrue(UserSession.getInstance().userRelatedIds.anway_collection_ids.isEmpty());
    }

    @Test
    public void aFailedLoadReleasesTheLoaderAndStopsTheSpinner() throws Exception {
        startHome();
        int closed;
        // Binding port 0 picks a free port and closing the socket frees it, so unless another
        // process takes it meanwhile, requests to it are refused.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // baseUrl is static, so the change reaches every later request that reads it, not only
        // this fragment's.
        ApiRequest.baseUrl = "http://127.0.0.1:" + closed + "/";
        pull(home.swipeRefreshLayout);
        waitFor(() -> !home.loader.isLoading);
        assertFalse(home.swipeRefreshLayout.isRefreshing());
        assertEquals(View.GONE, home.loadingViewLayout.getVisibility());
        assertNotNull(lastToast());

        ApiRequest.baseUrl = server.baseUrl(); // the next pull is not blocked
        pull(home.swipeRefreshLayout);
        waitFor(() -> !home.loader.isLoading);
        // 10 is ApiServer's page size: the refresh got a full first page once the server was back.
        assertEquals(10, home.loader.list.results.size());
    }
}

/*
 * Drives the outfit detail screen against the seeded server. open() starts DetailActivity with an
 * outfit id and waits until both comment lists have arrived and no request is running, so adapter
 * counts are stable before any assert. row() scrolls the list until a row is drawn, pieceRow()
 * reaches into the pieces list nested in row 0, and icon() compares drawables by the resource id
 * they were created from. click() treats the expected toast as the sign that the request behind a
 * tap has finished. login() runs after the screen is already open, so each toggle is expected to
 * read the session at the moment of the tap.
 */
package cn.gardeno.lofriend.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import cn.gardeno.lofriend.AppTestBase;
import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.util.UserSession;

import org.junit.Test;

/** The detail screen of seeded outfits: outfit "15" has 3 pictures, 3 pieces, 6 likers, 12 comments (3 liked). */
public class DetailActivityTest extends AppTestBase {
    private DetailActivity open(String id) throws Exception {
        final DetailActivity a = start(DetailActivity.class, new Intent().putExtra("id", id));
        // Waiting only for isLoading would not be enough, because the hot and new comment lists
        // arrive in separate replies and the row count changes until both are set.
        waitFor(() -> a.detailAdapter.topComments != null && a.detailAdapter.newComments != null && !a.detailApi.isLoading);
        return a;
    }

    /** Scrolls the list so the row is drawn, as the user's scrolling would, and returns it. */
    private static View row(final DetailActivity a, final int position) throws Exception {
        a.listView.setSelection(position);
        // getChildAt counts only drawn children, so the index is relative to the first visible
        // position. For example, row 10 with row 8 first visible is child 2.
        waitFor(() -> position >= a.listView.getFirstVisiblePosition() && position <= a.listView.getLastVisiblePosition());
        return a.listView.getChildAt(position - a.listView.getFirstVisiblePosition());
    }

    private static View pieceRow(DetailActivity a, int position) throws Exception {
        // The nested pieces list is not scrolled, so its child index equals the piece position.
        return ((ListView) row(a, 0).findViewById(R.id.list_view)).getChildAt(position);
    }

    private static int icon(View root, int id) {
        // The Robolectric shadow reports the drawable's source resource id, which lets the asserts
        // compare against R.drawable constants.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void click(View root, int id, final String expectedToast) throws Exception {
        root.findViewById(id).performClick();
        // The wait ends only when the last toast equals the expected text exactly, so an
        // unexpected message makes the test time out.
        waitFor(() -> expectedToast.equals(lastToast()));
    }

    private void login() throws Exception {
        // After this call, taps that needed login now give success toasts instead of opening
        // LoginActivity.
        register("13800000005", "小五", "secret5");
    }

    @Test
    public void showsPicturesPiecesIntroLikersAndCommentSections() throws Exception {
        DetailActivity a = open("15");
        assertEquals("周末出游", a.titleView.getText().toString());
        View detail = row(a, 0);
        DetailActivity.DetailViewHolder holder = (DetailActivity.DetailViewHolder) detail.getTag();
        assertEquals(3, holder.sliderView.getAdapter().getCount());
        // The slider's height is set to the screen width, which makes the picture area square.
        assertEquals(a.getResources().getDisplayMetrics().widthPixels, holder.sliderLayout.getLayoutParams().height);
        assertEquals(3, ((ListView) detail.findViewById(R.id.list_view)).getAdapter().getCount());
        View piece = pieceRow(a, 0);
        assertEquals("格纹百褶半身裙", text(piece, R.id.item_title));
        assertEquals("199.00", text(piece, R.id.item_price));
        assertEquals(R.drawable.piece_collection_normal, icon(piece, R.id.collection_btn));
        assertEquals("阳光正好，穿上格纹裙去公园野餐。", text(detail, R.id.item_intro));
        // Each style name is preceded by one space, so four styles give a leading space and single
        // spaces between them.
        assertEquals(" 日系 甜美 山野 素衣", text(detail, R.id.item_style));
        assertEquals("6人喜欢了", text(detail, R.id.like_user_count));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.item_image4).getVisibility());

        // 1 detail row + 3 hot comments + the first page of 10 new ones
        assertEquals(14, a.detailAdapter.getCount());
        View hot = row(a, 1);
        assertEquals("  最赞评论", text(hot, R.id.item_comment_head));
        assertEquals("好有春天的感觉", text(hot, R.id.content_view));
        assertEquals("3", text(hot, R.id.item_like_count));
        // "3楼" is the comment's floor number, not its position in the list.
        assertEquals("3楼", text(hot, R.id.item_order));
        View newest = row(a, 4);
        // The section head shows only on the first row of each section: row 1 for the three hot
        // comments and row 4 (1 + 3) for the new ones.
        assertEquals("  最新评论", text(newest, R.id.item_comment_head));
        assertEquals("刚看到，太好看了！", text(newest, R.id.content_view));
        assertEquals("阿柚", text(newest, R.id.item_nickname));
        assertEquals(View.GONE, row(a, 5).findViewById(R.id.item_comment_head_layout).getVisibility());

        // an outfit with an empty intro, no likers, no pieces and no comments
        DetailActivity plain = open("3");
        View plainDetail = row(plain, 0);
        assertEquals("文艺书店", text(plainDetail, R.id.item_intro));
        assertEquals(View.GONE, plainDetail.findViewById(R.id.like_user_layout).getVisibility());
        // With no comments in either section, only the detail row remains.
        assertEquals(1, plain.detailAdapter.getCount());
        // the page indicator has one point per picture: 3 there, 1 here
        DetailActivity.DetailViewHolder plainHolder = (DetailActivity.DetailViewHolder) plainDetail.getTag();
        assertTrue(holder.pageControl.getMeasuredWidth() > plainHolder.pageControl.getMeasuredWidth());
    }

    @Test
    public void scrollingLoadsTheNextCommentPageAndRefreshStartsOver() throws Exception {
        final DetailActivity a = open("15");
        row(a, 10);
        // Drawing row 10 loads the second comment page: 14 + 2 gives 16 rows, so the outfit has 12
        // new comments and "next" becomes empty after the last page.
        waitFor(() -> a.detailAdapter.getCount() == 16 && !a.detailApi.isLoading);
        assertEquals("沙发！", text(row(a, 15), R.id.content_view));
        assertEquals("", a.detailApi.comments.next);

        pull(a.swipeRefreshLayout);
        // Going back to 14 shows that a refresh replaces the comments with the first page instead
        // of appending to them.
        waitFor(() -> a.detailAdapter.getCount() == 14 && !a.detailApi.isLoading);
        assertEquals(View.GONE, a.loadingViewLayout.getVisibility());
        assertFalse(a.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void theCommentBoxAsksForLoginRefusesEmptyAndPostsFirst() throws Exception {
        final DetailActivity a = open("15");
        a.commentBtn.performClick();
        // With no session, the comment button opens LoginActivity instead of posting.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        login();
        // An empty comment box is refused with a toast, and no request is sent.
        click(a.contentLayout, R.id.comment_btn, a.getString(R.string.comment_content_0));

        a.commentView.setText("这套我也想要");
        click(a.contentLayout, R.id.comment_btn, a.getString(R.string.comment_success));
        // The list reloads from the first page after posting, so it holds 10 results with the new
        // comment first.
        waitFor(() -> a.detailAdapter.newComments.results.size() == 10 && !a.detailApi.isLoading
                && "这套我也想要".equals(a.detailAdapter.newComments.results.get(0).content));
        View first = row(a, 4);
        assertEquals("这套我也想要", text(first, R.id.content_view));
        assertEquals("小五", text(first, R.id.item_nickname));
        // The outfit had 12 comments, so the new one is floor 13, and the total count becomes 13.
        assertEquals("13楼", text(first, R.id.item_order));
        assertEquals("", a.commentView.getText().toString());
        assertEquals(13, a.detailAdapter.newComments.count);
    }

    @Test
    public void likeAndCollectToggleTheOutfit() throws Exception {
        final DetailActivity a = open("15");
        a.likeBtn.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> true); // lets ButterKnife's debounce re-enable clicks
        a.collectionBtn.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        login();
        click(a.contentLayout, R.id.like_btn, a.getString(R.string.like_success));
        // The icon switches to its selected drawable only after the success toast.
        assertEquals(R.drawable.anway_like_selected, icon(a.contentLayout, R.id.like_btn));
        click(a.contentLayout, R.id.collection_btn, a.getString(R.string.collection_success));
        assertEquals(R.drawable.anway_collection_selected, icon(a.contentLayout, R.id.collection_btn));
        assertEquals(View.GONE, a.loadingViewLayout.getVisibility());

        // the server counts the new liker: a refresh shows it
        a.onSwipeRefresh();
        // The liker count goes from 6 to 7 only after the detail is fetched again.
        waitFor(() -> "7人喜欢了".equals(text(row(a, 0), R.id.like_user_count)));

        click(a.contentLayout, R.id.like_btn, a.getString(R.string.cancel_like_success));
        assertEquals(R.drawable.anway_like_normal, icon(a.contentLayout, R.id.like_btn));
        click(a.contentLayout, R.id.collection_btn, a.getString(R.string.cancel_collection_success));
        assertEquals(R.drawable.anway_collection_normal, icon(a.contentLayout, R.id.collection_btn));
        // Cancelling the like also removes the outfit id from the session's list of liked ids.
        assertFalse(UserSession.getInstance().userRelatedIds.anway_like_ids.contains("15"));
    }

    @Test
    public void aCommentLikeAndAPieceCollectToggle() throws Exception {
        final DetailActivity a = open("15");
        login();
        click(row(a, 1), R.id.item_image_like, a.getString(R.string.like_success));
        assertEquals(R.drawable.comment_like_selected, icon(row(a, 1), R.id.item_image_like));
        a.onSwipeRefresh();
        // Row 1 is the hot comment that had 3 likes, and the refreshed count shows 4.
        waitFor(() -> "4".equals(text(row(a, 1), R.id.item_like_count)));
        click(row(a, 1), R.id.item_image_like, a.getString(R.string.cancel_like_success));
        assertEquals(R.drawable.comment_like_normal, icon(row(a, 1), R.id.item_image_like));

        click(pieceRow(a, 1), R.id.collection_btn, a.getString(R.string.collection_success));
        assertEquals(R.drawable.piece_collection_selected, icon(pieceRow(a, 1), R.id.collection_btn));
        // The piece in nested row 1 has id "4", and collecting it adds that id to the session.
        assertTrue(UserSession.getInstance().userRelatedIds.piece_collection_ids.contains("4"));
        click(pieceRow(a, 1), R.id.collection_btn, a.getString(R.string.cancel_collection_success));
        assertEquals(R.drawable.piece_collection_normal, icon(pieceRow(a, 1), R.id.collection_btn));
    }

    @Test
    public void aFailedToggleShowsTheServersMessageAndKeepsTheIcon() throws Exception {
        DetailActivity a = open("15");
        login();
        // Invalidating the server's tokens makes the next toggle fail with the server's own
        // message. The icon keeps its normal drawable and the session is cleared.
        server.expireTokens();
        click(a.contentLayout, R.id.like_btn, "登录已失效，请重新登录");
        assertEquals(R.drawable.anway_like_normal, icon(a.contentLayout, R.id.like_btn));
        assertEquals(View.GONE, a.loadingViewLayout.getVisibility());
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertNull(UserSession.getInstance().user);
    }

    @Test
    public void tappingASliderPictureOpensTheViewerWithEveryPicture() throws Exception {
        DetailActivity a = open("15");
        DetailActivity.DetailViewHolder holder = (DetailActivity.DetailViewHolder) row(a, 0).getTag();
        // row 0 was bound once a reply: paging away and back leaves no page of an earlier binding
        holder.sliderView.setCurrentItem(2, false);
        holder.sliderView.setCurrentItem(0, false);
        // Jumping to page 2 and back without animation leaves only two children, so no page from
        // an earlier binding is kept.
        assertEquals(2, holder.sliderView.getChildCount());
        holder.sliderView.getChildAt(0).findViewById(R.id.item_image).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PictureActivity.class.getName(), next.getComponent().getClassName());
        // The viewer receives every picture's full URL in slider order, not only the tapped one.
        assertEquals(java.util.Arrays.asList(server.baseUrl() + "files/rose.png", server.baseUrl() + "files/sand.png",
                server.baseUrl() + "files/mint.png"), next.getStringArrayListExtra("pictures"));
    }
}

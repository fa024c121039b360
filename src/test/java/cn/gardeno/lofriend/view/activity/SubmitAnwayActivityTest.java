package cn.gardeno.lofriend.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.gardeno.lofriend.AppTestBase;
import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.api.AnwayListApi;
import cn.gardeno.lofriend.model.SubmitMediaVO;
import cn.gardeno.lofriend.model.paging.OutfitPage;
import cn.gardeno.lofriend.network.ResponseListener;

import com.android.volley.VolleyError;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class SubmitAnwayActivityTest extends AppTestBase {
    /** The editor's row at an adapter position, scrolled into view and laid out. */
    static <T> T row(SubmitAnwayActivity activity, int position) {
        activity.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return (T) activity.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Intents between screens cross the host as parcels: their extras must survive that. */
    static Intent viaHost(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    static SubmitAnwayActivity.ImageViewHolder picture(SubmitAnwayActivity activity, int index) {
        SubmitAnwayActivity.AddImageRecycleViewHolder strip = row(activity, 0);
        return (SubmitAnwayActivity.ImageViewHolder) strip.recyclerView.findViewHolderForAdapterPosition(index + 1);
    }

    static void tapIn(RecyclerView.ViewHolder holder, int id) {
        holder.itemView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void uploadsEachPictureRetriesSetsTheMainOneDeletesAndRefusesWhileUploadingOrEmpty() throws Exception {
        register("13800000029", "小二九", "secret29");
        ChoosePhotoActivityTest.emptyGallery();
        File dir = ChoosePhotoActivityTest.tempDir();
        ChoosePhotoActivityTest.addPicture(dir, "Camera", "rose.png", true);
        String missing = ChoosePhotoActivityTest.addPicture(dir, "Camera", "sky.png", false);
        ChoosePhotoActivity chooser = ChoosePhotoActivityTest.open(new Intent());
        ChoosePhotoActivityTest.tap(chooser.gridView, 1);
        ChoosePhotoActivityTest.tap(chooser.gridView, 2);
        click(chooser.findViewById(R.id.next));
        Intent editor = viaHost(shadowOf(chooser).getNextStartedActivity());

        final SubmitAnwayActivity activity;
        synchronized (server) { // the server answers nothing while this is held
            activity = start(SubmitAnwayActivity.class, editor);
            assertEquals(View.VISIBLE, picture(activity, 0).loadingViewLayout.getVisibility());
            click(activity.findViewById(R.id.next));
            assertEquals(activity.getString(R.string.submit_loading_image), lastToast());
        }
        final List<SubmitMediaVO> medias = activity.submitData.medias;
        waitFor(() -> medias.get(0).type == SubmitMediaVO.loaded && medias.get(1).type == SubmitMediaVO.failed);
        assertEquals(View.GONE, picture(activity, 0).loadingViewLayout.getVisibility());
        assertEquals(View.VISIBLE, picture(activity, 1).retryView.getVisibility());

        Files.copy(Paths.get("stubs/server/images/sky.png"), Paths.get(missing));
        tapIn(picture(activity, 1), R.id.item_retry);
        waitFor(() -> medias.get(1).type == SubmitMediaVO.loaded);
        assertEquals(View.GONE, picture(activity, 1).retryView.getVisibility());
        assertTrue(medias.get(1).media.cover.startsWith(server.baseUrl() + "files/"));

        tapIn(picture(activity, 1), R.id.item_image);
        assertSame(medias.get(1), activity.submitData.selectedMedia);
        assertEquals(View.GONE, picture(activity, 0).mainView.getVisibility());
        assertEquals(View.VISIBLE, picture(activity, 1).mainView.getVisibility());

        tapIn(picture(activity, 0), R.id.item_delete);
        assertEquals(1, medias.size());
        tapIn(picture(activity, 0), R.id.item_delete);
        assertEquals(0, medias.size());
        click(activity.findViewById(R.id.next));
        assertEquals(activity.getString(R.string.submit_image_zero_error), lastToast());

        // a picture through the add-image cell and the photo screen
        SubmitAnwayActivity.AddImageRecycleViewHolder strip = row(activity, 0);
        tapIn(strip.recyclerView.findViewHolderForAdapterPosition(0), R.id.item_add_image);
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(9, ask.getIntExtra("maxcount", 0));
        ChoosePhotoActivity again = ChoosePhotoActivityTest.open(ask);
        ChoosePhotoActivityTest.tap(again.gridView, 2);
        click(again.findViewById(R.id.next));
        shadowOf(activity).receiveResult(ask, shadowOf(again).getResultCode(), viaHost(shadowOf(again).getResultIntent()));
        waitFor(() -> medias.size() == 1 && medias.get(0).type == SubmitMediaVO.loaded);
    }

    @Test
    @Config(qualifiers = "h320dp") // a small phone: the editor scrolls
    public void startsFromAPieceAddsPiecesAndStylesAndSubmitsAnOutfitThatLeadsTheFeed() throws Exception {
        register("13800000039", "小三九", "secret39");
        SubmitPieceActivityTest.copy(SubmitPieceActivityTest.SHARE);
        SubmitPieceActivity first = SubmitPieceActivityTest.open(false);
        click(first.findViewById(R.id.action_parse));
        click(first.findViewById(R.id.next));
        waitFor(first::isFinishing);
        final SubmitAnwayActivity activity = start(SubmitAnwayActivity.class, viaHost(shadowOf(first).getNextStartedActivity()));
        assertEquals("格纹百褶裙", ((SubmitAnwayActivity.PieceViewHolder) row(activity, 3)).titleView.getText().toString());
        assertEquals(SubmitMediaVO.loaded, activity.submitData.medias.get(0).type);

        // a second piece through the add-piece row and the piece screen
        SubmitPieceActivityTest.copy("【 白色衬衫 】https://share.example/t/def");
        tapIn(row(activity, 2), R.id.item_add_piece);
        Intent ask = shadowOf(activity).getNextStartedActivity();
        SubmitPieceActivity second = start(SubmitPieceActivity.class, ask);
        click(second.findViewById(R.id.action_parse));
        click(second.findViewById(R.id.next));
        waitFor(second::isFinishing);
        shadowOf(activity).receiveResult(ask, shadowOf(second).getResultCode(), viaHost(shadowOf(second).getResultIntent()));
        assertEquals("白色衬衫", ((SubmitAnwayActivity.PieceViewHolder) row(activity, 4)).titleView.getText().toString());
        assertEquals(2, activity.submitData.medias.size());
        tapIn(row(activity, 4), R.id.item_delete);
        assertEquals(1, activity.submitData.pieces.size());

        click(activity.findViewById(R.id.next));
        assertEquals(activity.getString(R.string.submit_title_zero_error), lastToast());
        ((SubmitAnwayActivity.TitleViewHolder) row(activity, 1)).titleView.setText("格纹通勤");
        click(activity.findViewById(R.id.next));
        assertEquals(activity.getString(R.string.submit_style_zero_error), lastToast());

        // styles through the add-style row and the style screen
        tapIn(row(activity, 4), R.id.item_add_tag);
        ask = shadowOf(activity).getNextStartedActivity();
        final ChooseStyleActivity chooser = start(ChooseStyleActivity.class, viaHost(ask));
        waitFor(() -> chooser.listView.getCount() == 10);
        ChoosePhotoActivityTest.tap(chooser.listView, 0);
        ChoosePhotoActivityTest.tap(chooser.listView, 2);
        click(chooser.findViewById(R.id.done_layout));
        shadowOf(activity).receiveResult(ask, shadowOf(chooser).getResultCode(), viaHost(shadowOf(chooser).getResultIntent()));
        SubmitAnwayActivity.SubmitTagViewHolder tags = row(activity, 5);
        assertEquals("日系", ((SubmitAnwayActivity.TagViewHolder) tags.recyclerView.findViewHolderForAdapterPosition(1)).titleView.getText().toString());

        tapIn(picture(activity, 1), R.id.item_image); // the second piece's picture becomes the cover
        String cover = activity.submitData.medias.get(1).media.cover;
        row(activity, 5); // scrolled down: the list no longer starts with the picture strip
        assertEquals(1, activity.recyclerView.getChildAdapterPosition(activity.recyclerView.getChildAt(0)));
        click(activity.findViewById(R.id.next));
        waitFor(activity::isFinishing);

        final List<OutfitPage> feed = new ArrayList<>();
        new AnwayListApi(RuntimeEnvironment.getApplication()).loadList(new ArrayList<String>(), new ArrayList<String>(),
                new ResponseListener<OutfitPage>() {
                    @Override public void onResponse(OutfitPage page, String code, String msg) { feed.add(page); }
                    @Override public void onError(VolleyError error) { throw new AssertionError(error); }
                });
        waitFor(() -> !feed.isEmpty());
        assertEquals("格纹通勤", feed.get(0).results.get(0).title);
        assertEquals(cover, feed.get(0).results.get(0).medias.get(0).cover);
        assertEquals(2, feed.get(0).results.get(0).medias.size());
        assertEquals("格纹百褶裙", feed.get(0).results.get(0).pieces.get(0).title);
        assertEquals(2, feed.get(0).results.get(0).styles.size());
    }
}

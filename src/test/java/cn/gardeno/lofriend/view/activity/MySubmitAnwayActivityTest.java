package cn.gardeno.lofriend.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.gardeno.lofriend.AppTestBase;
import cn.gardeno.lofriend.model.AnwayVO;
import cn.gardeno.lofriend.model.MediaVO;
import cn.gardeno.lofriend.model.StyleVO;
import cn.gardeno.lofriend.model.SubmitMediaVO;
import cn.gardeno.lofriend.network.ApiRequest;
import cn.gardeno.lofriend.request.PieceRequest;

import com.android.volley.Request;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MySubmitAnwayActivityTest extends AppTestBase {

    /** Submits outfits through the app's own request class: one picture upload, then each outfit. */
    private List<String> submitOutfits(int count) throws Exception {
        PieceRequest submit = new PieceRequest(RuntimeEnvironment.getApplication());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "outfit.png");
        Files.copy(Paths.get("stubs/server/images/plum.png"), picture.toPath());
        MyPieceActivityTest.Reply<MediaVO> uploaded = new MyPieceActivityTest.Reply<>();
        ApiRequest upload = new ApiRequest(Request.Method.POST, "media/upload/", picture.getPath(), uploaded);
        upload.authorized = true;
        submit.request(upload, MediaVO.class);
        SubmitMediaVO media = new SubmitMediaVO();
        media.media = uploaded.await();
        submit.medias.add(media);
        StyleVO style = new StyleVO();
        style.id = 6;
        submit.styles.add(style);

        List<String> ids = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            MyPieceActivityTest.Reply<AnwayVO> made = new MyPieceActivityTest.Reply<>();
            submit.submit("我的搭配" + i, made);
            ids.add(0, made.await().id);
        }
        return ids;
    }

    @Test
    public void listsMySubmittedOutfitsWithPagingOpensOneAndDeletesTheTickedOnes() throws Exception {
        register("13800138003", "投稿人", "secret1");
        List<String> ids = submitOutfits(11);
        final MySubmitAnwayActivity a = start(MySubmitAnwayActivity.class, null);
        // Drawing the last cell of the first page loads the second.
        waitFor(() -> a.anwayAdapter.getCount() == 11 && !a.anwayRequest.isLoading);
        assertEquals("我的搭配11", ((AnwayVO) a.anwayAdapter.getItem(0)).title);
        assertEquals(View.GONE, a.loadingViewLayout.getVisibility());

        a.gridView.performItemClick(null, 0, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ids.get(0), detail.getStringExtra("id"));

        click(a.editLayout);
        assertTrue(a.anwayAdapter.getEditMode() && a.deleteLayout.getVisibility() == View.VISIBLE);
        a.gridView.performItemClick(null, 0, 0);
        a.gridView.performItemClick(null, 10, 10);
        assertEquals(Arrays.asList(ids.get(0), ids.get(10)), a.selectedIds);
        assertNull(shadowOf(a).getNextStartedActivity());
        click(a.deleteLayout);
        waitFor(() -> a.anwayAdapter.getCount() == 9 && !a.anwayRequest.isLoading);
        assertEquals(ids.subList(1, 10), idsOf(a));
        assertFalse(a.anwayAdapter.getEditMode());
        assertTrue(a.selectedIds.isEmpty());
        assertEquals(View.VISIBLE, a.editLayout.getVisibility());
        assertEquals(View.GONE, a.deleteLayout.getVisibility());
    }

    private static List<String> idsOf(MySubmitAnwayActivity a) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < a.anwayAdapter.getCount(); i++) {
            ids.add(((AnwayVO) a.anwayAdapter.getItem(i)).id);
        }
        return ids;
    }
}

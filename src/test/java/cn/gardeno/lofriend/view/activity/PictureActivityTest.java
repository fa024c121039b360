package cn.gardeno.lofriend.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import cn.gardeno.lofriend.AppTestBase;
import cn.gardeno.lofriend.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;

import java.time.Duration;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class PictureActivityTest extends AppTestBase {
    /** Opens outfit "15" and taps its first slider picture, as the user reaches the viewer. */
    private Intent viewerIntent() throws Exception {
        final DetailActivity detail = start(DetailActivity.class, new Intent().putExtra("id", "15"));
        waitFor(() -> detail.listView.getChildCount() > 0);
        DetailActivity.DetailViewHolder holder = (DetailActivity.DetailViewHolder) detail.listView.getChildAt(0).getTag();
        holder.sliderView.getChildAt(0).findViewById(R.id.item_image).performClick();
        return shadowOf(detail).getNextStartedActivity();
    }

    /** Picasso hands its results over in batches 200 ms apart, on the emulated clock: let it run. */
    private static void waitForToast(final String toast) throws Exception {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return toast.equals(lastToast());
        });
    }

    @Test
    public void aTapTogglesTheBarsAndSaveStoresTheCurrentPictureInTheGallery() throws Exception {
        final PictureActivity a = start(PictureActivity.class, viewerIntent());
        assertEquals(3, a.mViewPager.getAdapter().getCount());
        assertEquals(View.GONE, a.topLayout.getVisibility());
        PhotoView photo = (PhotoView) a.mViewPager.getChildAt(0);
        photo.getOnPhotoTapListener().onPhotoTap(photo, 0.5f, 0.5f);
        assertEquals(View.VISIBLE, a.topLayout.getVisibility());
        assertEquals(View.VISIBLE, a.bottomLayout.getVisibility());
        photo.getOnPhotoTapListener().onPhotoTap(photo, 0.5f, 0.5f);
        assertEquals(View.GONE, a.bottomLayout.getVisibility());

        a.mViewPager.setCurrentItem(1);
        a.findViewById(R.id.action).performClick();
        waitForToast(a.getString(R.string.save_image_success));
        ShadowContentResolver resolver = shadowOf(a.getContentResolver());
        assertEquals(1, resolver.getInsertStatements().size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
    }

    @Test
    public void savingAPictureThatCannotBeLoadedToastsTheFailure() throws Exception {
        ArrayList<String> urls = new ArrayList<>();
        urls.add(server.baseUrl() + "files/gone.png");
        final PictureActivity a = start(PictureActivity.class, new Intent().putStringArrayListExtra("pictures", urls));
        a.findViewById(R.id.action).performClick();
        System.gc(); // Picasso holds the save target weakly
        waitForToast(a.getString(R.string.save_image_failed));
        assertTrue(shadowOf(a.getContentResolver()).getInsertStatements().isEmpty());
    }
}

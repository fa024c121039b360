/*
 * Tests ChoosePhotoActivity against an in-memory media store. Gallery is registered under the
 * MediaStore authority, so both the activity's queries and the scanner call on the camera path
 * reach it. addPicture inserts rows with a path, bucket id and bucket name, and can copy a seeded
 * image to that path. open starts the screen and waits for its loading view to go. The first test
 * covers album listing and switching, the tick limit and the result handed back; the second covers
 * an empty gallery, an empty choice and a camera shot that survives the screen being recreated.
 */
package cn.gardeno.lofriend.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.gardeno.lofriend.AppTestBase;
import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.model.SubmitMediaVO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class ChoosePhotoActivityTest extends AppTestBase {
    /** The host's MediaStore: the rows inserted into it, in order. */
    public static class Gallery extends ContentProvider {
        /**
         * Rows are kept in insertion order, and each row's _ID is its one-based position.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * Every URI reports the PNG type.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        /** The media scanner, asked when a file URI is handed to the camera: it adds the file. */
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            // Turns the call into an insert: the path argument becomes the DATA column, and the
            // new row's URI comes back under EXTRA_STREAM.
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DATA, path);
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row));
            return out;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The id is set before the row is added, so the first row gets 1 and insert returns
            // the content URI ending in /1. Since delete removes nothing, ids always follow the
            // list size.
            values.put(MediaStore.Images.Media._ID, rows.size() + 1);
            rows.add(values);
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String s, String[] a, String order) {
            // Selection, arguments and sort order are ignored: every row is returned in insertion
            // order, with only the requested columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                // A column a row lacks comes out null, such as the album name of a picture at the
                // storage root.
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }
    }

    /** Installs an empty gallery. */
    static Gallery emptyGallery() {
        // Each call makes a new provider with no rows and registers it under the MediaStore
        // authority.
        return Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** Adds a picture to the gallery: a copy of a seeded server image, or a path with no file yet. A null album has no name. */
    static String addPicture(File dir, String bucket, String name, boolean withFile) throws Exception {
        // The file name joins the album and picture names, so the same picture in two albums gets
        // two files; a null album gives a name starting with "null-".
        File file = new File(dir, bucket + "-" + name);
        // Files.copy without options throws if the target exists, so each album and picture pair
        // can be added once per directory.
        if (withFile) Files.copy(Paths.get("stubs/server/images", name), file.toPath());
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, file.getPath());
        // The inner String.valueOf turns a null album into the text "null" before hashing, so the
        // root album still gets a fixed bucket id, and all of one album's pictures share it.
        row.put(MediaStore.Images.Media.BUCKET_ID, String.valueOf(String.valueOf(bucket).hashCode()));
        // The display name stays null for the root album, which the screen lists as "(1)" with no
        // name in front.
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucket);
        // The insert goes through the content resolver, so the row lands in the Gallery that was
        // installed last.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file.getPath();
    }

    static File tempDir() throws Exception {
        File dir = Files.createTempDirectory("gallery").toFile();
        dir.deleteOnExit();
        return dir;
    }

    static void tap(AdapterView<?> list, int position) {
        // A fresh item view is built and the position is passed as both position and id, as a real
        // tap through the adapter view would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static ChoosePhotoActivity open(Intent extras) throws Exception {
        final ChoosePhotoActivity activity = start(ChoosePhotoActivity.class,
                extras.setClass(RuntimeEnvironment.getApplication(), ChoosePhotoActivity.class));
        // The loading view going away means the gallery query has finished and the lists are
        // filled.
        waitFor(() -> activity.loadingViewLayout.getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void listsAlbumsTicksUpToTheMaximumAndHandsTheChoiceBack() throws Exception {
        emptyGallery();
        File dir = tempDir();
        String first = addPicture(dir, "Camera", "rose.png", true);
        addPicture(dir, "Screenshots", "sky.png", true);
        String second = addPicture(dir, "Camera", "mint.png", true);
        addPicture(dir, "Camera", "plum.png", true);
        addPicture(dir, null, "sky.png", true); // at the storage root
        // With fromanway set, the result is returned to the caller instead of opening the editor,
        // and maxcount 2 caps the ticks.
        ChoosePhotoActivity activity = open(new Intent().putExtra("fromanway", true).putExtra("maxcount", 2));
        // Three albums: Camera with three pictures, Screenshots, and the nameless root album.
        assertEquals(3, activity.bucketListView.getCount());

        click(activity.findViewById(R.id.photo_name));
        assertEquals(View.VISIBLE, activity.bucketLayout.getVisibility());
        // The album order is not fixed, so the positions are found by their titles; "Camera(3)" is
        // the album name followed by its picture count.
        int camera = 0, root = 0;
        for (int i = 0; i < 3; i++) {
            String title = text(activity.bucketListView.getAdapter().getView(i, null, activity.bucketListView), R.id.item_title);
            camera = title.equals("Camera(3)") ? i : camera;
            root = title.equals("(1)") ? i : root;
        }
        tap(activity.bucketListView, root);
        // The root album has no name, so the title above the grid becomes empty.
        assertEquals("", activity.photo_name.getText().toString());
        click(activity.findViewById(R.id.photo_name));
        tap(activity.bucketListView, camera);
        assertEquals(View.GONE, activity.bucketLayout.getVisibility());
        assertEquals("Camera", activity.photo_name.getText().toString());
        assertEquals(4, activity.gridView.getCount()); // the camera cell, then the album's pictures

        // Grid positions follow insertion order after the camera cell: 1 is rose, 2 is mint and 3
        // is plum.
        tap(activity.gridView, 1);
        tap(activity.gridView, 3);
        tap(activity.gridView, 2); // refused: the maximum is reached
        assertEquals(2, activity.selected_gridView.getCount());
        tap(activity.gridView, 3); // unticks
        // Unticking plum freed a slot, so mint is accepted this time and the count stays at the
        // maximum of 2.
        tap(activity.gridView, 2);
        assertEquals(2, activity.selected_gridView.getCount());

        click(activity.findViewById(R.id.next));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        // The result carries type 1 and the medias list.
        assertEquals(1, data.getIntExtra("type", 0));
        ArrayList<SubmitMediaVO> medias = (ArrayList<SubmitMediaVO>) data.getSerializableExtra("medias");
        // The kept ticks are rose and mint, returned in that order with the paths addPicture gave
        // them.
        assertEquals(first, medias.get(0).image.getImagePath());
        assertEquals(second, medias.get(1).image.getImagePath());
    }

    @Test
    public void emptyGalleryAndEmptyChoiceAreRefusedACameraShotOpensTheEditor() throws Exception {
        Gallery gallery = emptyGallery();
        // With no extras and no rows, the screen opens an alert instead of the grid.
        ChoosePhotoActivity empty = open(new Intent());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(empty.getString(R.string.choose_photo_alert), ((android.widget.TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // Confirming the alert closes the screen.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(empty.isFinishing());

        // The row goes into the same Gallery, so the next screen finds one picture.
        addPicture(tempDir(), "Camera", "rose.png", true);
        // The controller is kept so the same screen can be recreated later.
        ActivityController<ChoosePhotoActivity> shown = Robolectric.buildActivity(ChoosePhotoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChoosePhotoActivity.class)).setup();
        ChoosePhotoActivity activity = shown.get();
        // Pressing next with nothing ticked shows the zero-choice toast and leaves the screen
        // open.
        click(activity.findViewById(R.id.next));
        assertEquals(activity.getString(R.string.choose_photo_zero_error), lastToast());
        assertFalse(activity.isFinishing());

        // Position 0 is the camera cell; tapping it starts an image capture with an output URI.
        tap(activity.gridView, 0);
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        // the system may end the app while the camera is in front: the shot reaches a new screen
        final ChoosePhotoActivity again = activity = shown.recreate().get();
        // The recreated screen queries the gallery again, so its load is waited for before the
        // result is delivered.
        waitFor(() -> again.loadingViewLayout.getVisibility() == View.GONE);
        // The reply carries an empty Intent, so the shot can only be located from what the screen
        // kept across recreation.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
        click(activity.findViewById(R.id.next));
        // Without fromanway, next opens SubmitAnwayActivity with the medias and finishes this
        // screen.
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubmitAnwayActivity.class.getName(), editor.getComponent().getClassName());
        ArrayList<SubmitMediaVO> medias = (ArrayList<SubmitMediaVO>) editor.getSerializableExtra("medias");
        // The last Gallery row is the one the scanner call added for the shot's file, so its DATA
        // column is the path the camera was told to write.
        String shot = gallery.rows.get(gallery.rows.size() - 1).getAsString(MediaStore.Images.Media.DATA);
        assertEquals(shot, medias.get(0).image.tempImageFile.getPath());
        assertTrue(activity.isFinishing());
    }
}

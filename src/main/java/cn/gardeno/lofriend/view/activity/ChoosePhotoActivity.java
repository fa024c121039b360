/*
 * Lets the user pick photos from the device's image albums or take a new one with the camera, then
 * hands the picks on. loadBuckets reads the media store on a worker thread and groups images by
 * album id. On the UI thread it then fills the album list and shows the first album. The main grid
 * shows the current album behind a leading camera cell. Tapping an image toggles it in
 * selectedMedias, which feeds both the strip of selected thumbnails and the grid's check marks.
 * onClickNext either returns the list as this activity's result or opens the submit screen,
 * depending on an intent flag.
 */
package cn.gardeno.lofriend.view.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.base.BaseActivity;
import cn.gardeno.lofriend.model.BucketVO;
import cn.gardeno.lofriend.model.ImageVO;
import cn.gardeno.lofriend.model.SubmitMediaVO;
import cn.gardeno.lofriend.util.ImageUtil;
import cn.gardeno.lofriend.util.ToastUtil;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChoosePhotoActivity extends BaseActivity {
    /**
     * These are the columns loadBuckets reads for each image row: its id and file path, plus the
     * album id and album name used to group rows.
     */
    static final String[] BUCKET_PROJECTION = new String[]{
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
    };

    private final static String[] IMAGE_PROJECTION = {
            MediaStore.Images.ImageColumns._ID,          // 0
            MediaStore.Images.ImageColumns.DATA,         // 1
    };

    /**
     * The camera writes into this object's tempImageFile, and onActivityResult adds this same
     * object to the selection. It must not be replaced between launchCamera and the result, and it
     * is kept in the saved state.
     */
    private ImageVO capturedImage;
    /**
     * Set from the "fromanway" extra. When true, onClickNext hands the selection back with
     * setResult instead of starting SubmitAnwayActivity.
     */
    private boolean returnResult = false;

    @Bind(R.id.photo_name)
    public TextView photo_name;

    @Bind(R.id.grid_view)
    public GridView gridView;

    @Bind(R.id.selected_gridview)
    public GridView selected_gridView;

    @Bind(R.id.bucket_list_view)
    public ListView bucketListView;

    @Bind(R.id.bucket_layout)
    public LinearLayout bucketLayout;

    @Bind(R.id.bucket_image)
    public ImageView bucketImage;

    GridPhotoAdapter gridAdapter;
    SelectedPhotoAdapter selectedAdapter;
    BucketAdapter bucketAdapter;
    /**
     * Maps album id to album. The worker thread in loadBuckets clears and refills this map, and
     * then the UI thread reads it.
     */
    HashMap<String, BucketVO> buckets = new HashMap<>();
    /**
     * The current picks in display order. The selected strip's positions are indexes into this
     * list, and onClickNext sends the whole list as the "medias" extra.
     */
    ArrayList<SubmitMediaVO> selectedMedias = new ArrayList<>();

    /**
     * The cap checked when adding an image from the grid. onCreate overrides it from the
     * "maxcount" extra and falls back to 9.
     */
    public int maxCount = 9;

    @OnClick(R.id.next)
    public void onClickNext() {
        // With nothing picked, the user gets a toast and the screen stays open.
        if (selectedMedias.size() == 0) {
            ToastUtil.toast(getContext(), R.string.choose_photo_zero_error);
            return;
        }

        // Both branches send type 1 and the same list. Either way the activity finishes
        // afterwards.
        if (returnResult) {
            Intent data = new Intent();
            data.putExtra("type", 1);
            data.putExtra("medias", selectedMedias);
            setResult(RESULT_OK, data);
        } else {
            Intent intent = new Intent(getContext(), SubmitAnwayActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("medias", selectedMedias);
            startActivity(intent);
        }

        finish();
    }

    @OnClick(R.id.photo_name)
    public void onClickPhotoName() {
        // Toggles the album panel. The arrow shows bucket_up while the panel is open and
        // bucket_down while it is closed.
        if (this.bucketLayout.getVisibility() == View.GONE) {
            this.bucketLayout.setVisibility(View.VISIBLE);
            this.bucketImage.setImageResource(R.drawable.bucket_up);
        } else {
            this.bucketLayout.setVisibility(View.GONE);
            this.bucketImage.setImageResource(R.drawable.bucket_down);
        }
    }

    @OnClick(R.id.bucket_layout)
    public void onClickBucketLayout() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_photo);
        // Restores the pending camera target, so a result that arrives in a recreated activity
        // still refers to the file the camera wrote.
        if (savedInstanceState != null) {
            capturedImage = (ImageVO) savedInstanceState.getSerializable("capturedImage");
        }
        returnResult = getIntent().getBooleanExtra("fromanway", false);
        maxCount = getIntent().getIntExtra("maxcount", 9);

        gridAdapter = new GridPhotoAdapter(getContext());
        gridView.setAdapter(gridAdapter);
        // Grid position 0 is the camera cell. Position n is currentBucket.imageList[n - 1], which
        // is resolved by gridAdapter.getItem.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // position not zero meas selected a picture
            if (position != 0) {
                ImageVO imageVO = (ImageVO) gridAdapter.getItem(position);
                SubmitMediaVO selected = null;
                // Searches linearly by image id for an existing pick. A match means this tap
                // deselects the image.
                for (SubmitMediaVO media : selectedMedias) {
                    if (media.image != null && media.image.getImageId() == imageVO.getImageId()) {
                        selected = media;
                        break;
                    }
                }
                if (selected != null) {
                    // remove from selected grid
                    selectedMedias.remove(selected);
                } else {
                    // can not exceed to maxCount
                    if (selectedMedias.size() < maxCount) {
                        // add to selected grid
                        SubmitMediaVO medias = new SubmitMediaVO();
                        medias.image = imageVO;
                        selectedMedias.add(medias);
                    }
                }
                // Resizes the strip to the new count and redraws the check marks.
                updateSelectedGrid();
                gridAdapter.notifyDataSetChanged();
            } else {
                // position zero meas launch camera
                launchCamera();
            }
        });

        selectedAdapter = new SelectedPhotoAdapter(getContext());
        selected_gridView.setAdapter(selectedAdapter);
        selected_gridView.setOnItemClickListener((parent, view, position, id) -> {
            // if selected any pictures
            if (selectedMedias.size() == 0) {
                return;
            }

            // remove form selected grid
            selectedMedias.remove(position);
            updateSelectedGrid();

            // update display image states
            gridAdapter.notifyDataSetChanged();
        });

        bucketAdapter = new BucketAdapter(this);
        bucketListView.setAdapter(bucketAdapter);
        // An album row can only be tapped while the panel is open, so onClickPhotoName closes it
        // here before the album is shown.
        bucketListView.setOnItemClickListener((parent, view, position, id) -> {
            onClickPhotoName();
            showBucket((BucketVO) bucketAdapter.getItem(position));
        });

        loadBuckets();
    }

    public void showBucket(BucketVO bucket) {
        // Points the grid at the chosen album. After the notify, the grid draws the camera cell
        // plus that album's images.
        photo_name.setText(bucket.bucketName.toString());
        this.gridAdapter.currentBucket = bucket;
        gridAdapter.notifyDataSetChanged();
    }

    public void loadBuckets() {
        // The loading indicator is hidden in the UI runnable below, once the query has finished.
        showLoading();
        Thread imageThread = new Thread(() -> {
            buckets.clear();
            Cursor cur = MediaStore.Images.Media.query(getContext().getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, BUCKET_PROJECTION);
            // The media store returns one row per image. An empty result makes moveToFirst false,
            // so no album is built.
            if (cur.moveToFirst()) {
                int bucketIdColumn = cur.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                int bucketNameColumn = cur.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                do {
                    BucketVO bucket = new BucketVO();
                    bucket.bucketId = cur.getString(bucketIdColumn);
                    // Pictures outside any album, such as at the storage root, have no name.
                    bucket.bucketName = cur.isNull(bucketNameColumn) ? "" : cur.getString(bucketNameColumn);
                    // The first row seen for an album id creates its BucketVO. Later rows only
                    // append their image, and the fresh BucketVO made for them is dropped. For
                    // example, rows (A, img1), (B, img2), (A, img3) give A = [img1, img3] and B =
                    // [img2].
                    if (buckets.containsKey(bucket.bucketId)) {
                        BucketVO current = buckets.get(bucket.bucketId);
                        ImageVO image = new ImageVO();
                        image.setImagePath(cur.getString(cur.getColumnIndex(MediaStore.Images.Media.DATA)));
                        image.setImageId(cur.getString(cur.getColumnIndex(MediaStore.Images.Media._ID)));
                        current.imageList.add(image);

                    } else {
                        ImageVO image = new ImageVO();
                        image.setImagePath(cur.getString(cur.getColumnIndex(MediaStore.Images.Media.DATA)));
                        image.setImageId(cur.getString(cur.getColumnIndex(MediaStore.Images.Media._ID)));
                        bucket.imageList.add(image);
                        buckets.put(bucket.bucketId, bucket);
                    }
                } while (cur.moveToNext());
            }
            cur.close();

            // Adapter and view updates must run on the main thread, so the results are applied
            // there.
            runOnUiThread(() -> {
                hideLoading();
                if (buckets.size() == 0) {
                    // With no albums at all, an alert is shown, and its button closes the screen.
                    showAlert(R.string.choose_photo_alert, (dialog, which) -> finish());
                    return;
                }
                // Album order follows HashMap iteration, not the query order, so the album shown
                // first is whichever the map yields first.
                List<BucketVO> bucketList = new ArrayList<>(buckets.values());
                bucketAdapter.bucketList = bucketList;
                if (bucketList.size() > 0) {
                    showBucket(bucketList.get(0));
                }
                bucketAdapter.notifyDataSetChanged();
            });
        });
        imageThread.start();
    }

    /**
     * Presents currentBucket behind a camera cell at position 0. Before any album is set, it holds
     * only the camera cell, because getCount returns 1.
     */
    class GridPhotoAdapter extends BaseAdapter {
        private Context context = null;
        private LayoutInflater inflater = null;
        public BucketVO currentBucket = null;

        public GridPhotoAdapter(Context context) {
            super();
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            if (this.currentBucket == null)
                return 1;
            return this.currentBucket.imageList.size() + 1;
        }

        /**
         * With two view types, a recycled camera cell is only ever handed back for position 0 and
         * an image cell only for the others. This keeps convertView matching the layout each
         * branch expects.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        @Override
        public Object getItem(int position) {
            if (position == 0) {
                // Position 0 has no image, so callers must handle the camera cell before calling
                // getItem.
                return null;
            } else {
                return this.currentBucket.imageList.get(position - 1);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View cameraItemView;
            // The camera cell has fixed content, so it is reused as-is with no holder or tag.
            if (position == 0) {
                // camera entry
                if (convertView == null) {
                    cameraItemView = inflater.inflate(R.layout.item_grid_camera, null);
                } else {
                    cameraItemView = convertView;
                }
                return cameraItemView;
            } else {
                // reset view
                ViewHolder viewHolder;
                if (convertView == null) {
                    // if it's not recycled, initialize some attributes
                    convertView = inflater.inflate(R.layout.item_grid_choose_photo, null);
                    // The holder is stored as the view's tag, so a recycled view skips the id
                    // lookups.
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }

                ImageVO imageVO = (ImageVO) getItem(position);

                // Each thumbnail is resized to a square one third of the screen width; for
                // example, a 1080 px wide screen gives 360 x 360.
                Picasso.with(getContext()).load(new File(imageVO.getImagePath())).placeholder(R.drawable.placeholder)
                        .resize(ImageUtil.getScreenWidth(getContext()) / 3, ImageUtil.getScreenWidth(getContext()) / 3).error(R.drawable.placeholder).into(viewHolder.itemImage);


                // Uses the same id search as the click handler, so the check mark agrees with what
                // a tap would toggle.
                SubmitMediaVO selected = null;
                for (SubmitMediaVO media : selectedMedias) {
                    if (media.image != null && media.image.getImageId() == imageVO.getImageId()) {
                        selected = media;
                        break;
                    }
                }

                if (selected != null) {
                    viewHolder.checkbox.setImageResource(R.drawable.checkbox_selected);
                } else {
                    viewHolder.checkbox.setImageResource(R.drawable.checkbox_normal);
                }

                return convertView;
            }
        }
    }

    /**
     * Shows one 44 dp thumbnail per entry in selectedMedias, in order. It reads the list directly,
     * so a notify is enough after the list changes.
     */
    class SelectedPhotoAdapter extends BaseAdapter {
        private Context context = null;
        private LayoutInflater inflater = null;

        public SelectedPhotoAdapter(Context context) {
            super();
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return selectedMedias == null ? 0 : selectedMedias.size();
        }

        @Override
        public Object getItem(int position) {
            return selectedMedias.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // reset view
            ViewHolder viewHolder;
            if (convertView == null) {
                // if it's not recycled, initialize some attributes
                convertView = inflater.inflate(R.layout.item_grid_choose_photo_selected, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            SubmitMediaVO mediaVO = (SubmitMediaVO) getItem(position);
            // An image whose tempImageFile is set is loaded from that file. Otherwise it is loaded
            // from its path, and an empty path gets only the placeholder.
            if (mediaVO.image.tempImageFile != null) {
                Picasso.with(getContext()).load(mediaVO.image.tempImageFile).placeholder(R.drawable.placeholder)
                        .resize(ImageUtil.dip2px(getContext(), 44), ImageUtil.dip2px(getContext(), 44)).error(R.drawable.placeholder).into(viewHolder.itemImage);
            } else if (mediaVO.image.getImagePath().length() > 0) {
                Picasso.with(getContext()).load(new File(mediaVO.image.getImagePath())).placeholder(R.drawable.placeholder)
                        .resize(ImageUtil.dip2px(getContext(), 44), ImageUtil.dip2px(getContext(), 44)).error(R.drawable.placeholder).into(viewHolder.itemImage);
            } else {
                Picasso.with(getContext()).load(R.drawable.placeholder).placeholder(R.drawable.placeholder)
                        .resize(ImageUtil.dip2px(getContext(), 44), ImageUtil.dip2px(getContext(), 44)).error(R.drawable.placeholder).into(viewHolder.itemImage);
            }
            return convertView;
        }
    }

    /**
     * bucketList is null until loadBuckets assigns it, so the album list stays empty until the
     * query finishes.
     */
    class BucketAdapter extends BaseAdapter {
        private Context context = null;
        private LayoutInflater inflater = null;
        List<BucketVO> bucketList;

        public BucketAdapter(Context context) {
            super();
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return bucketList == null ? 0 : bucketList.size();
        }

        @Override
        public Object getItem(int position) {
            return bucketList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BucketViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_choose_bucket, null);
                viewHolder = new BucketViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (BucketViewHolder) convertView.getTag();
            }
            BucketVO bucketVO = (BucketVO) getItem(position);
            // The album's first image serves as its cover. An album with no images shows the
            // placeholder instead.
            if (bucketVO.imageList.size() > 0) {
                ImageVO imageVO = bucketVO.imageList.get(0);
                Picasso.with(getContext()).load(new File(imageVO.getImagePath())).placeholder(R.drawable.placeholder)
                        .resize(ImageUtil.dip2px(getContext(), 100), ImageUtil.dip2px(getContext(), 100)).error(R.drawable.placeholder).into(viewHolder.itemImage);
            } else {
                Picasso.with(getContext()).load(R.drawable.placeholder).placeholder(R.drawable.placeholder)
                        .resize(ImageUtil.dip2px(getContext(), 100), ImageUtil.dip2px(getContext(), 100)).error(R.drawable.placeholder).into(viewHolder.itemImage);
            }
            // The row reads as name(count). For example, an album named Album with 12 images shows
            // "Album(12)", and an unnamed album shows "(12)".
            viewHolder.textView.setText(bucketVO.bucketName.toString() + "(" + bucketVO.imageList.size() + ")");
            return convertView;
        }
    }

    /**
     * Sizes the selected strip to exactly fit its cells: fixed 44 dp columns with 5 dp gaps and no
     * stretching. For example, 3 picks give 3 × 44 + 2 × 5 = 142 dp, converted to pixels. Both
     * adapters are then notified, so the strip and the check marks refresh together.
     */
    final void updateSelectedGrid() {
        int size = this.selectedMedias.size();
        int newWidth = ImageUtil.dip2px(getContext(), 44) * size + (size - 1) * ImageUtil.dip2px(getContext(), 5);

        int columnWidth = ImageUtil.dip2px(getContext(), 44);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(newWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        selected_gridView.setLayoutParams(params);
        selected_gridView.setColumnWidth(columnWidth);
        selected_gridView.setStretchMode(GridView.NO_STRETCH);
        selected_gridView.setNumColumns(size);
        selectedAdapter.notifyDataSetChanged();
        gridAdapter.notifyDataSetChanged();
    }

    final void launchCamera() {
        // A new capture target is made on each launch, and the camera writes the photo into its
        // tempImageFile through EXTRA_OUTPUT.
        capturedImage = new ImageVO();
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(capturedImage.tempImageFile));
        // The request code 3023 must match the case in onActivityResult, or the shot is never
        // added.
        startActivityForResult(cameraIntent, 3023);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera may outlive this process: its result then reaches a new instance.
        outState.putSerializable("capturedImage", capturedImage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled or failed capture returns no OK result, so capturedImage is left out of the
        // selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // photo taken by the camera
                case 3023:
                    SubmitMediaVO submitMediaVO = new SubmitMediaVO();
                    submitMediaVO.image = capturedImage;
                    // The shot is appended to the end of the strip. It does not appear in the
                    // album grid, because the albums are not reloaded.
                    selectedMedias.add(submitMediaVO);
                    // onActivityResult already runs on the main thread, so runOnUiThread runs this
                    // at once.
                    runOnUiThread(() -> {
                        updateSelectedGrid();
                    });
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open album panel first and only otherwise finishes the screen. Menu
        // toggles the panel. The method returns true for every key, so every key is consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bucketLayout.getVisibility() == View.VISIBLE) {
                bucketLayout.setVisibility(View.GONE);
                bucketImage.setImageResource(R.drawable.bucket_down);
            } else {
                finish();
            }

        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            onClickPhotoName();
        }
        return true;
    }

    /**
     * Serves both the album grid and the selected strip. checkbox is nullable so the holder can
     * bind layouts that lack it, and only GridPhotoAdapter reads it.
     */
    static class ViewHolder {
        @Bind(R.id.item_image)
        public ImageView itemImage;

        @Nullable
        @Bind(R.id.checkbox)
        public ImageView checkbox;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the cover image and the "name(count)" title of one album row.
     */
    static class BucketViewHolder {
        @Bind(R.id.item_image)
        public ImageView itemImage;

        @Bind(R.id.item_title)
        public TextView textView;

        public BucketViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

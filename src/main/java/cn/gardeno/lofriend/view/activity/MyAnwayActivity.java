/*
 * Shows the user's anway collection as a grid of outfit thumbnails, with an edit mode for choosing
 * items to delete. onCreate builds a CollectionService and a GridAdapter, then starts the first
 * load through onSwipeRefresh. The adapter calls onReload for the next page when the last loaded
 * item is drawn and a next link exists. Both loads share collectionService.isLoading, so only one
 * request runs at a time. The edit, done and delete buttons swap the header controls and toggle
 * the adapter's edit mode, while selectedIds holds the ids chosen for deletion.
 */
package cn.gardeno.lofriend.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.api.CollectionService;
import cn.gardeno.lofriend.base.BaseActivity;
import cn.gardeno.lofriend.model.Outfit;
import cn.gardeno.lofriend.model.paging.OutfitPage;
import cn.gardeno.lofriend.util.ImageUtil;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyAnwayActivity extends BaseActivity {

    @Bind(R.id.grid_view)
    public GridView gridView;
    @Bind(R.id.back) public RelativeLayout backLayout;
    @Bind(R.id.edit_layout) public RelativeLayout editLayout;
    @Bind(R.id.delete_layout) public RelativeLayout deleteLayout;
    @Bind(R.id.done_layout) public RelativeLayout doneLayout;

    CollectionService collectionService;
    GridAdapter adapter;

    /**
     * Ids of outfits picked for deletion; getView draws a cell as checked when its outfit's id is
     * in this list.
     */
    List<String> selectedIds = new ArrayList<>();

    @OnClick(R.id.edit_layout)
    public void onClickEditBtn() {
        // Edit mode hides edit and back and shows done and delete; done and an empty delete do the
        // reverse.
        editLayout.setVisibility(View.GONE);
        backLayout.setVisibility(View.GONE);
        doneLayout.setVisibility(View.VISIBLE);
        deleteLayout.setVisibility(View.VISIBLE);

        adapter.setEditMode(true);
    }

    @OnClick(R.id.delete_layout)
    public void onClickDeleteBtn() {
        // With nothing selected, delete behaves like done. Otherwise it shows loading and passes
        // the ids to removeAnwayCollections with a MyAnwayOperationCallback, leaving the selection
        // and edit mode untouched here.
        if (selectedIds.size() == 0) {
            editLayout.setVisibility(View.VISIBLE);
            backLayout.setVisibility(View.VISIBLE);
            doneLayout.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.GONE);

            adapter.setEditMode(false);

            selectedIds.clear();
        } else {
            showLoading();
            collectionService.removeAnwayCollections(selectedIds, new MyAnwayOperationCallback(this));
        }
    }

    @OnClick(R.id.done_layout)
    public void onClickDoneBtn() {
        editLayout.setVisibility(View.VISIBLE);
        backLayout.setVisibility(View.VISIBLE);
        doneLayout.setVisibility(View.GONE);
        deleteLayout.setVisibility(View.GONE);

        adapter.setEditMode(false);
        selectedIds.clear();
    }

    class GridAdapter extends BaseAdapter
    {
        private int columnCount = 0;
        /**
         * The page of outfits the grid draws; while it is null getCount returns 0 and the grid is
         * empty.
         */
        public OutfitPage data = null;
        private Context context = null;
        private LayoutInflater inflater = null;
        private boolean editMode;

        public GridAdapter(Context c) {
            this.context = c;
            this.inflater = LayoutInflater.from(c);
        }

        @Override
        public int getCount() {
            return this.data == null ? 0 : this.data.results.size();
        }

        public boolean isEditMode() {
            return editMode;
        }

        public void setEditMode(boolean editMode) {
            this.editMode = editMode;
            // Redraws every visible cell so all checkboxes appear or disappear together.
            notifyDataSetChanged();
        }

        @Override
        public Object getItem(int position) {
            // Expects data to be non-null; the grid asks only for positions below getCount, which
            // is 0 while data is null.
            return this.data.results.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids change when items are removed or reloaded.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A new cell keeps its ViewHolder in its tag, so a recycled cell skips the view
            // lookups; inflating with a null parent means the root's layout params from XML are
            // not applied.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.item_grid_myanway, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Outfit item = (Outfit) getItem(position);
            // Records which outfit this cell now shows, since a recycled holder is reused for
            // other positions.
            holder.item = item;

            // Each outfit needs at least one media entry. The first entry's cover is loaded as a
            // thumbnail one third of the screen width wide, with the placeholder shown both while
            // loading and on error.
            Picasso.with(getAppContext()).
                    load(ImageUtil.getThumbnailUrl(getAppContext(), item.medias.get(0).cover, ImageUtil.getScreenWidth(getAppContext()) / 3)).
                    placeholder(R.drawable.placeholder).
                    error(R.drawable.placeholder).
                    into(holder.itemImage);

            // load-more
            if (collectionService.anwayCollection != null &&
                    position + 1 == collectionService.anwayCollection.results.size() &&
                    collectionService.anwayCollection.next.length() > 0) {
                // Example: with 20 results loaded and next non-empty, drawing position 19 requests
                // the next page. isLoading then keeps further draws of that cell from starting a
                // second request. The check reads collectionService.anwayCollection rather than
                // the adapter's data, and next must not be null.
                onReload();
            }

            // The checkbox is visible only in edit mode, but its selected or normal image is set
            // in both modes so it is correct when edit mode turns on.
            if (isEditMode()) {
                holder.checkbox.setVisibility(View.VISIBLE);
            } else {
                holder.checkbox.setVisibility(View.GONE);
            }

            if (selectedIds.contains(item.id)) {
                holder.checkbox.setImageResource(R.drawable.checkbox_selected);
            } else {
                holder.checkbox.setImageResource(R.drawable.checkbox_normal);
            }

            return convertView;
        }
    }

    /**
     * Static, so it holds no reference to the activity; ButterKnife.bind fills its two image views
     * from the cell view.
     */
    static class ViewHolder {
        @Bind(R.id.item_image)
        public ImageView itemImage;
        @Bind(R.id.checkbox) public ImageView checkbox;

        public Outfit item;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myanway);

        collectionService = new CollectionService(this);

        adapter = new GridAdapter(getAppContext());
        // The adapter must exist before onSwipeRefresh below, because the load callbacks work
        // through this activity.
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new MyAnwayItemClickListener(this));

        // Needs collectionService and the adapter set above; this starts the first load.
        onSwipeRefresh();
    }

    /**
     * Ignored while a load is already running. Otherwise it drops the pages loaded so far by
     * clearing anwayCollection, and it sets isLoading before the request so a second refresh or a
     * load-more does nothing until the flag is cleared.
     */
    @Override
    public void onSwipeRefresh() {
        if (!collectionService.isLoading) {
            collectionService.isLoading = true;
            collectionService.anwayCollection = null;

            showLoading();
            collectionService.loadAnwayCollection(new MyAnwayListCallback(this));
        }
    }

    /**
     * Like onSwipeRefresh, but it keeps anwayCollection, shows no loading indicator and uses a
     * MyAnwayLoadMoreCallback to append the next page.
     */
    @Override
    public void onReload() {
        if (!collectionService.isLoading) {
            collectionService.isLoading = true;
            collectionService.loadAnwayCollection(new MyAnwayLoadMoreCallback(this));
        }
    }
}

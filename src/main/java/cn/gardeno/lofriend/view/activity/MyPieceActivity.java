/*
 * Lists the user's collected pieces and offers an edit mode for selecting and removing them. A
 * CollectionService does the loading and removing, and both the activity and its adapter read and
 * write its isLoading flag and pieceCollection page. onCreate starts the first load through
 * onSwipeRefresh. getView asks for the next page through onReload when it draws the last loaded
 * row. Edit mode swaps the edit/back header buttons for done/delete, and selectedIds records which
 * pieces are checked.
 */
package cn.gardeno.lofriend.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.api.CollectionService;
import cn.gardeno.lofriend.base.BaseActivity;
import cn.gardeno.lofriend.model.Piece;
import cn.gardeno.lofriend.model.paging.PiecePage;
import cn.gardeno.lofriend.util.ImageUtil;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyPieceActivity extends BaseActivity {

    @Bind(R.id.list_view)
    public ListView listView;

    @Bind(R.id.back)
    public RelativeLayout backLayout;

    @Bind(R.id.edit_layout)
    public RelativeLayout editLayout;

    @Bind(R.id.delete_layout)
    public RelativeLayout deleteLayout;

    @Bind(R.id.done_layout)
    public RelativeLayout doneLayout;

    CollectionService pieceManager;
    MyPieceAdapter adapter;

    /**
     * Holds the ids of pieces checked in edit mode. getView compares each row's id against this
     * list, so a change shows only after the adapter redraws.
     */
    List<String> selectedIds = new ArrayList<String>();

    @OnClick(R.id.edit_layout)
    public void onClickEditBtn() {
        editLayout.setVisibility(View.GONE);
        backLayout.setVisibility(View.GONE);
        doneLayout.setVisibility(View.VISIBLE);
        deleteLayout.setVisibility(View.VISIBLE);
        // setEditMode also redraws the list, which makes the checkbox column appear.
        adapter.setEditMode(true);
    }

    @OnClick(R.id.delete_layout)
    public void onClickDeleteBtn() {
        // With nothing selected, delete leaves edit mode exactly as done does and makes no service
        // call.
        if (selectedIds.size() == 0) {
            editLayout.setVisibility(View.VISIBLE);
            backLayout.setVisibility(View.VISIBLE);
            doneLayout.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.GONE);
            adapter.setEditMode(false);
            selectedIds.clear();
        } else {
            showLoading();
            pieceManager.removePieceCollections(selectedIds,
                    new MyPieceOperationCallback(this));
        }
    }

    @OnClick(R.id.done_layout)
    public void onClickDoneBtn() {
        editLayout.setVisibility(View.VISIBLE);
        backLayout.setVisibility(View.VISIBLE);
        doneLayout.setVisibility(View.GONE);
        deleteLayout.setVisibility(View.GONE);
        // Leaving edit mode empties the selection, so the next edit session starts with nothing
        // checked.
        adapter.setEditMode(false);
        selectedIds.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypiece);

        pieceManager = new CollectionService
                (this);
        // The adapter starts with pieces null, which getCount reports as zero rows.
        adapter = new MyPieceAdapter(this.getAppContext());

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MyPieceItemClickListener(this));
        onSwipeRefresh();
    }

    @Override
    public void onSwipeRefresh() {
        // isLoading keeps requests from overlapping: while it is true, both refresh and reload
        // return at once.
        if (!pieceManager.isLoading) {
            pieceManager.isLoading = true;
            // Dropping the current page also turns off the load-more check in getView, because
            // that check needs a non-null pieceCollection.
            pieceManager.pieceCollection = null;
            showLoading();
            pieceManager.loadPieceCollection
                    (new MyPieceLoadCallback(this));
        }
    }

    @Override
    public void onReload() {
        if (!pieceManager.isLoading) {
            pieceManager.isLoading = true;
            // Unlike refresh, this keeps the existing page and passes a different callback for the
            // result.
            pieceManager.loadPieceCollection
                    (new MyPieceLoadMoreCallback(this));
        }
    }

    /**
     * getCount and getItem read this adapter's own pieces page. The load-more check in getView
     * reads the service's pieceCollection instead.
     */
    class MyPieceAdapter extends BaseAdapter {

        private int selectedCount = 0;

        public PiecePage pieces = null;
        private Context context = null;
        private LayoutInflater inflater = null;
        private boolean editMode;

        public MyPieceAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null page counts as zero rows, so the ListView asks for no rows before data
            // arrives.
            return pieces == null ? 0 : pieces.results.size();
        }

        public boolean isEditMode() {
            return editMode;
        }

        public void setEditMode(boolean editMode) {
            this.editMode = editMode;
            this.notifyDataSetChanged();
        }

        @Override
        public Object getItem(int position) {
            return pieces.results.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a new view is inflated and given a holder tag only when the
            // ListView offers none to reuse.
            if (view == null) {
                view = inflater.inflate(R.layout.item_list_mypiece, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Every piece needs at least one image, because the thumbnail uses medias.get(0).
            Piece item = (Piece) this.getItem(position);
            holder.piece = item;
            // bind the data with the holder
            Picasso.with(MyPieceActivity.this.getAppContext()).load(ImageUtil.getThumbnailUrl(MyPieceActivity.this.getAppContext(), item.medias.get(0).cover, 100)).placeholder
                    (R.drawable.placeholder).error(R.drawable.placeholder).into(holder.itemImage);
            holder.titleView.setText(item.title.toString());
            holder.priceView.setText(String.format("%s", item.price));

            // reaching the last loaded item while a next page exists loads more
            if (MyPieceActivity.this.pieceManager.pieceCollection != null && position + 1 == MyPieceActivity.this.pieceManager.pieceCollection.results.size() && MyPieceActivity.this.pieceManager.pieceCollection
                    .next.length() > 0) {
                // Example: with 20 results and a non-empty next link, drawing position 19 calls
                // onReload. If a load is already running, onReload does nothing.
                MyPieceActivity.this.onReload();
            }

            if (this.isEditMode()) {
                holder.checkbox_layout.setVisibility(View.VISIBLE);
            } else {
                holder.checkbox_layout.setVisibility(View.GONE);
            }

            // The checkbox image is set on every call, even outside edit mode, because a recycled
            // row may still show another piece's state.
            if (MyPieceActivity.this.selectedIds.contains(item.id)) {
                holder.checkbox.setImageResource(R.drawable.checkbox_selected);
            } else {
                holder.checkbox.setImageResource(R.drawable.checkbox_normal);
            }


            return view;
        }
    }

    /**
     * Holds one row's views and the piece drawn into it. It is stored as the row's tag, so
     * recycled rows skip the view lookups.
     */
    static class ViewHolder {

        public Piece piece;

        @Bind(R.id.item_image)
        public ImageView itemImage;
        @Bind(R.id.item_price)
        public TextView priceView;
        @Bind(R.id.item_title)
        public TextView titleView;

        @Bind(R.id.checkbox_layout)
        public RelativeLayout checkbox_layout;

        @Bind(R.id.checkbox)
        public ImageView checkbox;

        public ViewHolder(View view) {
            // Uses the generated ViewHolder binder, which fails if the row layout lacks any of the
            // five ids.
            ButterKnife.bind(this, view);
        }

    }

}

/*
 * Shows the user's submitted items in a grid with an edit mode for deleting several at once.
 * onCreate builds the AnwayRequest and AnwayAdapter and starts the first load with onSwipeRefresh.
 * The adapter requests the next page through onReload when it draws the last loaded cell. The
 * edit, delete and done buttons swap the toolbar between its normal and edit layouts and switch
 * the adapter's edit mode. selectedIds holds the checked item ids, which getView uses to pick each
 * checkbox image and the delete handler sends in one request.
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
import cn.gardeno.lofriend.request.AnwayRequest;
import cn.gardeno.lofriend.base.BaseActivity;
import cn.gardeno.lofriend.model.AnwayVO;
import cn.gardeno.lofriend.model.list.AnwayListVO;
import cn.gardeno.lofriend.util.ImageUtil;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MySubmitAnwayActivity extends BaseActivity {

    @Bind(R.id.grid_view)
    public GridView gridView;

    @Bind(R.id.back)
    public RelativeLayout backLayout;

    @Bind(R.id.edit_layout)
    public RelativeLayout editLayout;

    @Bind(R.id.delete_layout)
    public RelativeLayout deleteLayout;

    @Bind(R.id.done_layout)
    public RelativeLayout doneLayout;


    AnwayRequest anwayRequest;
    AnwayAdapter anwayAdapter;

    /**
     * Ids of the items checked in edit mode. getView reads it to draw each checkbox, and it is
     * cleared whenever edit mode is left through done or an empty delete.
     */
    List<String> selectedIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysubmitanway);

        anwayRequest = new AnwayRequest(this);

        anwayAdapter = new MySubmitAnwayActivity.AnwayAdapter(getActivity());
        gridView.setAdapter(anwayAdapter);
        gridView.setOnItemClickListener(new AnwayItemClickListener(this));

        onSwipeRefresh();

    }

    /**
     * Edit mode hides back and edit and shows done and delete in their place. setEditMode then
     * redraws the grid so the checkboxes appear.
     */
    @OnClick(R.id.edit_layout)
    public void onClickEditBtn() {
        editLayout.setVisibility(View.GONE);
        backLayout.setVisibility(View.GONE);
        doneLayout.setVisibility(View.VISIBLE);
        deleteLayout.setVisibility(View.VISIBLE);

        anwayAdapter.setEditMode(true);
    }

    @OnClick(R.id.delete_layout)
    public void onClickDeleteBtn() {
        // With nothing selected, delete acts like done and leaves edit mode without a request.
        // Otherwise it shows loading and sends every selected id in one call, and edit mode stays
        // on here.
        if (selectedIds.size() == 0) {
            editLayout.setVisibility(View.VISIBLE);
            backLayout.setVisibility(View.VISIBLE);
            doneLayout.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.GONE);

            anwayAdapter.setEditMode(false);
            selectedIds.clear();

        } else {

            showLoading();
            anwayRequest.deleteAnways(selectedIds, new AnwayDeleteCallback(this));
        }

    }

    @OnClick(R.id.done_layout)
    public void onClickDoneBtn() {
        editLayout.setVisibility(View.VISIBLE);
        backLayout.setVisibility(View.VISIBLE);
        doneLayout.setVisibility(View.GONE);
        deleteLayout.setVisibility(View.GONE);

        anwayAdapter.setEditMode(false);
        selectedIds.clear();
    }

    @Override
    public void onSwipeRefresh() {
        if (!anwayRequest.isLoading) {
            anwayRequest.isLoading = true;
            // Dropping anwayResult before the request keeps the next-page check in getView off
            // until the first page arrives.
            anwayRequest.anwayResult = null;
            showLoading();
            anwayRequest.requestAnways(new AnwayLoadCallback(this));
        }
    }

    @Override
    public void onReload() {
        if (!anwayRequest.isLoading) {
            anwayRequest.isLoading = true;
            // requestMoreAnways fetches the next page and leaves the current rows in place.
            anwayRequest.requestMoreAnways(new AnwayMoreCallback(this));
        }
    }

    class AnwayAdapter extends BaseAdapter {
        private boolean editMode;
        private int counter = 0;
        /**
         * Rows drawn by the grid; null counts as empty in getCount. The paging check in getView
         * reads anwayRequest.anwayResult instead of this field.
         */
        public AnwayListVO anwayList = null;
        private Context context = null;
        private LayoutInflater inflater = null;

        public AnwayAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return anwayList == null ? 0 : anwayList.results.size();
        }

        public boolean getEditMode() {
            return editMode;
        }

        public void setEditMode(boolean editMode) {
            this.editMode = editMode;
            // Redrawing makes each visible cell run getView again, so checkbox visibility follows
            // the new mode.
            notifyDataSetChanged();
        }

        @Override
        public Object getItem(int position) {
            return anwayList.results.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_grid_myanway, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            AnwayVO anwayVO = (AnwayVO) getItem(position);
            holder.anway = anwayVO;

            Picasso
                    .with(getActivity())
                    .load(ImageUtil.getThumbnailUrl(getActivity(), anwayVO.medias.get(0).cover, ImageUtil.getScreenWidth(getActivity()) / 3))
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into(holder.itemImage);

            // Reaching the last item loads the next page, if there is one
            if (anwayRequest.anwayResult != null && position + 1 == anwayRequest.anwayResult.results.size()) {
                if (anwayRequest.anwayResult.next.length() > 0) {
                    onReload();
                }
            }

            if (getEditMode()) {
                holder.checkbox.setVisibility(View.VISIBLE);
            } else {
                holder.checkbox.setVisibility(View.GONE);
            }
            // The checkbox image is set on every call because a recycled cell may still show the
            // previous item's checked state.
            if (selectedIds.contains(anwayVO.id)) {
                holder.checkbox.setImageResource(R.drawable.checkbox_selected);
            } else {
                holder.checkbox.setImageResource(R.drawable.checkbox_normal);
            }

            return convertView;
        }
    }

    static class ViewHolder {

        @Bind(R.id.item_image)
        public ImageView itemImage;


        @Bind(R.id.checkbox)
        public ImageView checkbox;

        public AnwayVO anway;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows a paged feed of outfits in one header-and-footer grid that switches between a one-column
 * list and a three-column grid. loadData adds the mode header, builds both adapters, attaches one
 * according to the saved preference and starts the first load through AnwayListApi. onRefresh and
 * onReload share the loader's isLoading flag and its list, and both adapters read that list to
 * request the next page when the last loaded row is drawn. List rows report like and collection
 * taps through ItemActionListener, and UserSession supplies which outfits are already liked or
 * collected.
 */
package cn.gardeno.lofriend.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.api.AnwayListApi;
import cn.gardeno.lofriend.base.PageFragment;
import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.model.Brand;
import cn.gardeno.lofriend.model.Comment;
import cn.gardeno.lofriend.model.Outfit;
import cn.gardeno.lofriend.model.Style;
import cn.gardeno.lofriend.model.paging.OutfitPage;
import cn.gardeno.lofriend.util.ImageUtil;
import cn.gardeno.lofriend.util.PrefsUtil;
import cn.gardeno.lofriend.util.UserSession;

import com.squareup.picasso.Picasso;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;

public class HomeFragment extends PageFragment {

    /**
     * Shared by both adapters: its list field is the loaded page they check for paging, and
     * isLoading gates new requests.
     */
    AnwayListApi loader;
    ListAdapter listAdapter;
    GridAdapter gridAdapter;

    @Bind(R.id.grid_view) public GridViewWithHeaderAndFooter gridView;

    private ResponseListener loadCallback = new LoadCallbackHandler(this);
    private ItemActionListener itemListener = new ItemActionHandler(this);
    private HeadViewHolder headHolder;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override public void onResume() {
        super.onResume();
        // Redrawing the visible rows rereads the like and collection ids from UserSession, so the
        // icons reflect changes made while the fragment was away. listAdapter is only assigned in
        // loadData, so this relies on loadData having run first.
        listAdapter.notifyDataSetChanged();
    }

    @Override protected void loadData(final Bundle savedInstanceState) {
        super.loadData(savedInstanceState);

        View headView = LayoutInflater.from(getContext()).inflate(R.layout.item_head_home, null);
        headHolder = new HeadViewHolder(headView, new HeadModeSwitcher(this));
        gridView.addHeaderView(headView);

        loader = new AnwayListApi(getActivity());
        listAdapter = new ListAdapter(getContext(), itemListener);
        gridAdapter = new GridAdapter(getContext());

        // A saved list type of 0 selects the detailed one-column list. Any other value, including
        // the 1 stored by the grid button, selects the three-column grid.
        if (PrefsUtil.getHomeListType() == 0) {
            gridView.setAdapter(listAdapter);
            listAdapter.setListLayout();
        } else {
            gridView.setAdapter(gridAdapter);
            gridAdapter.setGridLayout();
        }

        // The first page is requested only after the header, loader and adapters exist, because
        // onRefresh reads loader and the adapters read it while drawing rows.
        onRefresh();
    }

    @Override public void onPageChanged(int i) {
        // Reloads from the first page only on even page indices such as 0 or 2, and ignores odd
        // ones such as 1.
        if (i % 2 == 0) onRefresh();
    }

    /**
     * Starts over from the first page. isLoading blocks overlapping requests; it is set here and
     * LoadCallbackHandler clears it when the reply arrives.
     */
    @Override public void onRefresh() {
        if (loader.isLoading == false) {
            loader.isLoading = true;

            ArrayList<String> categories = new ArrayList<String>();
            ArrayList<String> styles = new ArrayList<String>();
            // Clearing the old list first makes the adapters' next-page check see null, so no row
            // drawn before the reply arrives can trigger onReload on stale paging data.
            loader.list = null;
            showLoading();
            // The category and style filters are always passed empty.
            loader.loadList(categories, styles, loadCallback);
        }
    }

    /**
     * Fetches the next page. Unlike onRefresh it keeps loader.list and shows no loading state. It
     * uses the same isLoading guard, so a second call while a request is in flight does nothing.
     */
    @Override public void onReload() {
        if (loader.isLoading == false) {
            loader.isLoading = true;

            ArrayList<String> categories = new ArrayList<String>();
            ArrayList<String> styles = new ArrayList<String>();
            loader.loadList(categories, styles, loadCallback);
        }
    }

    /**
     * Adapter for list mode. Each row shows the first media image, the title, up to three
     * comments, style and brand names, popularity, and like and collection state.
     */
    class ListAdapter extends BaseAdapter {
        public OutfitPage page = null;
        private Context context = null;
        private LayoutInflater inflater = null;
        public ItemActionListener itemListener;

        public ListAdapter(Context context, ItemActionListener itemListener) {
            super();
            this.context = context;
            this.itemListener = itemListener;
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * Configures the shared gridView rather than the adapter: one column with 10dp between
         * rows, then a redraw.
         */
        public void setListLayout() {
            gridView.setNumColumns(1);
            gridView.setVerticalSpacing(ImageUtil.dip2px(HomeFragment.this.getContext(), 10));
            this.notifyDataSetChanged();
        }

        @Override public int getCount() {
            return page == null ? 0 : page.results.size();
        }

        @Override public Object getItem(int index) {
            return page.results.get(index);
        }

        @Override public long getItemId(int index) {
            return index;
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            ListViewHolder holder;
            // Both adapters can draw into the same grid, so a recycled view may carry a
            // GridViewHolder tag. Such a view is not cast to the wrong holder; a fresh list row is
            // inflated instead.
            if (convertView != null && !(convertView.getTag() instanceof GridViewHolder)) {
                holder = (ListViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.item_list_home, null);
                holder = new ListViewHolder(convertView, itemListener);
                convertView.setTag(holder);
            }

            Outfit outfit = (Outfit) getItem(position);
            // The holder is reused across outfits, so the current outfit and listener are reset on
            // every bind; like and collection taps act on whatever outfit is stored here at tap
            // time.
            holder.anway = outfit;
            holder.listener = itemListener;
            holder.itemTitle.setText(outfit.title.toString());
            // Loads the first media's cover at full screen width, which assumes every outfit has
            // at least one media entry. The placeholder is shown while loading and on failure.
            Picasso.with(getContext())
                   .load(ImageUtil.getImageUrl(getContext(), outfit.medias.get(0).cover, ImageUtil.getScreenWidth(context)))
                   .placeholder(R.drawable.placeholder)
                   .error(R.drawable.placeholder)
                   .into(holder.itemImage);
            holder.itemImageCount.setText(String.format("%d", outfit.medias.size()));

            // All comment views are hidden first so a recycled row never keeps comments from the
            // outfit it showed before; the blocks below then reveal only what this outfit has.
            holder.itemCommentCountLayout.setVisibility(View.GONE);
            holder.itemComment1.setVisibility(View.GONE);
            holder.itemComment2.setVisibility(View.GONE);
            holder.itemComment3.setVisibility(View.GONE);

            if (outfit.comments.size() == 0) {
                holder.itemCommentCountLayout.setVisibility(View.GONE);
                holder.itemComment1.setVisibility(View.GONE);
                holder.itemComment2.setVisibility(View.GONE);
                holder.itemComment3.setVisibility(View.GONE);
            }
            // Shows up to three comments as nickname:content. For example, with 2 comments the
            // count line and comments 1 and 2 become visible, while comment 3 stays hidden.
            if (outfit.comments.size() > 0) {
                holder.itemCommentCountLayout.setVisibility(View.VISIBLE);
                holder.itemCommentCount.setText(String.format("所有%d条评论", outfit.comments.size()));
                Comment comment = outfit.comments.get(0);
                holder.itemComment1.setVisibility(View.VISIBLE);
                holder.itemComment1.setText(String.format("%s:%s", comment.user.nickname,
                                                          comment.content));
                if (outfit.comments.size() > 1) {
                    holder.itemComment2.setVisibility(View.VISIBLE);
                    comment = outfit.comments.get(1);
                    holder.itemComment2.setText(String.format("%s:%s", comment.user.nickname,
                                                              comment.content));
                }
                if (outfit.comments.size() > 2) {
                    holder.itemComment3.setVisibility(View.VISIBLE);
                    comment = outfit.comments.get(2);
                    holder.itemComment3.setText(String.format("%s:%s", comment.user.nickname,
                                                              comment.content));
                }
            }

            // Joins the style titles and then the brand titles, each preceded by a space. Styles A
            // and B with brand C give " A B C", with a leading space.
            String style = "";
            for(Style s : outfit.styles) {
                style += " " + s.title;
            }
            for(Brand b : outfit.brands) {
                style += " " + b.title;
            }
            holder.itemStyle.setText(style);

            holder.itemHot.setText(String.format("%d人气", outfit.hotCount));
            // The icon state comes from the session's id lists rather than from the outfit, so it
            // changes only when those lists change and the row is redrawn.
            if (UserSession.getInstance().userRelatedIds.anway_like_ids.contains(outfit.id)) {
                holder.likeBtn.setImageResource(R.drawable.anway_like_selected);
            } else {
                holder.likeBtn.setImageResource(R.drawable.anway_like_normal);
            }
            if (UserSession.getInstance().userRelatedIds.anway_collection_ids
                                                        .contains(outfit.id)) {
                holder.collectionBtn.setImageResource(R.drawable.anway_collection_selected);
            } else {
                holder.collectionBtn.setImageResource(R.drawable.anway_collection_normal);
            }

            // Load the next page once the last loaded item is shown
            if (loader.list != null && (position + 1) == loader.list.results.size()
                && loader.list.next.length() > 0) {
                // The row index is compared with the loader's own result count, not this adapter's
                // page. For example, with 20 results, drawing position 19 while next is non-empty
                // starts onReload, and isLoading stops repeat requests while that one runs.
                onReload();
            }

            return convertView;
        }
    }

    /**
     * Adapter for grid mode. Each cell shows only the first media's cover, requested at a third of
     * the screen width to match the three columns.
     */
    class GridAdapter extends BaseAdapter {
        public OutfitPage page = null;
        private Context context = null;
        private LayoutInflater inflater = null;

        public GridAdapter(Context context) {
            super();
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        public void setGridLayout() {
            gridView.setNumColumns(3);
            gridView.setVerticalSpacing(ImageUtil.dip2px(HomeFragment.this.getContext(), 1));
            this.notifyDataSetChanged();
        }

        @Override public int getCount() {
            return page == null ? 0 : page.results.size();
        }

        @Override public Object getItem(int index) {
            return page.results.get(index);
        }

        @Override public long getItemId(int index) {
            return index;
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            GridViewHolder holder;
            // Mirrors the list adapter's check: a recycled list row is never cast to a
            // GridViewHolder, and a fresh grid cell is inflated instead.
            if (convertView != null && !(convertView.getTag() instanceof ListViewHolder)) {
                holder = (GridViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.item_grid_home, null);
                holder = new GridViewHolder(convertView);
                convertView.setTag(holder);
            }

            Outfit outfit = (Outfit) getItem(position);
            Picasso.with(getContext())
                    .load(ImageUtil.getImageUrl(getContext(), outfit.medias.get(0).cover, ImageUtil.getScreenWidth(getContext()) / 3))
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into(holder.itemImage);

            // Load the next page once the last loaded item is shown
            if (loader.list != null && (position + 1) == loader.list.results.size()
                && loader.list.next.length() > 0) {
                // Uses the same paging trigger as the list adapter, so either mode fetches the
                // next page when its last loaded cell is drawn.
                onReload();
            }

            return convertView;
        }
    }

    /**
     * Header holding the list and grid mode buttons. It is static and keeps no fragment reference
     * of its own, so mode changes go out through modeListener.
     */
    static class HeadViewHolder {
        public ViewModeListener modeListener;

        @Bind(R.id.list_style_image) public ImageView listStyleImageView;
        @Bind(R.id.grid_style_image) public ImageView gridStyleImageView;

        public HeadViewHolder(View rootView, ViewModeListener modeListener) {
            ButterKnife.bind(this, rootView);
            this.modeListener = modeListener;
            // Called after binding, because the icon views stay null until ButterKnife.bind fills
            // them.
            updateModeImages();
        }

        /**
         * Switches the grid first, then saves 0 and redraws the icons. updateModeImages reads the
         * saved value, so the save must come before it.
         */
        @OnClick(R.id.list_style) public void onClickListBtn() {
            modeListener.showList();
            PrefsUtil.setHomeListType(0);
            updateModeImages();
        }

        @OnClick(R.id.grid_style) public void onClickGridBtn() {
            modeListener.showGrid();
            PrefsUtil.setHomeListType(1);
            updateModeImages();
        }

        /**
         * Highlights the icon that matches the saved type: 0 selects list, and any other value
         * selects grid.
         */
        public void updateModeImages() {
            if (PrefsUtil.getHomeListType() == 0) {
                listStyleImageView.setImageResource(R.drawable.list_selected);
                gridStyleImageView.setImageResource(R.drawable.grid_normal);
            } else {
                listStyleImageView.setImageResource(R.drawable.list_normal);
                gridStyleImageView.setImageResource(R.drawable.grid_selected);
            }
        }
    }

    /**
     * Row holder for list mode. The adapter sets anway and listener each time the row is bound.
     */
    static class ListViewHolder {
        public Outfit anway;
        public ItemActionListener listener;

        @Bind(R.id.item_image)                public ImageView itemImage;
        @Bind(R.id.item_image_count)          public TextView itemImageCount;
        @Bind(R.id.item_title)                public TextView itemTitle;
        @Bind(R.id.item_style)                public TextView itemStyle;
        @Bind(R.id.item_comment_count_layout) public LinearLayout itemCommentCountLayout;
        @Bind(R.id.item_comment_count)        public TextView itemCommentCount;
        @Bind(R.id.item_comment1)             public TextView itemComment1;
        @Bind(R.id.item_comment2)             public TextView itemComment2;
        @Bind(R.id.item_comment3)             public TextView itemComment3;
        @Bind(R.id.item_hot)                  public TextView itemHot;
        @Bind(R.id.like_btn)                  public ImageView likeBtn;
        @Bind(R.id.collection_btn)            public ImageView collectionBtn;

        public ListViewHolder(View rootView, ItemActionListener listener) {
            ButterKnife.bind(this, rootView);
            this.listener = listener;
        }

        @OnClick(R.id.like_btn) public void onClickAnwayLikeBtn() {
            listener.onLike(anway);
        }

        @OnClick(R.id.collection_btn) public void onClickAnwayCollectionBtn() {
            listener.onCollect(anway);
        }
    }

    static class GridViewHolder {
        @Bind(R.id.item_image) public ImageView itemImage;

        public GridViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }

    interface ViewModeListener {
        public void showList();
        public void showGrid();
    }

    interface ItemActionListener {
        public void onLike(Outfit anway);
        public void onCollect(Outfit anway);
    }
}

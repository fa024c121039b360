/*
 * Shows one outfit and its comments in a single ListView, and lets a logged-in user comment on,
 * like or collect it. onCreate reads the "id" extra and starts the detail load through AnwayApi.
 * DetailAdapter draws row 0 as the detail header, which holds a nested piece list and an image
 * pager. Later rows are comments: top comments first, then newest. Shared state lives on detailApi
 * (detail, comments, isLoading), and the reload methods check and set it. Any action that needs a
 * user opens LoginActivity when no session is logged in.
 */
package cn.gardeno.lofriend.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.api.AnwayApi;
import cn.gardeno.lofriend.base.BaseActivity;
import cn.gardeno.lofriend.model.Brand;
import cn.gardeno.lofriend.model.Comment;
import cn.gardeno.lofriend.model.Media;
import cn.gardeno.lofriend.model.Outfit;
import cn.gardeno.lofriend.model.Piece;
import cn.gardeno.lofriend.model.Style;
import cn.gardeno.lofriend.model.paging.CommentPage;
import cn.gardeno.lofriend.util.FormatUtil;
import cn.gardeno.lofriend.util.ImageUtil;
import cn.gardeno.lofriend.util.ToastUtil;
import cn.gardeno.lofriend.util.UserSession;

import com.squareup.picasso.Picasso;
import com.dalsaro.pagecontrol.PageControl;

import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends BaseActivity {
    /**
     * Holds the loaded outfit (detail), the current comment page (comments) and the isLoading
     * flag. The activity reads and resets these fields directly rather than through methods.
     */
    AnwayApi detailApi;
    DetailAdapter detailAdapter;
    /**
     * Taken from the launching intent's "id" extra and passed to every load request.
     */
    private String itemId;

    /**
     * Fields here are filled by the view binder. unbind sets them back to null.
     */
    @Bind(R.id.content_layout) public RelativeLayout contentLayout;
    @Bind(R.id.comment_view) public EditText commentView;
    @Bind(R.id.list_view) public ListView listView;
    @Bind(R.id.comment_btn) public TextView commentBtn;
    @Bind(R.id.like_btn) public ImageView likeBtn;
    @Bind(R.id.collection_btn) public ImageView collectionBtn;
    @Bind(R.id.title_view) public TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // commentView is used on the next line without a bind call here, so the views must already
        // be bound when setContentView returns.
        setContentView(R.layout.activity_detail);

        commentView.setOnKeyListener(new DetailCommentKeyListener(this));

        itemId = getIntent().getStringExtra("id");
        detailApi = new AnwayApi(this);
        detailAdapter = new DetailAdapter(getAppContext());
        // The adapter reports no rows until detail is set, so attaching it here draws nothing yet.
        listView.setAdapter(detailAdapter);
        // This is set before any load, and header rows are only created once detail is non-null,
        // so every DetailViewHolder receives this listener.
        detailAdapter.listener = new DetailItemListener(this);
        // The first load goes through the same path as a swipe refresh.
        onSwipeRefresh();
    }

    @Override
    public void onSwipeRefresh() {
        // Clearing the cached page turns off the paging check in DetailAdapter.getView until a new
        // page is stored.
        detailApi.comments = null;
        showLoading();
        detailApi.loadDetail(itemId, new DetailLoadCallback(this));
    }

    @Override
    public void onReload() {
        // getView can call this every time it redraws the paging row. Setting isLoading before the
        // request makes repeat calls return early. Nothing in this method clears the flag again.
        if (!detailApi.isLoading) {
            detailApi.isLoading = true;
            detailApi.loadComments(itemId, new DetailCommentPageCallback(this));
        }
    }

    public void reloadComments() {
        if (!detailApi.isLoading) {
            detailApi.isLoading = true;
            // Unlike onReload, this drops the current comment page before requesting comments
            // again.
            detailApi.comments = null;
            detailApi.loadComments(itemId, new DetailCommentPageCallback(this));
        }
    }

    public void loadHotComments() {
        // This runs without checking or setting isLoading, so it does not block, and is not
        // blocked by, a comment page load.
        detailApi.loadHotComments(itemId, new DetailHotCommentsCallback(this));
    }

    @OnClick(R.id.comment_btn)
    public void onClickCommentBtn() {
        // When no user is logged in, the login screen opens and nothing else happens; typed text
        // stays in the field.
        if (!UserSession.getInstance().isLoggedIn()) {
            startActivity(new Intent().setClass(this, LoginActivity.class));
        } else if (commentView.getText().length() == 0) {
            ToastUtil.toast(getAppContext(), R.string.comment_content_0);
        } else {
            showLoading();
            // Uses detailApi.detail.id rather than itemId, so the detail must already have loaded
            // before the button is tapped.
            detailApi.postComment(detailApi.detail.id, commentView.getText().toString(), new DetailCommentCallback(this));
        }
    }

    @OnClick(R.id.like_btn)
    public void onClickAnwayLikeBtn() {
        if (!UserSession.getInstance().isLoggedIn()) {
            startActivity(new Intent().setClass(this, LoginActivity.class));
        } else {
            showLoading();
            // Same precondition as the comment button: detailApi.detail must be loaded.
            detailApi.toggleLike(detailApi.detail.id, new DetailLikeCallback(this));
        }
    }

    @OnClick(R.id.collection_btn)
    public void onClickAnwayCollectionBtn() {
        if (!UserSession.getInstance().isLoggedIn()) {
            startActivity(new Intent().setClass(this, LoginActivity.class));
        } else {
            showLoading();
            // Follows the same pattern as the like button: login check, then the loading
            // indicator, then a toggle request for the loaded detail's id.
            detailApi.toggleCollection(detailApi.detail.id, new DetailCollectionCallback(this));
        }
    }

    class DetailViewHolder {
        @Bind(R.id.slider_layout) public RelativeLayout sliderLayout;
        @Bind(R.id.page_control) public PageControl pageControl;
        @Bind(R.id.slider_view) public ViewPager sliderView;
        @Bind(R.id.item_intro) public TextView introView;
        @Bind(R.id.list_view) public ListView pieceView;
        @Bind(R.id.item_style) public TextView styleView;
        @Bind(R.id.like_user_layout) public LinearLayout likeUserLayout;
        @Bind(R.id.like_user_count) public TextView likeUserCount;
        @Bind(R.id.item_image1) public ImageView itemImage1;
        @Bind(R.id.item_image2) public ImageView itemImage2;
        @Bind(R.id.item_image3) public ImageView itemImage3;
        @Bind(R.id.item_image4) public ImageView itemImage4;
        /**
         * The last outfit passed to bindDetail. The holder is reused, so this is overwritten on
         * each redraw of row 0.
         */
        private Outfit detail;
        private PieceAdapter pieceAdapter;
        private ImageAdapter imageAdapter;
        private PieceCollectionListener listener;

        /**
         * Created once per inflated header view. The adapters built here live as long as that
         * view.
         */
        public DetailViewHolder(Context context, View root, PieceCollectionListener listener) {
            ButterKnife.bind(this, root);
            this.listener = listener;
            pieceAdapter = new PieceAdapter(context, this.listener);
            pieceView.setAdapter(pieceAdapter);
            // Taps on a piece row go to DetailItemClickListener, which receives both this holder
            // and the activity.
            pieceView.setOnItemClickListener(new DetailItemClickListener(this, DetailActivity.this));
            // The image adapter gets the app context rather than the context passed to this
            // constructor.
            imageAdapter = new ImageAdapter(getAppContext());
            sliderView.setAdapter(imageAdapter);
        }

        public void bindDetail(Outfit detail) {
            this.detail = detail;
            // setImages rebuilds every page view before notifyDataSetChanged, so the pager sees
            // views for the new media list.
            imageAdapter.setImages(detail.medias);
            imageAdapter.notifyDataSetChanged();
            // One indicator point per media item; for example, 3 medias give 3 points.
            pageControl.setPointCount(detail.medias.size());
            pageControl.bindPager(sliderView, pageControl);

            // Makes the slider square at screen width. For example, a 1080 px wide screen gives a
            // 1080 by 1080 slider.
            ViewGroup.LayoutParams params = sliderLayout.getLayoutParams();
            params.height = ImageUtil.getScreenWidth(getAppContext());
            params.width = ImageUtil.getScreenWidth(getAppContext());
            sliderLayout.setLayoutParams(params);

            pieceAdapter.pieces = detail.pieces;
            pieceAdapter.notifyDataSetChanged();

            // The nested list is given enough height for all its rows at 40 dp each. For example,
            // 3 pieces at 3x density give 3 × 120 = 360 px.
            params = pieceView.getLayoutParams();
            params.height = detail.pieces.size() * ImageUtil.dpToPx(getAppContext(), 40.0F);
            pieceView.setLayoutParams(params);

            // An empty intro falls back to the title.
            if (detail.intro.length() > 0) {
                introView.setText(detail.intro.toString());
            } else {
                introView.setText(detail.title.toString());
            }

            // Builds a string with each name preceded by a space, styles first and then brands.
            // For example, styles A and B plus brand C give " A B C".
            String text = "";
            for (Style item : detail.styles) {
                text += " " + item.title;
            }
            for (Brand item : detail.brands) {
                text += " " + item.title;
            }
            styleView.setText(text);

            if (detail.likeUsers.size() == 0) {
                likeUserLayout.setVisibility(View.GONE);
            } else {
                likeUserLayout.setVisibility(View.VISIBLE);
            }

            // Avatar slot n (counting from 1) is shown only when more than n-1 users liked the
            // outfit, so 2 likers fill slots one and two and hide three and four.
            if (detail.likeUsers.size() > 0) {
                itemImage1.setVisibility(View.VISIBLE);
                Picasso.with(getAppContext())
                        .load(ImageUtil.getThumbnailUrl(getAppContext(), detail.likeUsers.get(0).avatar, 30))
                        .placeholder(R.drawable.user_avatar_small)
                        .error(R.drawable.user_avatar_small)
                        .into(itemImage1);
            } else {
                itemImage1.setVisibility(View.GONE);
            }

            if (detail.likeUsers.size() > 1) {
                itemImage2.setVisibility(View.VISIBLE);
                Picasso.with(getAppContext())
                        .load(ImageUtil.getThumbnailUrl(getAppContext(), detail.likeUsers.get(1).avatar, 30))
                        .placeholder(R.drawable.user_avatar_small)
                        .error(R.drawable.user_avatar_small)
                        .into(itemImage2);
            } else {
                itemImage2.setVisibility(View.GONE);
            }

            if (detail.likeUsers.size() > 2) {
                itemImage3.setVisibility(View.VISIBLE);
                Picasso.with(getAppContext())
                        .load(ImageUtil.getThumbnailUrl(getAppContext(), detail.likeUsers.get(2).avatar, 30))
                        .placeholder(R.drawable.user_avatar_small)
                        .error(R.drawable.user_avatar_small)
                        .into(itemImage3);
            } else {
                itemImage3.setVisibility(View.GONE);
            }

            // The count uses all likers, not just the four shown. For example, 7 likers show four
            // avatars and "7人喜欢了".
            likeUserCount.setText(String.format("%d人喜欢了", detail.likeUsers.size()));

            if (detail.likeUsers.size() > 3) {
                itemImage4.setVisibility(View.VISIBLE);
                Picasso.with(getAppContext())
                        .load(ImageUtil.getThumbnailUrl(getAppContext(), detail.likeUsers.get(3).avatar, 30))
                        .placeholder(R.drawable.user_avatar_small)
                        .error(R.drawable.user_avatar_small)
                        .into(itemImage4);
            } else {
                itemImage4.setVisibility(View.GONE);
            }
        }
    }

    // --------------- comment view holder -------------------- //

    class CommentViewHolder {
        @Bind(R.id.item_image) public ImageView imageView;
        @Bind(R.id.item_image_like) public ImageView likeBtn;
        @Bind(R.id.item_nickname) public TextView nicknameView;
        @Bind(R.id.content_view) public TextView contentView;
        @Bind(R.id.item_like_count) public TextView likeCountView;
        @Bind(R.id.item_order) public TextView orderView;
        @Bind(R.id.item_time) public TextView timeView;
        @Bind(R.id.item_comment_head_layout) public LinearLayout commentHeadLayout;
        @Bind(R.id.item_comment_head) public TextView commentHead;
        @Bind(R.id.item_separator) public View separatorView;

        /**
         * Null is allowed; a tap then does nothing.
         */
        private CommentLikeListener listener;
        /**
         * Reset on every bindComment, so a tap in a recycled row reports the comment currently
         * shown there.
         */
        private Comment comment;

        public CommentViewHolder(View view, CommentLikeListener listener) {
            ButterKnife.bind(this, view);
            this.listener = listener;
        }

        public void bindComment(Comment comment) {
            this.comment = comment;
            Picasso.with(getAppContext())
                    .load(ImageUtil.getThumbnailUrl(getAppContext(), comment.user.avatar, 30))
                    .placeholder(R.drawable.user_avatar_small)
                    .error(R.drawable.user_avatar_small)
                    .into(imageView);
            contentView.setText(comment.content.toString());
            nicknameView.setText(comment.user.nickname.toString());
            // Floor label from the comment's order; for example, order 5 gives "5楼".
            orderView.setText(String.format("%d楼", comment.order));
            // The count is shown as a plain number with no suffix.
            likeCountView.setText(String.format("%d", comment.likeCount));
            timeView.setText(FormatUtil.formatRelativeTime(comment.createdTime));
            // The icon state comes from the session's comment_like_ids, so it changes only after
            // that set changes and the row is drawn again.
            if (UserSession.getInstance().userRelatedIds.comment_like_ids.contains(comment.id)) {
                likeBtn.setImageResource(R.drawable.comment_like_selected);
            } else {
                likeBtn.setImageResource(R.drawable.comment_like_normal);
            }
        }

        @OnClick(R.id.item_image_like)
        public void onClickLikeBtn() {
            if (listener != null) {
                listener.onCommentLike(comment);
            }
        }
    }

    // --------------- image adapter -------------------- //

    class ImageAdapter extends PagerAdapter {
        /**
         * Set only through setImages, which also rebuilds views. Assigning the field directly
         * would leave views out of step with it.
         */
        public List<Media> images = null;
        private Context context = null;
        private LayoutInflater inflater = null;
        /**
         * One prebuilt page per media item, kept in the same order as images.
         */
        private List<View> views;
        private ImageClickListener listener;

        public ImageAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * synchronized makes a concurrent call wait until the first has finished replacing images
         * and rebuilding views.
         */
        public synchronized void setImages(List<Media> images) {
            this.images = images;
            buildViews();
        }

        private void buildViews() {
            // With a null or empty list the old views are kept, but getCount returns 0, so the
            // pager asks for no pages.
            if (images == null || images.size() == 0) {
                return;
            }
            views = new ArrayList<View>();
            for (Media image : images) {
                views.add(createView(image));
            }
        }

        public void setListener(ImageClickListener listener) {
            this.listener = listener;
        }

        private View createView(Media image) {
            // Every page is inflated when the list is set, not lazily when it scrolls into view.
            View root = LayoutInflater.from(context).inflate(R.layout.item_slider_detail, null);
            // The holder keeps its media item so that a tap can report which image was touched.
            ViewHolder holder = new ViewHolder(root, image);
            Picasso.with(getAppContext())
                    .load(ImageUtil.getImageUrl(getAppContext(), image.cover, ImageUtil.getScreenWidth(context)))
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into(holder.imageView);
            return root;
        }

        @Override
        public int getCount() {
            return images == null ? 0 : images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The modulo keeps the index inside views. For example, with 4 images position 5 maps
            // to page 1; since getCount equals images.size(), positions already fall in range.
            View root = views.get(position % images.size());
            // A page that still has a parent is not added again, because adding a view that
            // already has a parent throws.
            if (root != null && root.getParent() == null) {
                container.addView(root);
            }
            return root;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The given page view, which may be one from before setImages rebuilt the views.
            container.removeView((View) object);
        }

        class ViewHolder {
            @Bind(R.id.item_image) ImageView imageView;
            /**
             * The media item this page shows, fixed when the page is built.
             */
            Media image;

            ViewHolder(View root, Media image) {
                ButterKnife.bind(this, root);
                this.image = image;
            }

            @OnClick(R.id.item_image)
            public void onImageViewClick(View v) {
                // Reads the outer adapter's listener when the tap happens, so a listener set after
                // the pages were built still receives taps.
                if (listener != null) {
                    listener.onImageClick(image);
                }
            }
        }
    }

    // --------------- piece adapter -------------------- //

    class PieceAdapter extends BaseAdapter {
        /**
         * Assigned directly by DetailViewHolder.bindDetail, followed by notifyDataSetChanged.
         */
        public List<Piece> pieces = null;
        private Context context = null;
        private LayoutInflater inflater = null;
        public PieceCollectionListener listener;

        public PieceAdapter(Context context, PieceCollectionListener listener) {
            this.listener = listener;
            this.context = context;
            this.inflater = LayoutInflater.from(this.context);
        }

        @Override
        public int getCount() {
            return pieces == null ? 0 : pieces.size();
        }

        @Override
        public Object getItem(int i) {
            // Only called for positions below getCount, which is 0 while pieces is null.
            return pieces.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View v, ViewGroup viewGroup) {
            PieceViewHolder holder;

            // A new row stores its holder in the view tag; a recycled row gets its holder back
            // from there.
            if (v == null) {
                v = inflater.inflate(R.layout.item_list_detail_piece, null);
                holder = new PieceViewHolder(v, listener);
                v.setTag(holder);
            } else {
                holder = (PieceViewHolder) v.getTag();
            }

            Piece piece = pieces.get(i);
            // Reassigned on every bind, so a collection tap reports the piece now shown, not the
            // one first bound to this view.
            holder.piece = piece;

            Picasso.with(getAppContext())
                    .load(ImageUtil.getThumbnailUrl(getAppContext(), piece.medias.get(0).cover, 30))
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into(holder.imageView);

            holder.titleView.setText(piece.title.toString());
            holder.priceView.setText(piece.price.toString());

            // The collection icon comes from the session's piece_collection_ids set.
            if (UserSession.getInstance().userRelatedIds.piece_collection_ids.contains(piece.id)) {
                holder.collectionBtn.setImageResource(R.drawable.piece_collection_selected);
            } else {
                holder.collectionBtn.setImageResource(R.drawable.piece_collection_normal);
            }

            return v;
        }

        class PieceViewHolder {
            @Bind(R.id.item_image) public ImageView imageView;
            @Bind(R.id.item_title) public TextView titleView;
            @Bind(R.id.item_price) public TextView priceView;
            @Bind(R.id.collection_btn) public ImageView collectionBtn;

            public Piece piece;
            private PieceCollectionListener listener;

            public PieceViewHolder(View root, PieceCollectionListener listener) {
                ButterKnife.bind(this, root);
                this.listener = listener;
            }

            @OnClick(R.id.collection_btn)
            public void onClickPieceCollectionBtn() {
                if (listener != null) {
                    listener.onPieceCollect(piece);
                }
            }
        }
    }

    // --------------- comment adapter -------------------- //

    class DetailAdapter extends BaseAdapter {
        /**
         * Refers to the enclosing activity; the getView method below calls the activity's
         * detailApi and onReload directly, not through this field.
         */
        final DetailActivity activity = DetailActivity.this;
        public Outfit detail = null;
        /**
         * Newest comments, listed after the top comments.
         */
        public CommentPage newComments = null;
        /**
         * Top comments, listed right after the header row.
         */
        public CommentPage topComments = null;
        private Context context = null;
        private LayoutInflater inflater = null;
        public CommentPieceListener listener;

        public DetailAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(this.context);
        }

        @Override
        public int getCount() {
            // No rows until detail is set. After that: 1 header row plus top comments plus newest
            // comments. For example, 2 top and 5 new give 8 rows.
            if (detail == null) {
                return 0;
            } else {
                int count = 1;
                if (topComments != null && topComments.results.size() > 0) {
                    count += topComments.results.size();
                }
                if (newComments != null && newComments.results.size() > 0) {
                    count += newComments.results.size();
                }
                return count;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Two view types make the ListView hand row 0 only a recycled header view and other
            // rows only comment views, so the getTag casts match.
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself; no row object is looked up.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View v, ViewGroup viewGroup) {
            // 详情
            if (i == 0) {
                DetailViewHolder holder;

                if (v == null) {
                    v = inflater.inflate(R.layout.item_list_detail_main, null);
                    // The same listener is passed as a PieceCollectionListener here and as a
                    // CommentLikeListener for comment rows, which works because
                    // CommentPieceListener extends both.
                    holder = new DetailViewHolder(context, v, listener);
                    v.setTag(holder);

                    // Set only when the header is first created; a recycled header keeps the
                    // listener its image adapter already has.
                    holder.imageAdapter.setListener(new PictureOpenListener(this));
                } else {
                    holder = (DetailViewHolder) v.getTag();
                }
                holder.bindDetail(detail);
            } else {
                CommentViewHolder holder;
                if (v == null) {
                    v = inflater.inflate(R.layout.item_list_detail_comment, null);
                    holder = new CommentViewHolder(v, listener);
                    v.setTag(holder);
                } else {
                    holder = (CommentViewHolder) v.getTag();
                }

                // Position 0 is the header, so comments start at index 0 from row 1. For example,
                // with 2 top comments, row 3 gives index 2, which is not below 2; subtracting 2
                // gives 0, the first newest comment.
                int index = i - 1;

                if (topComments != null && index < topComments.results.size()) {
                    holder.bindComment(topComments.results.get(index));
                    // Only the first comment of a section shows its heading, and the last one
                    // hides its separator.
                    if (index == 0 && topComments != null && topComments.results.size() > 0) {
                        holder.commentHeadLayout.setVisibility(View.VISIBLE);
                        holder.commentHead.setText("  最赞评论");
                    } else {
                        holder.commentHeadLayout.setVisibility(View.GONE);
                    }
                    if (index + 1 == topComments.results.size()) {
                        holder.separatorView.setVisibility(View.GONE);
                    } else {
                        holder.separatorView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (topComments != null) {
                        // Turns the index into a position within the newest comments by skipping
                        // past the top comments.
                        index -= topComments.results.size();
                    }
                    holder.bindComment(newComments.results.get(index));
                    if (index == 0 && newComments != null && newComments.results.size() > 0) {
                        holder.commentHeadLayout.setVisibility(View.VISIBLE);
                        holder.commentHead.setText("  最新评论");
                    } else {
                        holder.commentHeadLayout.setVisibility(View.GONE);
                    }
                    if (index + 1 == newComments.results.size()) {
                        holder.separatorView.setVisibility(View.GONE);
                    } else {
                        holder.separatorView.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Paging trigger. When the position being drawn equals the size of the current comment
            // page and next is non-empty, the next page is requested. For example, a page of 20
            // results triggers when row 20 is drawn. onReload's isLoading check stops repeat
            // requests.
            if (detailApi.comments != null) {
                // 加载更多
                if (i == detailApi.comments.results.size() && detailApi.comments.next.length() > 0) {
                    onReload();
                }
            }
            return v;
        }
    }

    // --------------- listeners -------------------- //

    public interface CommentLikeListener {
        /**
         * Called with the comment shown in the row whose like icon was tapped.
         */
        void onCommentLike(Comment comment);
    }

    public interface PieceCollectionListener {
        /**
         * Called with the piece shown in the row whose collection button was tapped.
         */
        void onPieceCollect(Piece piece);
    }

    public interface ImageClickListener {
        /**
         * Called with the media item of the slider page that was tapped.
         */
        void onImageClick(Media media);
    }

    /**
     * Combines both callbacks so one object can serve the header's piece list and the comment
     * rows.
     */
    public interface CommentPieceListener extends CommentLikeListener, PieceCollectionListener {

    }

}

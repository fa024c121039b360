/*
 * Drives a submission screen where the user gathers images, a title, pieces and styles, then sends
 * them through a PieceRequest. All state lives in submitData: the medias list, pieces, styles, the
 * selected media and a submitting flag. The outer SubmitAdapter lays out fixed rows around the
 * piece rows. Two of those rows host horizontal lists, MediaAdapter for images and StyleAdapter
 * for styles, that read the same submitData. Pickers started with request codes 0, 1 and 2 return
 * through onActivityResult, which updates submitData, refreshes the outer adapter and, for new
 * images, starts uploadMedias.
 */
package cn.gardeno.lofriend.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.base.BaseActivity;
import cn.gardeno.lofriend.model.PieceVO;
import cn.gardeno.lofriend.model.StyleVO;
import cn.gardeno.lofriend.model.SubmitMediaVO;
import cn.gardeno.lofriend.request.PieceRequest;
import cn.gardeno.lofriend.util.ImageUtil;
import cn.gardeno.lofriend.util.ToastUtil;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SubmitAnwayActivity extends BaseActivity {

    @Bind(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * Every adapter and holder below reads and changes these lists directly. After any change,
     * adapter.notifyDataSetChanged() must be called for the screen to follow.
     */
    PieceRequest submitData = new PieceRequest(this);
    /**
     * Created with the activity, so holders can refer to it at any time; it is attached to
     * recyclerView in onCreate.
     */
    public SubmitAdapter adapter = new SubmitAdapter();

    /**
     * The path is built once per activity instance from the external storage root, and tempFile
     * always names temp.jpg in that folder. This class only builds the path.
     */
    private File dataDir = new File(Environment.getExternalStorageDirectory() + "/lofriend/data");
    private String tempName = "temp.jpg";
    public File tempFile = new File(dataDir, tempName);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_anway);
        // recyclerView is used right after setContentView, so it must already be bound by then.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        Intent intent = getIntent();
        if(intent != null) {
            // A missing type extra reads as 0, the single-piece case. If there is no piece extra
            // either, addPiece ignores the null and the screen opens empty.
            int type = intent.getIntExtra("type", 0);
            if(type == 0) {
                PieceVO piece = (PieceVO) intent.getSerializableExtra("piece");
                addPiece(piece);
            }else if(type == 1) {
                // Mirrors request code 0 in onActivityResult. The entries are appended to
                // submitData.medias, then the same list goes to uploadMedias, which consumes that
                // list without touching submitData.medias.
                List<SubmitMediaVO> medias = (List<SubmitMediaVO>) intent.getSerializableExtra("medias");
                if(medias != null) {
                    submitData.medias.addAll(medias);
                    // The strip shows the new entries before their uploads start.
                    adapter.notifyDataSetChanged();
                    uploadMedias(medias);
                }
            }
        }
    }

    @OnClick(R.id.next)
    public void onClickNext() {
        // A second tap while a submit is in flight is ignored. Nothing in this class clears the
        // flag.
        if(submitData.submitting) {
            return;
        }

        // Checks run in this order, each showing one toast and stopping: any image still
        // uploading, no images, empty title, no styles. Example: two loaded images, a title and no
        // styles give only the style error.
        for(SubmitMediaVO media : submitData.medias) {
            if(media.type == SubmitMediaVO.loading) {
                ToastUtil.toast(getContext(), R.string.submit_loading_image);
                return;
            }
        }

        if(submitData.medias.size() == 0) {
            ToastUtil.toast(getContext(), R.string.submit_image_zero_error);
            return;
        }
        String title = null;
        // The title is read from the row's EditText, not from submitData. The holder is kept when
        // onCreateViewHolder makes it, so the list may be scrolled anywhere.
        if(adapter.titleHolder != null) {
            title = adapter.titleHolder.titleView.getText().toString();
        }
        // A title of only spaces passes, since only null and length zero are checked.
        if(title == null || title.length() == 0) {
            ToastUtil.toast(getContext(), R.string.submit_title_zero_error);
            return;
        }
        if(submitData.styles.size() == 0) {
            ToastUtil.toast(getContext(), R.string.submit_style_zero_error);
            return;
        }

        // The flag is set before the call, so a tap that lands while submit runs is turned away by
        // the first check.
        submitData.submitting = true;
        showLoading();
        submitData.submit(title, new SubmitAnwaySubmitListener(this));
    }

    void uploadMedias(List<SubmitMediaVO> medias) {
        // A null or fully drained list ends the chain, so calling this with an empty list does
        // nothing.
        if (medias == null || medias.size() == 0) {
            return;
        }

        // Uploads the first media on a worker thread; the rest follow one by one
        SubmitMediaVO media = medias.get(0);
        // The passed list is changed, because its first matching element is removed before the
        // thread starts. Example: [a, b, c] uploads a, and the runnable gets the list now holding
        // [b, c].
        medias.remove(media);
        // A prepared temp file is preferred over the original path, the same order bindMedia uses
        // for the preview.
        String imagePath = media.image.tempImageFile != null ? media.image.tempImageFile.getPath() : media.image.getImagePath();

        new Thread(new SubmitAnwayUploadRunnable(this, imagePath, media, medias)).start();
    }

    // Scales the bitmap down so that its longer side is at most 1280 px
    public static Bitmap scaleBitmap(Bitmap origin) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = 1;
        // scale holds the longer side, and scaleWidth becomes the divisor. Example: 2560x1440
        // gives 2560, divisor 2.0, matrix 0.5, result 1280x720. An 800x600 image keeps factor 1.
        float scale = Math.max(width, height);
        if(scale > 1280) {
            scaleWidth = scale / 1280;
        }
        // Both axes get the same factor, so the aspect ratio is kept. The final true asks
        // createBitmap for filtered scaling.
        matrix.postScale(1f/scaleWidth, 1f/scaleWidth);
        return Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
    }

    private void addPiece(PieceVO piece) {
        // The piece's first media is wrapped as an already loaded entry, so it shows in the image
        // strip, counts toward the limit of nine and is not uploaded. When that media is null, the
        // piece is still added, but no refresh happens in this method.
        if(piece != null) {
            submitData.pieces.add(piece);
            if(piece.medias.get(0) != null) {
                SubmitMediaVO media = new SubmitMediaVO();
                media.media = piece.medias.get(0);
                media.type = SubmitMediaVO.loaded;
                submitData.medias.add(media);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. The codes match the startActivityForResult
        // calls: 0 from AddImageViewHolder, 1 from AddPieceViewHolder and 2 from AddTagViewHolder.
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0 :
                    ArrayList<SubmitMediaVO> medias = (ArrayList<SubmitMediaVO>) data.getSerializableExtra("medias");
                    if(medias != null) {
                        submitData.medias.addAll(medias);
                        adapter.notifyDataSetChanged();
                        uploadMedias(medias);
                    }
                    break;
                case 1 :
                    PieceVO piece = (PieceVO) data.getSerializableExtra("piece");
                    addPiece(piece);
                    break;
                case 2 :
                    // The chooser got the current list as its styles extra and returns the whole
                    // selection, so it replaces styles instead of adding to it.
                    ArrayList<StyleVO> styles = (ArrayList<StyleVO>) data.getSerializableExtra("styles");
                    submitData.styles = styles;
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    class SubmitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Set each time a title row is created; onClickNext reads the title through it.
         */
        TitleViewHolder titleHolder;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder holder = null;
            View view;
            // viewType values follow getItemViewType: 0 image strip, 1 title, 2 add piece, 3
            // piece, 4 add tag, 5 style strip. An unknown type leaves holder null.
            switch (viewType) {
                case 0:
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_list_submit_image, parent, false);
                    holder = new AddImageRecycleViewHolder(view);
                    view.setTag(holder);
                    break;
                case 1:
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_grid_submit_title, parent, false);
                    holder = titleHolder = new TitleViewHolder(view);
                    view.setTag(holder);
                    break;
                case 2:
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_grid_submit_addpiece, parent, false);
                    holder = new AddPieceViewHolder(view);
                    view.setTag(holder);
                    break;
                case 3:
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_grid_submit_piece, parent, false);
                    holder = new PieceViewHolder(view);
                    view.setTag(holder);
                    break;
                case 4:
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_grid_submit_addtag, parent, false);
                    holder = new AddTagViewHolder(view);
                    view.setTag(holder);
                    break;
                case 5:
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_list_submit_style, parent, false);
                    holder = new SubmitTagViewHolder(view);
                    view.setTag(holder);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // View types 0 and 5 hold nested lists. Rebinding them refreshes their inner adapters, so
            // one notify on this adapter also updates images and styles.
            switch (getItemViewType(position)) {
                case 0:
                    AddImageRecycleViewHolder addImageHolder = (AddImageRecycleViewHolder) viewHolder;
                    addImageHolder.recyclerView.getAdapter().notifyDataSetChanged();
                    break;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    PieceViewHolder pieceHolder = (PieceViewHolder) viewHolder;
                    // Pieces start at position 3, so position 3 shows pieces[0].
                    pieceHolder.bindPiece(submitData.pieces.get(position - 3));
                    break;
                case 4:
                    break;
                case 5:
                    SubmitTagViewHolder submitTagViewHolder = (SubmitTagViewHolder) viewHolder;
                    submitTagViewHolder.recyclerView.getAdapter().notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // The style row is counted whether or not styles were chosen
            int count = 3 + submitData.pieces.size();
            if(submitData.styles.size() > 0) {
            }
            count++;
            count++;
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            submitData.styles.size();

            // Layout for n pieces: 0 images, 1 title, 2 add piece, 3 to 2+n pieces, 3+n add tag,
            // 4+n style strip. With n = 0 the piece range is empty and position 3 is the add-tag
            // row.
            if(position == 0) {
                return 0;
            } else if(position == 1) {
                return 1;
            } else if(position == 2) {
                return 2;
            } else if(position > 2 && position <= 2 + submitData.pieces.size()) {
                return 3;
            } else if(position == 3 + submitData.pieces.size()) {
                return 4;
            } else if(position == 4 + submitData.pieces.size()) {
                return 5;
            }
            // Positions outside the layout fall back to the base adapter's type, 0.
            return super.getItemViewType(position);
        }
    }

    /**
     * Feeds the horizontal image strip. Position 0 is always the add-image tile, and each later
     * position p shows submitData.medias[p - 1]. Example: three medias give four items, the last
     * showing medias[2].
     */
    private class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            View view;
            switch (viewType) {
                case 0:
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_grid_submit_addimage, parent, false);
                    holder = new AddImageViewHolder(view);
                    view.setTag(holder);
                    break;
                case 1:
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_grid_submit_image, parent, false);
                    holder = new ImageViewHolder(view);
                    view.setTag(holder);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            switch (getItemViewType(position)) {
                case 0:
                    break;
                case 1:
                    ImageViewHolder imageHolder = (ImageViewHolder) viewHolder;
                    imageHolder.bindMedia(submitData.medias.get(position - 1));
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // The + 1 is the add-image tile, so the strip still has that tile when there are no
            // images.
            return submitData.medias.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if(position == 0) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    /**
     * Row type 5 of the outer list, the horizontal style strip.
     */
    public class SubmitTagViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.recycler_view)
        public RecyclerView recyclerView;
        /**
         * Each style strip row owns its own StyleAdapter, and all of them read submitData.styles.
         */
        public StyleAdapter styleAdapter = new StyleAdapter();

        public SubmitTagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(styleAdapter);
        }
    }

    /**
     * Shows the chosen styles after a leading AddStyleViewHolder tile at position 0; style p sits
     * at position p + 1.
     */
    private class StyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            View view;
            switch (viewType) {
                case 0:
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_grid_submit_tag_tag, parent, false);
                    holder = new AddStyleViewHolder(view);
                    view.setTag(holder);
                    break;
                case 1:
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_grid_submit_tag, parent, false);
                    holder = new TagViewHolder(view);
                    view.setTag(holder);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            switch (getItemViewType(position)) {
                case 0:
                    break;
                case 1:
                    TagViewHolder tagHolder = (TagViewHolder) viewHolder;
                    tagHolder.bindStyle(submitData.styles.get(position - 1));
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // No styles means no items at all, so the leading tile appears only once a style
            // exists. Example: two styles give three items.
            return submitData.styles.size() == 0 ? 0 : submitData.styles.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if(position == 0) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {

        /**
         * onClickNext reads this directly; the typed text is not copied anywhere else in this
         * class.
         */
        @Bind(R.id.item_title)
        public EditText titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class AddPieceViewHolder extends RecyclerView.ViewHolder {

        @OnClick(R.id.item_add_piece)
        public void onClickAddPiece() {
            // Pieces share the limit of nine with images, because addPiece adds a media for each
            // piece. With nine medias the tap only shows the max error, and opening the picker is
            // refused while any upload is in flight.
            if(submitData.medias.size() < 9) {
                for(SubmitMediaVO media : submitData.medias) {
                    if(media.type == SubmitMediaVO.loading) {
                        ToastUtil.toast(getContext(), R.string.submit_loading_image);
                        return;
                    }
                }
                Intent intent = new Intent(getContext(), SubmitPieceActivity.class);
                intent.putExtra("fromanway", true);
                // Request code 1 routes the returned piece to addPiece in onActivityResult.
                startActivityForResult(intent, 1);
            } else {
                ToastUtil.toast(getContext(), R.string.add_piece_max_error);
            }
        }

        public AddPieceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class AddTagViewHolder extends RecyclerView.ViewHolder {

        @OnClick(R.id.item_add_tag)
        public void onClickAddTag() {
            for(SubmitMediaVO media : submitData.medias) {
                if(media.type == SubmitMediaVO.loading) {
                    ToastUtil.toast(getContext(), R.string.submit_loading_image);
                    return;
                }
            }
            Intent intent = new Intent(getContext(), ChooseStyleActivity.class);
            // Sends the current selection so the chooser can start from it; the result replaces
            // styles as a whole.
            intent.putExtra("styles", submitData.styles);
            startActivityForResult(intent, 2);
        }

        public AddTagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class PieceViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_image)
        public ImageView imageView;
        @Bind(R.id.item_title)
        public TextView titleView;
        @Bind(R.id.item_price)
        public TextView priceView;
        /**
         * The piece last bound, used by onClickDelete. Removal matches by equals, so among equal
         * pieces the first match goes.
         */
        private PieceVO piece;

        /**
         * Removes only the piece; the media that addPiece appended for it stays in
         * submitData.medias. Unlike the image delete, this is not blocked while uploads are
         * running.
         */
        @OnClick(R.id.item_delete)
        public void onClickDelete() {
            submitData.pieces.remove(piece);
            adapter.notifyDataSetChanged();
        }

        public PieceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindPiece(PieceVO piece) {
            this.piece = piece;
            // The thumbnail comes from the first media's cover via ImageUtil, with the placeholder
            // shown while loading and on error.
            Picasso.with(getContext())
                    .load(ImageUtil.getThumbnailUrl(getContext(), piece.medias.get(0).cover, 30))
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into(imageView);
            titleView.setText(piece.title.toString());
            priceView.setText(piece.price.toString());
        }
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_title)
        public TextView titleView;

        public TagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows the style's title as its only content.
         */
        public void bindStyle(StyleVO style) {
            titleView.setText(style.title.toString());
        }
    }

    public class AddStyleViewHolder extends RecyclerView.ViewHolder {

        public AddStyleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row 0 of the outer list. Its mediaAdapter is refreshed on every rebind of that row, which is
     * how image changes reach the strip.
     */
    public class AddImageRecycleViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.recycler_view)
        public RecyclerView recyclerView;
        public MediaAdapter mediaAdapter = new MediaAdapter();

        public AddImageRecycleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(mediaAdapter);
        }
    }

    public class AddImageViewHolder extends RecyclerView.ViewHolder {
        @OnClick(R.id.item_add_image)
        public void onClickAddImage() {
            // maxcount tells the photo picker how many more images can be added: with 6 medias it
            // gets 3. At 9 or more, only the max error shows.
            if(submitData.medias.size() < 9) {
                for(SubmitMediaVO media : submitData.medias) {
                    if(media.type == SubmitMediaVO.loading) {
                        ToastUtil.toast(getContext(), R.string.submit_loading_image);
                        return;
                    }
                }
                Intent intent = new Intent(getContext(), ChoosePhotoActivity.class);
                intent.putExtra("fromanway", true);
                intent.putExtra("maxcount", 9 - submitData.medias.size());
                // Request code 0 brings the chosen medias back to onActivityResult, which appends
                // them and starts their uploads.
                startActivityForResult(intent, 0);
            } else {
                ToastUtil.toast(getContext(), R.string.choose_photo_max_error);
            }
        }

        public AddImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_image)
        public ImageView imageView;
        @Bind(R.id.submit_loadingview_layout)
        public RelativeLayout loadingViewLayout;
        @Bind(R.id.item_main)
        public TextView mainView;
        @Bind(R.id.item_retry)
        public TextView retryView;

        /**
         * The entry last bound to this holder; all three clicks act on it.
         */
        private SubmitMediaVO media;

        @OnClick(R.id.item_image)
        public void onClickImage() {
            if (media != null) {
                // bindMedia compares with ==, so only this exact object shows mainView after the
                // refresh.
                submitData.selectedMedia = media;
                adapter.notifyDataSetChanged();
            }
        }

        @OnClick(R.id.item_delete)
        public void onClickDelete() {
            // Deleting, like retry, is refused while any image is uploading.
            for(SubmitMediaVO submitMediaVO : submitData.medias) {
                if(submitMediaVO.type == SubmitMediaVO.loading) {
                    ToastUtil.toast(getContext(), R.string.submit_loading_image);
                    return;
                }
            }
            submitData.medias.remove(media);
            adapter.notifyDataSetChanged();
        }

        @OnClick(R.id.item_retry)
        public void onClickRetry() {
            for(SubmitMediaVO media : submitData.medias) {
                if(media.type == SubmitMediaVO.loading) {
                    ToastUtil.toast(getContext(), R.string.submit_loading_image);
                    return;
                }
            }
            // The media goes in a fresh list because uploadMedias removes from the list it gets.
            // Passing submitData.medias would drop the entry from the screen.
            List<SubmitMediaVO> medias = new ArrayList<>();
            medias.add(media);
            uploadMedias(medias);
        }

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindMedia(SubmitMediaVO media) {
            this.media = media;
            // Only loading shows the overlay and only failed shows retry. Any other type leaves
            // both views as the recycled tile last had them.
            switch (media.type) {
                case SubmitMediaVO.loading:
                    loadingViewLayout.setVisibility(View.VISIBLE);
                    retryView.setVisibility(View.GONE);
                    break;
                case SubmitMediaVO.loaded:
                    loadingViewLayout.setVisibility(View.GONE);
                    retryView.setVisibility(View.GONE);
                    break;
                case SubmitMediaVO.failed:
                    loadingViewLayout.setVisibility(View.GONE);
                    retryView.setVisibility(View.VISIBLE);
                    break;
            }
            if(submitData.selectedMedia == media) {
                mainView.setVisibility(View.VISIBLE);
            } else {
                mainView.setVisibility(View.GONE);
            }
            // Preview sources in order: a server media's cover thumbnail, then the temp file, then
            // the original path. Local files are resized to a 60 dp square before display.
            if(media.media != null) {
                Picasso.with(getContext())
                        .load(ImageUtil.getThumbnailUrl(getContext(), media.media.cover, 60))
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .into(imageView);
            }else {
                if(media.image.tempImageFile != null) {
                    Picasso.with(getContext())
                            .load(media.image.tempImageFile)
                            .placeholder(R.drawable.placeholder)
                            .resize(ImageUtil.dpToPx(getContext(), 60), ImageUtil.dpToPx(getContext(), 60))
                            .error(R.drawable.placeholder)
                            .into(imageView);
                } else {
                    Picasso.with(getContext())
                            .load(new File(media.image.getImagePath()))
                            .placeholder(R.drawable.placeholder)
                            .resize(ImageUtil.dpToPx(getContext(), 60), ImageUtil.dpToPx(getContext(), 60))
                            .error(R.drawable.placeholder)
                            .into(imageView);
                }
            }
        }
    }
}

/*
 * Binds the ten views of one comment row into a CommentViewHolder and sends taps on the row's like
 * icon to onClickLikeBtn. Every lookup is required, so the row layout must contain all ten ids, or
 * bind fails with a message naming the missing field. unbind nulls the same ten fields and, unlike
 * the activity's binder, has no base binder to call first.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardeno.lofriend.R;

public class DetailActivity$CommentViewHolder$$ViewBinder<T extends DetailActivity.CommentViewHolder> implements ButterKnife.ViewBinder<T> {

    public DetailActivity$CommentViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.imageView = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.item_image, "field 'imageView'"), R.id.item_image, "field 'imageView'");
        // The like icon is looked up once and used for both the likeBtn field and its click
        // listener.
        View view = (View)finder.findRequiredView(source, R.id.item_image_like, "field 'likeBtn' and method 'onClickLikeBtn'");
        target.likeBtn = (ImageView)finder.castView(view, R.id.item_image_like, "field 'likeBtn'");
        // Debounced, so a fast double tap on the icon reaches onClickLikeBtn only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

            public void doClick(View v) {
                target.onClickLikeBtn();
            }
        });
        target.nicknameView = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.item_nickname, "field 'nicknameView'"), R.id.item_nickname, "field 'nicknameView'");
        target.contentView = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.content_view, "field 'contentView'"), R.id.content_view, "field 'contentView'");
        target.likeCountView = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.item_like_count, "field 'likeCountView'"), R.id.item_like_count, "field 'likeCountView'");
        target.orderView = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.item_order, "field 'orderView'"), R.id.item_order, "field 'orderView'");
        target.timeView = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.item_time, "field 'timeView'"), R.id.item_time, "field 'timeView'");
        target.commentHeadLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.item_comment_head_layout, "field 'commentHeadLayout'"), R.id.item_comment_head_layout, "field 'commentHeadLayout'");
        target.commentHead = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.item_comment_head, "field 'commentHead'"), R.id.item_comment_head, "field 'commentHead'");
        // separatorView is typed as a plain View, so no cast is needed and any view class in the
        // layout is accepted.
        target.separatorView = (View)finder.findRequiredView(source, R.id.item_separator, "field 'separatorView'");
    }

    @Override
    public void unbind(T target) {
        target.imageView = null;
        target.likeBtn = null;
        target.nicknameView = null;
        target.contentView = null;
        target.likeCountView = null;
        target.orderView = null;
        target.timeView = null;
        target.commentHeadLayout = null;
        target.commentHead = null;
        target.separatorView = null;
    }
}

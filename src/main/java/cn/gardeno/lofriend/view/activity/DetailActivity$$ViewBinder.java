/*
 * Fills DetailActivity's layout fields and connects three of its buttons to their click handlers,
 * after the base activity's binder has done its own part. bind finds each required view by id
 * inside source, casts it to the field's type and stores it on the target. The comment, like and
 * collection buttons also get click listeners. unbind first lets the base binder clear its fields,
 * then nulls every field set here.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.base.BaseActivity$$ViewBinder;

public class DetailActivity$$ViewBinder<T extends DetailActivity> extends BaseActivity$$ViewBinder<T> {

    public DetailActivity$$ViewBinder() {
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so fields declared on the base activity are filled before
        // this class's own fields.
        super.bind(finder, target, source);
        target.contentLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'"), R.id.content_layout, "field 'contentLayout'");
        target.commentView = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.comment_view, "field 'commentView'"), R.id.comment_view, "field 'commentView'");
        target.listView = (ListView)finder.castView((View)finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
        // One lookup serves both the field and the click listener, and the description names both,
        // so a failure message for a missing view points at each.
        View view = (View)finder.findRequiredView(source, R.id.comment_btn, "field 'commentBtn' and method 'onClickCommentBtn'");
        target.commentBtn = (TextView)finder.castView(view, R.id.comment_btn, "field 'commentBtn'");
        // A debouncing listener drops a second tap that arrives before the first has been handled,
        // so one quick double press starts a single comment request.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

            public void doClick(View v) {
                target.onClickCommentBtn();
            }
        });
        view = (View)finder.findRequiredView(source, R.id.like_btn, "field 'likeBtn' and method 'onClickAnwayLikeBtn'");
        target.likeBtn = (ImageView)finder.castView(view, R.id.like_btn, "field 'likeBtn'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

            public void doClick(View v) {
                target.onClickAnwayLikeBtn();
            }
        });
        view = (View)finder.findRequiredView(source, R.id.collection_btn, "field 'collectionBtn' and method 'onClickAnwayCollectionBtn'");
        target.collectionBtn = (ImageView)finder.castView(view, R.id.collection_btn, "field 'collectionBtn'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

            public void doClick(View v) {
                target.onClickAnwayCollectionBtn();
            }
        });
        target.titleView = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.title_view, "field 'titleView'"), R.id.title_view, "field 'titleView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Every field nulled here matches an assignment in bind, so a new binding has to be added
        // to both methods.
        target.contentLayout = null;
        target.commentView = null;
        target.listView = null;
        target.commentBtn = null;
        target.likeBtn = null;
        target.collectionBtn = null;
        target.titleView = null;
    }
}

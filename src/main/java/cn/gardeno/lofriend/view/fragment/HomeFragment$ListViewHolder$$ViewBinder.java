/*
 * Fills a list-row holder with the twelve views a home list item needs and routes taps on the like
 * and collection buttons to the holder's own handlers. bind must run before the adapter touches
 * any holder field, since each one starts null. Unbind sets every stored field back to null but
 * leaves both click listeners attached to their views. Every lookup is required, so a row layout
 * that lacks any of these ids fails at bind time, with the quoted field name in the error.
 */
package cn.gardeno.lofriend.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.gardeno.lofriend.R;

public class HomeFragment$ListViewHolder$$ViewBinder<T extends HomeFragment.ListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.item_image, "field 'itemImage'");
    target.itemImage = finder.castView(view, R.id.item_image, "field 'itemImage'");
    view = finder.findRequiredView(source, R.id.item_image_count, "field 'itemImageCount'");
    target.itemImageCount = finder.castView(view, R.id.item_image_count, "field 'itemImageCount'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.item_style, "field 'itemStyle'");
    target.itemStyle = finder.castView(view, R.id.item_style, "field 'itemStyle'");
    view = finder.findRequiredView(source, R.id.item_comment_count_layout, "field 'itemCommentCountLayout'");
    target.itemCommentCountLayout = finder.castView(view, R.id.item_comment_count_layout, "field 'itemCommentCountLayout'");
    view = finder.findRequiredView(source, R.id.item_comment_count, "field 'itemCommentCount'");
    target.itemCommentCount = finder.castView(view, R.id.item_comment_count, "field 'itemCommentCount'");
    view = finder.findRequiredView(source, R.id.item_comment1, "field 'itemComment1'");
    target.itemComment1 = finder.castView(view, R.id.item_comment1, "field 'itemComment1'");
    view = finder.findRequiredView(source, R.id.item_comment2, "field 'itemComment2'");
    target.itemComment2 = finder.castView(view, R.id.item_comment2, "field 'itemComment2'");
    view = finder.findRequiredView(source, R.id.item_comment3, "field 'itemComment3'");
    target.itemComment3 = finder.castView(view, R.id.item_comment3, "field 'itemComment3'");
    view = finder.findRequiredView(source, R.id.item_hot, "field 'itemHot'");
    target.itemHot = finder.castView(view, R.id.item_hot, "field 'itemHot'");
    // The like button is both stored and clickable, so one lookup serves the field and the
    // listener, and the description names both for the error message.
    view = finder.findRequiredView(source, R.id.like_btn, "field 'likeBtn' and method 'onClickAnwayLikeBtn'");
    target.likeBtn = finder.castView(view, R.id.like_btn, "field 'likeBtn'");
    view.setOnClickListener(new LikeClickListener(target));

    view = finder.findRequiredView(source, R.id.collection_btn, "field 'collectionBtn' and method 'onClickAnwayCollectionBtn'");
    target.collectionBtn = finder.castView(view, R.id.collection_btn, "field 'collectionBtn'");
    view.setOnClickListener(new CollectionClickListener(target));
  }

  /**
   * Clears the references in the order they were bound, so the holder no longer keeps the row's
   * views reachable.
   */
  @Override public void unbind(T target) {

    target.itemImage = null;
    target.itemImageCount = null;
    target.itemTitle = null;
    target.itemStyle = null;
    target.itemCommentCountLayout = null;
    target.itemCommentCount = null;
    target.itemComment1 = null;
    target.itemComment2 = null;
    target.itemComment3 = null;
    target.itemHot = null;
    target.likeBtn = null;
    target.collectionBtn = null;
  }

  /**
   * Forwards a tap to the target's like handler. The holder decides which outfit the tap applies
   * to from whatever its anway field holds at tap time.
   */
  public class LikeClickListener implements View.OnClickListener {
    private T target;

    LikeClickListener(T target) {
      this.target = target;
    }

    @Override public void onClick(View p0) {
      target.onClickAnwayLikeBtn();
    }
  }

  /**
   * Same forwarding for the collection button, calling the collection handler instead.
   */
  public class CollectionClickListener implements View.OnClickListener {
    private T target;

    CollectionClickListener(T target) {
      this.target = target;
    }

    @Override public void onClick(View p0) {
      target.onClickAnwayCollectionBtn();
    }
  }
}

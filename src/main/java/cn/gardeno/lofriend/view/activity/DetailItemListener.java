/*
 * Handles like and collect taps on single comments and pieces in the detail screen. Both actions
 * share one gate: a logged-out user is sent to LoginActivity and no request is made. A logged-in
 * user sees the loading indicator while detailApi toggles the state. CommentLikeCallback or
 * PieceCollectionCallback then gets this listener and the affected item.
 */
package cn.gardeno.lofriend.view.activity;

import android.content.Intent;

import cn.gardeno.lofriend.model.Comment;
import cn.gardeno.lofriend.model.Piece;
import cn.gardeno.lofriend.util.UserSession;

class DetailItemListener implements DetailActivity.CommentPieceListener {
    final DetailActivity activity;
    DetailItemListener(DetailActivity activity){
        this.activity=activity;
    }
    @Override
    public void onCommentLike(Comment comment) {
        if (!UserSession.getInstance().isLoggedIn()) {
            activity.startActivity(new Intent().setClass(activity.getAppContext(), LoginActivity.class));
        } else {
            activity.showLoading();
            activity.detailApi.toggleCommentLike(comment.id,new CommentLikeCallback(this,comment));
        }
    }

    @Override
    public void onPieceCollect(Piece piece) {
        if (!UserSession.getInstance().isLoggedIn()) {
            activity.startActivity(new Intent().setClass(activity.getAppContext(), LoginActivity.class));
        } else {
            activity.showLoading();
            activity.detailApi.togglePieceCollection(piece.id,new PieceCollectionCallback(this,piece));
        }
    }
}

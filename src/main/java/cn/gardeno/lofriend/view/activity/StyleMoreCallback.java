/*
 * Inherits everything, since the accumulated styleResult makes first and later pages display
 * alike.
 */
package cn.gardeno.lofriend.view.activity;

/**
 * Shows the list once the next style page is appended. PieceRequest has already appended it.
 */
class StyleMoreCallback extends StyleLoadCallback {

    StyleMoreCallback(ChooseStyleActivity activity) {
        super(activity);
    }
}

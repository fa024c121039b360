/*
 * Forwards each click that DebouncingOnClickListener lets through to
 * MyPieceActivity.onClickDeleteBtn. The clicked view itself is not passed on.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyPieceDeleteClickListener extends DebouncingOnClickListener {

    final MyPieceActivity activity;

    MyPieceDeleteClickListener(MyPieceActivity$$ViewBinder binder, MyPieceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickDeleteBtn();
    }
}

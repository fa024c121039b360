/*
 * Forwards each click that DebouncingOnClickListener lets through to
 * MyPieceActivity.onClickDoneBtn. The clicked view itself is not passed on.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyPieceDoneClickListener extends DebouncingOnClickListener {

    final MyPieceActivity activity;

    MyPieceDoneClickListener(MyPieceActivity$$ViewBinder binder, MyPieceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickDoneBtn();
    }
}

/*
 * Forwards each click that DebouncingOnClickListener lets through to
 * MyAnwayActivity.onClickEditBtn. The clicked view itself is not passed on.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyAnwayEditClickListener extends DebouncingOnClickListener {
    final MyAnwayActivity activity;

    MyAnwayEditClickListener(MyAnwayActivity$$ViewBinder binder, MyAnwayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickEditBtn();
    }
}

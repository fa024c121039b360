/*
 * Forwards each click that DebouncingOnClickListener lets through to
 * MyAnwayActivity.onClickDoneBtn. The clicked view itself is not passed on.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyAnwayDoneClickListener extends DebouncingOnClickListener {

    final private MyAnwayActivity activity;

    MyAnwayDoneClickListener(MyAnwayActivity$$ViewBinder binder, MyAnwayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickDoneBtn();
    }
}

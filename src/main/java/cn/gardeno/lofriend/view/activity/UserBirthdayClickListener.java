/*
 * Sends each user-screen birthday tap that passes the debounce, with its view, to the activity's
 * onBirthdayClick.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserBirthdayClickListener extends DebouncingOnClickListener {
    final UserActivity$$ViewBinder binder;
    final UserActivity activity;
    UserBirthdayClickListener(UserActivity$$ViewBinder binder,UserActivity activity){
        this.binder=binder;
        this.activity=activity;
    }
    @Override
    public void doClick(View v) {
        activity.onBirthdayClick(v);
    }
}

/*
 * Sends each user-screen logout tap that passes the debounce to the activity's onClickLogout.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserLogoutClickListener extends DebouncingOnClickListener {
    final UserActivity$$ViewBinder binder;
    final UserActivity activity;
    UserLogoutClickListener(UserActivity$$ViewBinder binder,UserActivity activity){
        this.binder=binder;
        this.activity=activity;
    }
    @Override
    public void doClick(View v) {
        activity.onClickLogout();
    }
}

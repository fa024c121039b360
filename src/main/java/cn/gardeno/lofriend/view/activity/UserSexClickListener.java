/*
 * Sends each user-screen sex-field tap that passes the debounce, with its view, to the activity's
 * onSexClick.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserSexClickListener extends DebouncingOnClickListener {
    final UserActivity$$ViewBinder binder;
    final UserActivity activity;
    UserSexClickListener(UserActivity$$ViewBinder binder,UserActivity activity){
        this.binder=binder;
        this.activity=activity;
    }
    @Override
    public void doClick(View v) {
        activity.onSexClick(v);
    }
}

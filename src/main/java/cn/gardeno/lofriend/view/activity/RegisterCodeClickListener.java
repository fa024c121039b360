/*
 * Sends each registration code-button tap that passes the debounce to the activity's
 * onClickCodeBtn.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterCodeClickListener extends DebouncingOnClickListener {
    final RegisterActivity$$ViewBinder binder;
    final RegisterActivity activity;
    RegisterCodeClickListener(RegisterActivity$$ViewBinder binder,RegisterActivity activity){
        this.binder=binder;
        this.activity=activity;
    }
    @Override
    public void doClick(View v) {
        activity.onClickCodeBtn();
    }
}

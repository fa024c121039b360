/*
 * Sends each reset-password submit tap that passes the debounce to the activity's onClickSubmit.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPasswordSubmitClickListener extends DebouncingOnClickListener {
    final ResetPasswordActivity$$ViewBinder binder;
    final ResetPasswordActivity activity;
    ResetPasswordSubmitClickListener(ResetPasswordActivity$$ViewBinder binder,ResetPasswordActivity activity){
        this.binder=binder;
        this.activity=activity;
    }
    @Override
    public void doClick(View v) {
        activity.onClickSubmit();
    }
}

/*
 * Sends each reset-password code-button tap that passes the debounce to the activity's
 * onClickCodeBtn.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPasswordCodeClickListener extends DebouncingOnClickListener {
    final ResetPasswordActivity$$ViewBinder binder;
    final ResetPasswordActivity activity;
    ResetPasswordCodeClickListener(ResetPasswordActivity$$ViewBinder binder,ResetPasswordActivity activity){
        this.binder=binder;
        this.activity=activity;
    }
    @Override
    public void doClick(View v) {
        activity.onClickCodeBtn();
    }
}

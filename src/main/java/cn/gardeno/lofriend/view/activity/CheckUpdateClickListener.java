/*
 * Forwards each click that DebouncingOnClickListener lets through to
 * AboutActivity.onCheckUpdateClick, passing the clicked view along.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 检查更新
 */
class CheckUpdateClickListener extends DebouncingOnClickListener {

    final AboutActivity activity;

    CheckUpdateClickListener(AboutActivity$$ViewBinder binder, AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onCheckUpdateClick(view);
    }
}

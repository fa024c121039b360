/*
 * Sends each web-screen open-in-browser tap that passes the debounce to the activity's
 * onClickOpenUrlInBrowserBtn.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebOpenInBrowserClickListener extends DebouncingOnClickListener {
    final WebActivity$$ViewBinder binder;
    final WebActivity activity;
    WebOpenInBrowserClickListener(WebActivity$$ViewBinder binder,WebActivity activity){
        this.binder=binder;
        this.activity=activity;
    }
    @Override
    public void doClick(View v) {
        activity.onClickOpenUrlInBrowserBtn();
    }
}

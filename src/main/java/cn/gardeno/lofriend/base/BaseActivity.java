/*
 * Common base for the app's activities. After any setContentView it binds the annotated views and
 * wires pull-to-refresh, and once creation is finished it runs initData. An optional local
 * broadcast receiver is registered between onStart and onStop, and resume and pause are reported
 * to both analytics libraries. Subclasses set receiver and receiverFilter before onStart and
 * override the empty hooks. The loading overlay, the back view and the toolbar home button are
 * handled here for every layout that includes them.
 */
package cn.gardeno.lofriend.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gardeno.lofriend.R;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Holds the name of the concrete subclass, not BaseActivity, because getClass runs on the
     * actual instance.
     */
    protected final String className = this.getClass().getName();
    protected final Object host = this;

    /**
     * Set both receiver and receiverFilter before onStart. If either is null, nothing is
     * registered.
     */
    protected BroadcastReceiver receiver;
    protected IntentFilter receiverFilter;

    protected LocalBroadcastManager localBroadcastManager;

    @Bind(android.R.id.content)
    public FrameLayout defaultContainer;

    @Nullable
    @Bind(R.id.content)
    public FrameLayout customContainer;

    @Nullable
    @Bind(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @Nullable
    @Bind(R.id.loadingview_layout)
    public RelativeLayout loadingViewLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so that it already exists when onStart registers the receiver.
        localBroadcastManager = LocalBroadcastManager.getInstance(getAppContext());
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The bound views exist only after the layout is inflated, so binding happens here and not
        // in onCreate. Every setContentView overload rebinds against getActivity().
        ButterKnife.bind(getActivity());

        listenForRefresh();
    }

    /**
     * Only layouts that include swipe_refresh_layout get a listener, whichever setContentView
     * overload set them. In other layouts the field stays null and refresh never fires.
     */
    private void listenForRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    onSwipeRefresh();
                }
            });
        }
    }

    /**
     * Empty by default. The refresh spinner keeps showing until something calls
     * setRefreshing(false) on swipeRefreshLayout.
     */
    public void onSwipeRefresh() {
    }

    public void onReload() {
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(getActivity());
        listenForRefresh();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ButterKnife.bind(getActivity());
        listenForRefresh();
    }

    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate and onStart, so views bound by a setContentView call in
        // onCreate are already available to initData.
        initData(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (receiver != null && receiverFilter != null) {
            localBroadcastManager.registerReceiver(receiver, receiverFilter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each analytics onResume is paired with the matching onPause call below.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (receiver != null && receiverFilter != null) {
            // Uses the same check as onStart, so a receiver registered there is unregistered here.
            localBroadcastManager.unregisterReceiver(receiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is the toolbar's up arrow and acts like the back key. Any other item goes to the
        // superclass, and its result is returned.
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    public Context getAppContext() {
        return this.getApplicationContext();
    }

    /**
     * ButterKnife.bind and getContext both go through this method, so overriding it changes what
     * both use.
     */
    protected Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return getActivity();
    }

    /**
     * The binder attaches this to the back view. finish closes only this activity.
     */
    @Nullable
    @OnClick(R.id.back)
    public void onBackClick(View view) {
        finish();
    }

    @Nullable
    @OnClick(R.id.loadingview_layout)
    public void onLoadingViewClick() {
    }

    /**
     * Does nothing when the layout has no loading view; hideLoading behaves the same way.
     */
    public void showLoading() {
        if (loadingViewLayout != null) {
            loadingViewLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (loadingViewLayout != null) {
            loadingViewLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Built on the activity rather than the application context, so the dialog can attach to this
     * window. With a null listener, OK only dismisses the dialog.
     */
    public void showAlert(int messageId, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this).setMessage(messageId).setPositiveButton(android.R.string.ok, listener).show();
    }
}

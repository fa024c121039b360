/*
 * Base for the app's fragments. Once the host activity is created, it binds the views, wires
 * pull-to-refresh and then runs the loadData hook. A subclass that overrides initData without
 * calling super gets no bound views. A local broadcast receiver set in receiver and filter is
 * registered between onStart and onStop, and page start and end are reported to analytics on
 * resume and pause.
 */
package cn.gardeno.lofriend.base;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gardeno.lofriend.R;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {
    protected final String tag = this.getClass().getName();
    protected final String logTag = tag;

    @Nullable
    @Bind(R.id.content)
    public FrameLayout customContainer;

    protected LocalBroadcastManager localBroadcastManager;
    protected BroadcastReceiver receiver;
    protected IntentFilter filter;

    @Nullable
    @Bind(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @Nullable
    @Bind(R.id.loadingview_layout)
    public RelativeLayout loadingViewLayout;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
        loadData(savedInstanceState);
        // The manager is created after initData and loadData, so those hooks cannot use
        // localBroadcastManager yet. onStart runs later and can.
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
    }

    protected void initData(Bundle savedInstanceState) {

        View view = this.getView();
        // getView returns the root built in onCreateView, so the subclass must have inflated a
        // layout before this runs.
        ButterKnife.bind(getBindTarget(), view);

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    BaseFragment.this.onRefresh();
                }
            });
        }
    }

    public void onRefresh() {
    }

    public void onReload() {
    }

    protected void loadData(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, so showLoading and hideLoading do nothing after
        // the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public Context getContext() {
        // Returns the application context, not the activity. It throws NullPointerException while
        // the fragment is detached, because getActivity is null then.
        return getActivity().getApplicationContext();
    }

    protected Fragment getBindTarget() {
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (receiver != null && filter != null) {
            localBroadcastManager.registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (receiver != null && filter != null) {
            localBroadcastManager.unregisterReceiver(receiver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name is the simple class name, so two classes named ListFragment in different
        // packages count as one page.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        StatService.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        StatService.onResume(this);
    }

    @Nullable
    @OnClick(R.id.back)
    public void onBackClick(View view) {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Nullable
    @OnClick(R.id.loadingview_layout)
    public void onLoadingViewClick() {
    }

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
}

/*
 * Receives the result of a feed load for HomeFragment. On success both adapters are given the same
 * page object and redrawn. Success and failure then both run finish, which resets the loader's
 * busy flag and stops the loading and refresh indicators.
 */
package cn.gardeno.lofriend.view.fragment;

import cn.gardeno.lofriend.model.paging.OutfitPage;
import cn.gardeno.lofriend.network.ResponseListener;

import com.android.volley.VolleyError;

/**
 * Hands the accumulated feed page to both adapters, and on either path releases the loader and
 * stops the loading and refresh indicators.
 */
class LoadCallbackHandler implements ResponseListener<OutfitPage> {

    final HomeFragment fragment;

    LoadCallbackHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(OutfitPage page, String code, String msg) {
        fragment.listAdapter.page = page;
        fragment.gridAdapter.page = page;
        fragment.listAdapter.notifyDataSetChanged();
        fragment.gridAdapter.notifyDataSetChanged();
        finish();
    }

    @Override
    public void onError(VolleyError error) {
        finish();
    }

    private void finish() {
        // Both paths reach this, so the loader's isLoading flag is cleared whatever the outcome of
        // the request.
        fragment.loader.isLoading = false;
        fragment.hideLoading();
        // The refresh layout may be absent, so it is checked before its spinner is stopped.
        if (fragment.swipeRefreshLayout != null) {
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
    }
}

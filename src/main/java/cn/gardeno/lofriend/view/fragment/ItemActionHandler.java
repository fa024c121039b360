/*
 * Handles taps on a feed item's like and collect buttons for HomeFragment. Each tap first checks
 * the session and stops after opening LoginActivity when logged out. Otherwise the loading view is
 * shown and the fragment's loader is asked to toggle, with a ToggleCallback that remembers the
 * item id and which of the two toggles it was. On reply the callback hides the loading view, picks
 * its toast by whether the id now appears in the session's like or collection ids, and redraws the
 * list adapter.
 */
package cn.gardeno.lofriend.view.fragment;

import android.content.Intent;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.model.BaseModel;
import cn.gardeno.lofriend.model.Outfit;
import cn.gardeno.lofriend.model.UserRelatedIdVO;
import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.util.ToastUtil;
import cn.gardeno.lofriend.util.UserSession;
import cn.gardeno.lofriend.view.activity.LoginActivity;

import com.android.volley.VolleyError;

/**
 * Like and collect on a feed row. Logged-out users are sent to login; otherwise the toggle goes
 * through the feed's loader, whose callbacks update the session ids before the toast reads them.
 */
class ItemActionHandler implements HomeFragment.ItemActionListener {

    final HomeFragment fragment;

    ItemActionHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLike(Outfit anway) {
        if (loginFirst()) return;
        fragment.showLoading();
        fragment.loader.toggleLike(anway.id, new ToggleCallback(anway.id, true));
    }

    @Override
    public void onCollect(Outfit anway) {
        if (loginFirst()) return;
        fragment.showLoading();
        fragment.loader.toggleCollection(anway.id, new ToggleCallback(anway.id, false));
    }

    /**
     * Returns true when the caller must stop, because the user was logged out and has just been
     * sent to the login screen.
     */
    private boolean loginFirst() {
        if (UserSession.getInstance().isLoggedIn()) return false;
        fragment.startActivity(new Intent().setClass(fragment.getActivity(), LoginActivity.class));
        return true;
    }

    private class ToggleCallback implements ResponseListener<BaseModel> {
        final String id;
        final boolean like;

        ToggleCallback(String id, boolean like) {
            this.id = id;
            this.like = like;
        }

        @Override
        public void onResponse(BaseModel data, String code, String msg) {
            fragment.hideLoading();
            UserRelatedIdVO ids = UserSession.getInstance().userRelatedIds;
            // The toast reports the state after the toggle. If item "7" is now in anway_like_ids,
            // it was just liked and like_success shows; if it is absent, it was just unliked and
            // cancel_like_success shows.
            if (like) {
                ToastUtil.toast(fragment.getContext(), ids.anway_like_ids.contains(id) ? R.string.like_success : R.string.cancel_like_success);
            } else {
                ToastUtil.toast(fragment.getContext(), ids.anway_collection_ids.contains(id) ? R.string.collection_success : R.string.cancel_collection_success);
            }
            fragment.listAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(VolleyError error) {
            // On failure only the loading view is removed: no toast is shown and the rows are not
            // redrawn.
            fragment.hideLoading();
        }
    }
}

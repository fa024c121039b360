/*
 * Receives the result of a request for a UserRelatedIdVO and keeps a reference to MainActivity. As
 * written, neither a response nor a VolleyError changes any state.
 */
package cn.gardeno.lofriend.view.activity;

import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.model.UserRelatedIdVO;

import com.android.volley.VolleyError;

class MainUserIdCallback implements ResponseListener<UserRelatedIdVO> {

    final MainActivity activity;

    MainUserIdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(UserRelatedIdVO response, String code, String msg) {

    }

    @Override
    public void onError(VolleyError error) {

    }
}

/*
 * Handles the reply to a sex update. On success it logs the returned user, reloads the shown sex
 * and hides the loading indicator. On error it hides the indicator and logs the Volley error.
 */
package cn.gardeno.lofriend.view.activity;

import android.util.Log;

import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.model.UserVO;

import com.android.volley.VolleyError;

class SexUpdateCallback implements ResponseListener<UserVO> {
    final SexChoiceListener parent;
    SexUpdateCallback(SexChoiceListener parent){
        this.parent=parent;
    }
    @Override
    public void onResponse(UserVO data, String code, String msg) {
        Log.e(toString(), data.toString());
        parent.holder.activity.loadSex();
        parent.holder.activity.hideLoading();
    }

    @Override
    public void onError(VolleyError volleyError) {
        parent.holder.activity.hideLoading();
        Log.e(toString(), volleyError.toString());
    }
}

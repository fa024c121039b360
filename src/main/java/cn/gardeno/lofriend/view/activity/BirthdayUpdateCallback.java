/*
 * Handles the server reply to a birthday update and reaches the activity through the listener's
 * dialog holder. On success it reloads the shown birthday and then hides the loading indicator. On
 * error it hides the indicator and logs the Volley error.
 */
package cn.gardeno.lofriend.view.activity;

import android.util.Log;

import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.model.UserVO;

import com.android.volley.VolleyError;

class BirthdayUpdateCallback implements ResponseListener<UserVO> {
    final BirthdayDateSetListener parent;
    BirthdayUpdateCallback(BirthdayDateSetListener parent){
        this.parent=parent;
    }
    @Override
    public void onResponse(UserVO data, String code, String msg) {
        Log.e(toString(), data.toString());
        parent.holder.activity.loadBirthday();
        parent.holder.activity.hideLoading();
    }

    @Override
    public void onError(VolleyError volleyError) {
        parent.holder.activity.hideLoading();
        Log.e(toString(), volleyError.toString());
    }
}

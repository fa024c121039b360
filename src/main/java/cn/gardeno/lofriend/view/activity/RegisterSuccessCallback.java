/*
 * On a successful registration it opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which closes
 * any screens above an existing MainActivity in the task, and finishes the register screen. Errors
 * only hide the loading indicator.
 */
package cn.gardeno.lofriend.view.activity;

import android.content.Intent;

import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.model.UserVO;

import com.android.volley.VolleyError;

class RegisterSuccessCallback implements ResponseListener<UserVO> {
    final RegisterActivity activity;
    RegisterSuccessCallback(RegisterActivity activity){
        this.activity=activity;
    }
    @Override
    public void onResponse(UserVO data, String code, String msg) {
        activity.hideLoading();
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onError(VolleyError volleyError) {
        activity.hideLoading();
    }
}

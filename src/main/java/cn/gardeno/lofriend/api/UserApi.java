/*
 * Sends the account requests (login, SMS code, registration and password reset) as POSTs, with the
 * form fields put into a string map. Each request gets its own callback. Login and registration
 * store the returned user and token in UserSession and broadcast the change, while the SMS and
 * reset callbacks only relay the result. None of these requests is marked authorized.
 */
package cn.gardeno.lofriend.api;

import android.content.Context;

import cn.gardeno.lofriend.network.ApiRequest;
import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.base.NetworkClient;
import cn.gardeno.lofriend.model.BaseModel;
import cn.gardeno.lofriend.model.UserVO;

import com.android.volley.Request;

import java.util.HashMap;

public class UserApi extends NetworkClient {

    public UserApi(Context context) {
        super(context);
    }

    public void login(String mobile, String password, ResponseListener<UserVO> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);

        // UserVO is the parse class here because LoginCallback reads the token from the returned
        // user.
        request(new ApiRequest(Request.Method.POST, "user/login/", params, new LoginCallback(this, callback)), UserVO.class);
    }

    public void sendSms(String mobile, String type, ResponseListener<Object> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type", type);
        // The listener is typed Object, while BaseModel.class is passed as the parse class.
        request(new ApiRequest(Request.Method.POST, "user/sendsms/", params, new SmsCallback(this, callback)), BaseModel.class);
    }

    /**
     * Sends the same fields as login plus code and nickname; on success RegisterCallback signs the
     * user in.
     */
    public void register(String mobile, String code, String nickname, String password, ResponseListener<UserVO> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("nickname", nickname);
        params.put("password", password);
        request(new ApiRequest(Request.Method.POST, "user/register/", params, new RegisterCallback(this, callback)), UserVO.class);
    }

    public void resetPassword(String mobile, String code, String password, ResponseListener<Object> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("password", password);
        // As with sendSms, the parse class is BaseModel.class while the listener is typed Object.
        request(new ApiRequest(Request.Method.POST, "user/resetpassword/", params, new ResetPasswordCallback(this, callback)), BaseModel.class);
    }

}

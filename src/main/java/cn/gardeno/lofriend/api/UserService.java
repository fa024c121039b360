/*
 * Sends authorized user-profile changes: uploading an avatar file as a multipart body, and
 * changing a single profile field given as a value and a type.
 */
package cn.gardeno.lofriend.api;

import android.content.Context;

import cn.gardeno.lofriend.base.NetworkClient;
import cn.gardeno.lofriend.model.UserVO;
import cn.gardeno.lofriend.network.ApiRequest;
import cn.gardeno.lofriend.network.ResponseListener;

import com.android.volley.Request.Method;

import java.util.HashMap;
import java.util.Map;

public class UserService extends NetworkClient {

	public UserService(Context context) {
		super(context);
	}
	
	public void uploadUserAvatar(String filePath, final ResponseListener<UserVO> listener) {
        // The String overload of ApiRequest wraps the file at filePath as a PNG multipart part
        // named file.
        ApiRequest request = new ApiRequest(Method.POST, "user/avatar/", filePath, new UserAvatarListener(this, listener));
        request.authorized = true;
        request(request, UserVO.class);
	}
	
	public void updateUserInfo(Object value, String type, final ResponseListener<UserVO> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // String.valueOf turns any object, null included, into text, e.g. 25 becomes "25" and null
        // becomes "null".
        params.put("value", String.valueOf(value));
        params.put("type", type);
        ApiRequest request = new ApiRequest(Method.POST, "user/info/", params, new UserInfoCallback(this, listener));
        request.authorized = true;
        request(request, UserVO.class);
    }
}

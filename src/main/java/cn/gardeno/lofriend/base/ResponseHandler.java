package cn.gardeno.lofriend.base;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;

import cn.gardeno.lofriend.model.BaseModel;
import cn.gardeno.lofriend.network.ApiRequest;
import cn.gardeno.lofriend.util.UserSession;

/**
 * Turns the raw body into exactly one callback on the request's listener, either onError or
 * onResponse.
 */
class ResponseHandler implements Response.Listener<String> {
    final NetworkClient client;
    final ApiRequest request;
    final Class modelClass;

    ResponseHandler(NetworkClient client, ApiRequest request, Class modelClass) {
        this.client = client;
        this.request = request;
        this.modelClass = modelClass;
    }

    @Override
    public void onResponse(String body) {
        BaseModel model;
        JSONObject jsonObj;
        Object tmpObj;
        String msg;
        String code;
        // Logs the whole response body at error level with an empty tag.
        Log.e("", body);
        // An empty body, a null parse, or a missing code or msg all report the same generic error.
        if (TextUtils.isEmpty(body)) {
            request.listener.onError(new VolleyError("返回数据错误"));
        } else {
            HashMap mapR;
            try {
                mapR = JSON.parseObject(body, HashMap.class);
            } catch (Exception e) {
                // A body that is not JSON, such as an HTML error page, counts as a null parse.
                mapR = null;
            }
            if (mapR == null) {
                request.listener.onError(new VolleyError("返回数据错误"));
            } else if (mapR.get("code") == null || mapR.get("msg") == null) {
                request.listener.onError(new VolleyError("返回数据错误"));
            } else {
                msg = (String) mapR.get("msg");
                // code and msg must be JSON strings. The casts throw for any other type.
                code = (String) mapR.get("code");
                // Only the code "0" counts as success. Any other code reports the server's msg as
                // an error.
                if (!code.equals("0")) {
                    // These codes end the login session
                    if (code.equals("002401") || code.equals("002403")) {
                        // The session is cleared before the broadcast, so receivers of
                        // LOGIN_STATE_CHANGED already see the logged-out state.
                        UserSession.getInstance().clear();
                        client.broadcastManager.sendBroadcast(new Intent("LOGIN_STATE_CHANGED"));
                    }
                    request.listener.onError(new VolleyError(msg));
                } else {
                    tmpObj = mapR.get("data");
                    // If data is not a JSON object (an array, a plain value or absent), the model
                    // is null but onResponse still runs.
                    if (tmpObj instanceof JSONObject) {
                        jsonObj = (JSONObject) tmpObj;
                    } else {
                        jsonObj = null;
                    }

                    model = null;
                    try {
                        if (jsonObj != null) {
                            model = (BaseModel) JSON.parseObject(jsonObj.toJSONString(), this.modelClass);
                            if (model != null) {
                                // custom receives the same data object, so the model can read
                                // fields that plain parsing did not map.
                                model.custom(jsonObj);
                            }
                        }
                    } catch (Exception e) {
                        // A parse or custom failure reports an error and returns, so onResponse is
                        // not called as well.
                        request.listener.onError(new VolleyError("返回数据错误"));
                        return;
                    }

                    request.listener.onResponse(model, code, msg);
                }
            }
        }
    }
}

/*
 * Passes Volley failures to the ApiRequest's own listener. An HTTP 500 response is replaced by a
 * fixed server-error message. Any other error, including one with no network response, is passed
 * on unchanged.
 */
package cn.gardeno.lofriend.base;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.gardeno.lofriend.network.ApiRequest;

class ErrorHandler implements Response.ErrorListener {
    final NetworkClient client;
    final ApiRequest request;

    ErrorHandler(NetworkClient client, ApiRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 500) {
            request.listener.onError(new VolleyError("服务器错误"));
        } else {
            request.listener.onError(error);
        }
    }
}

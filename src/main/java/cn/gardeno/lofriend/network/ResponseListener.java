/*
 * Callback for one request: a parsed result with code and message, or a VolleyError.
 */
package cn.gardeno.lofriend.network;

import com.android.volley.VolleyError;

public interface ResponseListener<T> {
    void onResponse(T response, String code, String msg);
	void onError(VolleyError error);
}

package cn.gardeno.lofriend.network;

import com.android.volley.VolleyError;

public interface ResponseListener<ValueObject> {
    void onResponse(ValueObject response, String next, String previous);
	void onError(VolleyError error);
}

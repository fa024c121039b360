package cn.gardeno.lofriend.base;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import java.util.Iterator;
import java.util.Set;

import cn.gardeno.lofriend.model.BaseModel;
import cn.gardeno.lofriend.network.ApiRequest;

/**
 * Sends an ApiRequest through the shared Volley queue. The response is parsed into clazz and
 * reported through the request's listener.
 */
@SuppressWarnings("unchecked")
public class NetworkClient {
    public boolean isLoading = false;
    public Context context;
    public LocalBroadcastManager broadcastManager;

    public NetworkClient(Context context) {
        this.context = context;
        // ResponseHandler uses it to announce login state changes.
        this.broadcastManager = LocalBroadcastManager.getInstance(this.context);
    }

    public <T extends BaseModel> void request(ApiRequest apiRequest, Class<T> clazz) {
        String url = apiRequest.url;
        // GET requests carry their params in the URL
        if (apiRequest.method == Request.Method.GET) {
            if (apiRequest.params != null) {
                Set<String> keys = apiRequest.params.keySet();
                for (Iterator<String> it = keys.iterator(); it.hasNext(); ) {
                    String key = it.next();
                    // The base URL must already contain "?". For example, "/x?a=1" with param b=2
                    // becomes "/x?a=1&b=2". Every param value must be a String or the cast throws, and
                    // each value is percent-encoded.
                    url += "&" + key + "=" + Uri.encode(apiRequest.params.get(key));
                }
            }
        }

        ApiStringRequest request = new ApiStringRequest(this, apiRequest.method, url, new ResponseHandler(this, apiRequest, clazz), new ErrorHandler(this, apiRequest), apiRequest);

        // Tagged with this client, so all its requests can be cancelled together through the
        // queue.
        request.setTag(this);
        request.setShouldCache(false);
        // The timeout starts at 20 s and grows by timeout × 2 on each of the 2 retries: 20 s, then
        // 60 s, then 180 s.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 2, 2.0f));
        BaseApplication.getRequestQueue().add(request);
    }
}

/*
 * Adapts an ApiRequest to a Volley string request: headers, form params and body come from the
 * ApiRequest, while the response is still handled as a string by StringRequest. When the
 * ApiRequest carries a multipart entity, that entity supplies both the content type and the bytes
 * of the body. Otherwise the default form-encoded path of the superclass is used.
 */
package cn.gardeno.lofriend.base;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import cn.gardeno.lofriend.network.ApiRequest;

class ApiStringRequest extends StringRequest {
    final NetworkClient client;
    final ApiRequest request;

    ApiStringRequest(NetworkClient client, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, ApiRequest request) {
        super(method, url, listener, errorListener);
        this.client = client;
        this.request = request;
    }

    @Override
    public Map<String, String> getHeaders()
            throws AuthFailureError {
        return request.getHeaders();
    }

    @Override
    protected Map<String, String> getParams()
            throws AuthFailureError {
        // Volley form-encodes this map into the body through super.getBody, which it uses for POST
        // and PUT. For GET, NetworkClient appends the same params to the URL instead.
        return request.params;
    }

    @Override
    public String getBodyContentType() {
        if (request.multipart == null) {
            return super.getBodyContentType();
        } else {
            // The entity's content type carries the boundary that writeTo puts between parts, so
            // both must come from the same entity.
            return request.multipart.getContentType().getValue();
        }
    }

    @Override
    public byte[] getBody() {
        byte[] bRet = null;
        if (request.multipart == null) {
            try {
                // If the params map is null or empty, the superclass returns null and no body is
                // sent.
                bRet = super.getBody();
            } catch (AuthFailureError e) {
                e.printStackTrace();
            }
        } else {
            ByteArrayOutputStream byteArrayOutputStream;

            byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                // The whole multipart entity is written into memory. On IOException, whatever
                // bytes were written before the failure become the body.
                request.multipart.writeTo(byteArrayOutputStream);
            } catch (IOException e) {
                Log.e("", "IOException writing to ByteArrayOutputStream");
            }
            bRet = byteArrayOutputStream.toByteArray();
        }

        return bRet;
    }
}

/*
 * Builds up the owner's outfit list page by page and hands the whole accumulated list to the
 * caller after every load. Failures are shown as a long toast and forwarded.
 */
package cn.gardeno.lofriend.api;

import android.widget.Toast;

import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.model.paging.OutfitPage;

import com.android.volley.VolleyError;

class ListCallback implements ResponseListener<OutfitPage> {

    final AnwayListApi owner;
    final ResponseListener callback;

    ListCallback(AnwayListApi owner, ResponseListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(OutfitPage response, String code, String msg) {
        // On the first response, list is null and takes the response as it is; each later response
        // is appended to it.
        if(owner.list != null) {
            owner.list.append(response);
        } else {
            owner.list = response;
        }
        callback.onResponse(owner.list, code, msg);
    }

    @Override
    public void onError(VolleyError error) {
        Toast.makeText(owner.context, error.getMessage(), Toast.LENGTH_LONG).show();
        callback.onError(error);
    }

}

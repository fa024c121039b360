/*
 * Merges each page of outfit collection results into the CollectionService's anwayCollection,
 * keeping the first page as the base object and appending later pages to it, and hands the caller
 * that accumulated set.
 */
package cn.gardeno.lofriend.api;

import android.widget.Toast;

import cn.gardeno.lofriend.model.paging.OutfitPage;
import cn.gardeno.lofriend.network.ResponseListener;

import com.android.volley.VolleyError;

class AnwayCollectionListener implements ResponseListener<OutfitPage> {
    CollectionService service;
    ResponseListener listener;
    
    AnwayCollectionListener(final CollectionService service, final ResponseListener listener) {
        this.service = service;
        this.listener = listener;
    }
    
    @Override
    public void onResponse(OutfitPage response, String code, String msg) {
        if (service.anwayCollection != null) {
            this.service.anwayCollection.append(response);
        }
        else
            this.service.anwayCollection = response;
        
        // The caller gets the merged object, not just this response; errors are shown as a long
        // toast on the service's context and then forwarded.
        this.listener.onResponse(this.service.anwayCollection, code, msg);
    }

    @Override
    public void onError(VolleyError error) {
        Toast.makeText(service.context, error.getMessage(), Toast.LENGTH_LONG).show();
        this.listener.onError(error);
    }
}

/*
 * Merges each page of piece collection results into the CollectionService's pieceCollection,
 * keeping the first page as the base object and appending later pages to it.
 */
package cn.gardeno.lofriend.api;

import android.widget.Toast;

import cn.gardeno.lofriend.model.paging.PiecePage;
import cn.gardeno.lofriend.network.ResponseListener;

import com.android.volley.VolleyError;

class PieceCollectionListener implements ResponseListener<PiecePage> {
    CollectionService service;
    ResponseListener listener;
    
    PieceCollectionListener(final CollectionService service, final ResponseListener listener) {
        this.service = service;
        this.listener = listener;
    }
    
    @Override
    public void onResponse(PiecePage response, String code, String msg) {
        if (service.pieceCollection != null)
            this.service.pieceCollection.append(response);
        else
            this.service.pieceCollection = response;
        
        // The caller gets the accumulated pages, not just this response. Errors are shown as a
        // long toast on the service's context and forwarded unchanged.
        this.listener.onResponse(this.service.pieceCollection, code, msg);
    }

    @Override
    public void onError(VolleyError error) {
        Toast.makeText(service.context, error.getMessage(), Toast.LENGTH_LONG).show();
        this.listener.onError(error);
    }
}

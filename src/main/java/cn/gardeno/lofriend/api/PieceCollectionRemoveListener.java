/*
 * After a bulk removal of piece collections succeeds, drops the removed ids from the session's
 * piece_collection_ids and saves the session before notifying the caller, so the caller already
 * reads the updated session. On failure it shows a long toast on the service's context, leaves the
 * session untouched and forwards the error.
 */
package cn.gardeno.lofriend.api;

import android.widget.Toast;

import cn.gardeno.lofriend.model.BaseModel;
import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.util.UserSession;

import com.android.volley.VolleyError;

import java.util.List;

class PieceCollectionRemoveListener implements ResponseListener<BaseModel> {
    CollectionService service;
    ResponseListener listener;
    List ids;
    
    PieceCollectionRemoveListener(final CollectionService service, final List ids, final ResponseListener listener) {
        this.service = service;
        this.ids = ids;
        this.listener = listener;
    }

    @Override
    public void onResponse(BaseModel response, String code, String msg) {
        UserSession.getInstance().userRelatedIds.piece_collection_ids.removeAll(ids);
        UserSession.getInstance().save();
        
        this.listener.onResponse(response, code, msg);
    }

    @Override
    public void onError(VolleyError error) {
        Toast.makeText(service.context, error.getMessage(), Toast.LENGTH_LONG).show();
        this.listener.onError(error);
    }
}

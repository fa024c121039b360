/*
 * Finishes an outfit collection toggle started by AnwayApi. On success it applies the sent type to
 * the anway_collection_ids set in UserSession, saves the session and then forwards the response.
 * On failure it shows the error message as a long toast and forwards the error, leaving the set
 * unchanged.
 */
package cn.gardeno.lofriend.api;

import android.widget.Toast;

import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.model.BaseModel;
import cn.gardeno.lofriend.util.UserSession;

import com.android.volley.VolleyError;

class AnwayCollectionCallback implements ResponseListener<BaseModel> {

    final AnwayApi owner;
    final String type;
    final String id;
    final ResponseListener callback;

    AnwayCollectionCallback(AnwayApi owner, String type, String anwayId, ResponseListener callback) {
        this.owner = owner;
        this.type = type;
        this.id = anwayId;
        this.callback = callback;
    }

    @Override
    public void onResponse(BaseModel response, String code, String msg) {
        // Type "0" means the id was absent when the request was built, so it is added; any other
        // value removes it.
        if (type.equals("0")) {
            UserSession.getInstance().userRelatedIds.anway_collection_ids.add(id);
        } else {
            UserSession.getInstance().userRelatedIds.anway_collection_ids.remove(id);
        }
        UserSession.getInstance().save();
        callback.onResponse(response, code, msg);
    }

    @Override
    public void onError(VolleyError error) {
        Toast.makeText(owner.context, error.getMessage(), Toast.LENGTH_LONG).show();
        callback.onError(error);
    }

}

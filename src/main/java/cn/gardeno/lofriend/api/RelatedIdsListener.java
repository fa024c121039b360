/*
 * Replaces the session's related-id lists wholesale with the server's answer and saves the session
 * before notifying the caller. The removal listeners later edit these same lists. A failure shows
 * a long toast on the service's context, keeps the old lists and forwards the error.
 */
package cn.gardeno.lofriend.api;

import android.widget.Toast;

import cn.gardeno.lofriend.model.UserRelatedIdVO;
import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.util.UserSession;

import com.android.volley.VolleyError;

class RelatedIdsListener implements ResponseListener<UserRelatedIdVO> {
    CollectionService service;
    ResponseListener listener;

    RelatedIdsListener(final CollectionService service, final ResponseListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void onResponse(UserRelatedIdVO response, String code, String msg) {
        UserSession.getInstance().userRelatedIds = response;
        UserSession.getInstance().save();
        this.listener.onResponse(response, code, msg);
    }

    @Override
    public void onError(VolleyError error) {
        Toast.makeText(service.context, error.getMessage(), Toast.LENGTH_LONG).show();
        this.listener.onError(error);
    }
}

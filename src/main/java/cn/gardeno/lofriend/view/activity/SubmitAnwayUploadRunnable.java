/*
 * Uploads a chain of images one at a time. Each reply, success or failure, calls
 * uploadMedias(rest), so a failed image never stops the chain. One object is both the task and its
 * listener, so the reply already knows its media without a lookup. media.type goes from loading to
 * loaded or failed, and the adapter redraws after each change.
 */
package cn.gardeno.lofriend.view.activity;

import cn.gardeno.lofriend.model.MediaVO;
import cn.gardeno.lofriend.model.SubmitMediaVO;
import cn.gardeno.lofriend.network.ApiRequest;
import cn.gardeno.lofriend.network.ResponseListener;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.List;

/**
 * Uploads one image off the UI thread. Its reply, delivered on the UI thread, marks the media
 * loaded or failed and then starts the upload of the rest.
 */
class SubmitAnwayUploadRunnable implements Runnable, ResponseListener<MediaVO> {

    final SubmitAnwayActivity activity;
    final String path;
    final SubmitMediaVO media;
    /**
     * The images still waiting, handed back to uploadMedias once this one ends.
     */
    final List<SubmitMediaVO> rest;

    SubmitAnwayUploadRunnable(SubmitAnwayActivity activity, String path, SubmitMediaVO media, List<SubmitMediaVO> rest) {
        this.activity = activity;
        this.path = path;
        this.media = media;
        this.rest = rest;
    }

    @Override
    public void run() {
        // A retried media is still marked failed, so it is set back to loading first.
        activity.runOnUiThread(() -> {
            media.type = SubmitMediaVO.loading;
            activity.adapter.notifyDataSetChanged();
        });

        // The file is read into the request body here, off the UI thread.
        ApiRequest request = new ApiRequest(Request.Method.POST, "media/upload/", path, this);
        request.authorized = true;
        // Sent through the activity's submitData client, the same PieceRequest that later submits
        // the outfit.
        activity.submitData.request(request, MediaVO.class);
    }

    @Override
    public void onResponse(MediaVO response, String code, String msg) {
        // PieceRequest.submit later sends this media's id; media left null on failure is skipped
        // there.
        media.media = response;
        media.type = SubmitMediaVO.loaded;
        activity.adapter.notifyDataSetChanged();
        activity.uploadMedias(rest);
    }

    @Override
    public void onError(VolleyError error) {
        media.type = SubmitMediaVO.failed;
        activity.adapter.notifyDataSetChanged();
        activity.uploadMedias(rest);
    }
}

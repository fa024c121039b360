/*
 * Holds shared state for a submit flow and is also a network client. Screens change the public
 * lists directly, then call submit, which turns them into comma-joined id params. Style pages go
 * through StyleListCallback so that styleResult grows. Both submits go through ToastErrorCallback
 * and are authorized, while the style list is a plain GET.
 */
package cn.gardeno.lofriend.request;

import android.content.Context;
import android.text.TextUtils;

import cn.gardeno.lofriend.base.BaseApplication;
import cn.gardeno.lofriend.base.NetworkClient;
import cn.gardeno.lofriend.model.AnwayVO;
import cn.gardeno.lofriend.model.PieceUrlVO;
import cn.gardeno.lofriend.model.PieceVO;
import cn.gardeno.lofriend.model.StyleVO;
import cn.gardeno.lofriend.model.SubmitMediaVO;
import cn.gardeno.lofriend.model.list.StyleListVO;
import cn.gardeno.lofriend.network.ApiRequest;
import cn.gardeno.lofriend.network.ResponseListener;

import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds what the submit screens build up: the style list and selection of the style chooser, and
 * the medias, pieces and styles of an outfit being submitted.
 */
public class PieceRequest extends NetworkClient {

    /**
     * StyleItemClickListener adds or removes entries here by matching ids.
     */
    public ArrayList<StyleVO> selectedStyles = new ArrayList<>();
    /**
     * Null until the first style page arrives; later pages are appended to it.
     */
    public StyleListVO styleResult;

    /**
     * submit sends only entries whose media is set; the others stay in the list.
     */
    public List<SubmitMediaVO> medias = new ArrayList<>();
    public List<PieceVO> pieces = new ArrayList<>();
    public ArrayList<StyleVO> styles = new ArrayList<>();
    /**
     * SubmitAnwaySubmitListener clears this on both success and error.
     */
    public boolean submitting = false;
    /**
     * The chosen cover; it may point at an image that has since been removed from medias.
     */
    public SubmitMediaVO selectedMedia;

    /**
     * Callers build it in field initialisers, before the activity is attached, so the application
     * is handed on instead of the given context.
     */
    public PieceRequest(Context context) {
        super(BaseApplication.getInstance());
    }

    /**
     * Both branches use StyleListCallback, so a first call starts styleResult and each later call
     * appends the next page to it.
     */
    public void requestStyles(ResponseListener<StyleListVO> listener) {
        ApiRequest request;
        // The next link already carries every param, so it is sent as it is.
        if (styleResult == null)
            request = new ApiRequest(Request.Method.GET, "style/list/", new HashMap<String, String>(), new StyleListCallback(this, listener));
        else
            request = new ApiRequest(Request.Method.GET, styleResult.next, new StyleListCallback(this, listener));
        request(request, StyleListVO.class);
    }

    /**
     * Collects ids in list order. For example, medias with ids 5 and 9 plus one failed upload give
     * media_ids "5,9", and pieces "a" and "b" give piece_ids "a,b"; an empty list sends an empty
     * string.
     */
    public void submit(String title, ResponseListener<AnwayVO> listener) {
        List<String> mediaIds = new ArrayList<>();
        for (SubmitMediaVO media : medias) {
            // A failed upload has no server media and is left out.
            if (media.media != null)
                mediaIds.add(String.valueOf(media.media.id));
        }
        List<String> pieceIds = new ArrayList<>();
        for (PieceVO piece : pieces)
            pieceIds.add(piece.id);
        List<String> styleIds = new ArrayList<>();
        for (StyleVO style : styles)
            styleIds.add(String.valueOf(style.id));

        HashMap<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("media_ids", TextUtils.join(",", mediaIds));
        // An empty cover makes the server take the first media.
        boolean hasCover = selectedMedia != null && selectedMedia.media != null && medias.contains(selectedMedia);
        params.put("cover_id", hasCover ? String.valueOf(selectedMedia.media.id) : "");
        params.put("piece_ids", TextUtils.join(",", pieceIds));
        params.put("style_ids", TextUtils.join(",", styleIds));

        ApiRequest request = new ApiRequest(Request.Method.POST, "anway/submit/", params, new ToastErrorCallback(this, listener));
        request.authorized = true;
        request(request, AnwayVO.class);
    }

    /**
     * PieceSubmitCallback may call this a second time with a url taken from the server's reply.
     */
    public void submit(String content, String url, ResponseListener<PieceUrlVO> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("url", url);

        ApiRequest request = new ApiRequest(Request.Method.POST, "piece/submit/", params, new ToastErrorCallback(this, listener));
        request.authorized = true;
        request(request, PieceUrlVO.class);
    }
}

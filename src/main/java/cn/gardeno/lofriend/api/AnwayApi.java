/*
 * Issues the requests for one outfit's detail page, keyed by its id, and keeps the latest results
 * in public fields that its callbacks fill in. Each method builds a string parameter map and wraps
 * it in an ApiRequest with its own callback object. It then hands the request to the inherited
 * request method together with the model class to parse into. The toggle methods read the user's
 * id sets in UserSession to choose the type sent, and their callbacks change those sets only on
 * success, so the local sets decide what the next toggle sends. Comment pages accumulate across
 * calls to loadComments through the comments field.
 */
package cn.gardeno.lofriend.api;

import android.content.Context;

import cn.gardeno.lofriend.network.ApiRequest;
import cn.gardeno.lofriend.network.RequestFactory;
import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.base.NetworkClient;
import cn.gardeno.lofriend.model.BaseModel;
import cn.gardeno.lofriend.model.Outfit;
import cn.gardeno.lofriend.model.paging.CommentPage;
import cn.gardeno.lofriend.util.UserSession;

import com.android.volley.Request;

import java.util.HashMap;

public class AnwayApi extends NetworkClient {

    /**
     * Set by DetailCallback on each successful detail load; stays null until the first one.
     */
    public Outfit detail;
    /**
     * Replaced, not appended, by HotCommentsCallback on each successful load.
     */
    public CommentPage hotComments;
    /**
     * Grows through CommentsCallback on each successful loadComments call, and its next value goes
     * into the following comment request.
     */
    public CommentPage comments;

    public AnwayApi(Context context) {
        super(context);
    }

    public void loadDetail(String anwayId, ResponseListener<Outfit> callback) {

        HashMap<String, String> params = new HashMap<>();
        params.put("id", anwayId);

        ApiRequest request = new ApiRequest(Request.Method.GET, "anway/detail/",
                params, new DetailCallback(this, callback));

        request(request, Outfit.class);
    }

    public void loadComments(String anwayId, ResponseListener<CommentPage> callback) {

        HashMap<String, String> params = new HashMap<>();
        params.put("id", anwayId);

        // Before any page has arrived, comments is null and a null next value is passed; after
        // that, the accumulated page's next value is passed.
        request(RequestFactory.createCommentRequest(params, (comments == null) ? null : comments.next, new CommentsCallback(this, callback)), CommentPage.class);
    }

    public void loadHotComments(String anwayId, ResponseListener<CommentPage> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", anwayId);

        ApiRequest request = new ApiRequest(Request.Method.GET, "anway/hotcomment/",
                params, new HotCommentsCallback(this, callback));

        request(request, CommentPage.class);
    }

    /**
     * Whether this is a like or an unlike depends only on the local anway_like_ids set: if id "42"
     * is absent, type "0" is sent and AnwayLikeCallback adds "42" on success, so the next call for
     * "42" sends "1".
     */
    public void toggleLike(String anwayId, ResponseListener<BaseModel> callback) {

        // "1" undoes an existing like, "0" adds one
        String type = UserSession.getInstance().userRelatedIds.anway_like_ids.contains(anwayId)? "1": "0";

        HashMap<String, String> params = new HashMap<>();
        params.put("id", anwayId);
        params.put("type", type);

        ApiRequest request = new ApiRequest(Request.Method.POST, "anway/like/",
                params, new AnwayLikeCallback(this, type, anwayId, callback));
        // The four toggle requests and postComment set authorized; the three load requests do not.
        request.authorized = true;

        request(request, BaseModel.class);

    }

    public void toggleCollection(String anwayId, ResponseListener<BaseModel> callback) {

        // Same choice as toggleLike, but read from anway_collection_ids, which
        // AnwayCollectionCallback updates.
        String type = UserSession.getInstance().userRelatedIds.anway_collection_ids.contains(anwayId)? "1": "0";

        HashMap<String, String> params = new HashMap<>();
        params.put("id", anwayId);
        params.put("type", type);

        ApiRequest request = new ApiRequest(Request.Method.POST, "anway/collection/",
                params, new AnwayCollectionCallback(this, type, anwayId, callback));
        request.authorized = true;

        request(request, BaseModel.class);

    }

    public void togglePieceCollection(String pieceId, ResponseListener<BaseModel> callback) {

        // The piece id is looked up in piece_collection_ids, a set separate from the outfit sets.
        String type = UserSession.getInstance().userRelatedIds.piece_collection_ids.contains(pieceId)? "1": "0";

        HashMap<String, String> params = new HashMap<>();
        params.put("id", pieceId);
        params.put("type", type);

        ApiRequest request = new ApiRequest(Request.Method.POST, "piece/collection/",
                params, new PieceCollectionCallback(this, type, pieceId, callback));
        request.authorized = true;

        request(request, BaseModel.class);

    }

    public void toggleCommentLike(String commentId, ResponseListener<BaseModel> callback) {

        // comment_like_ids is kept in step by CommentLikeCallback, and only when the request
        // succeeds.
        String type = UserSession.getInstance().userRelatedIds.comment_like_ids.contains(commentId)? "1": "0";

        HashMap<String, String> params = new HashMap<>();
        params.put("id", commentId);
        params.put("type", type);

        ApiRequest request = new ApiRequest(Request.Method.POST, "comment/like/",
                params, new CommentLikeCallback(this, type, commentId, callback));
        request.authorized = true;

        request(request, BaseModel.class);
    }

    public void postComment(String anwayId, String content, ResponseListener<BaseModel> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", anwayId);
        params.put("content", content);

        // Neither comments nor hotComments is touched by this call; CommentPostCallback only
        // relays the result.
        ApiRequest request = new ApiRequest(Request.Method.POST, "anway/comment/",
                params, new CommentPostCallback(this, callback));
        request.authorized = true;

        request(request, BaseModel.class);
    }

}

/*
 * Chooses between a first-page request and a follow-up request for the paged lists. A non-empty
 * nextUrl is used verbatim as an absolute URL with no parameters. Null or empty falls back to the
 * relative endpoint under baseUrl with the given params. The collection requests are POSTs and
 * always marked authorized, while the index and comment requests are GETs and left unauthorized
 * here.
 */
package cn.gardeno.lofriend.network;

import cn.gardeno.lofriend.model.paging.CommentPage;
import cn.gardeno.lofriend.model.paging.OutfitPage;
import cn.gardeno.lofriend.model.paging.PiecePage;

import com.android.volley.Request.Method;

import java.util.HashMap;
import java.util.Map;

public class RequestFactory {
    public static ApiRequest createIndexRequest(final Map<String, String> params, String nextUrl, ResponseListener<OutfitPage> listener) {
        ApiRequest request;
        // Both null and "" mean there is no cursor, so the first-page endpoint is chosen.
        if (nextUrl != null && nextUrl.length() > 0)
            request = new ApiRequest(Method.GET, nextUrl, listener);
        else
            request = new ApiRequest(Method.GET, "index/", params, listener);
        return request;
    }

    public static ApiRequest createCommentRequest(final Map<String, String> params, String nextUrl, ResponseListener<CommentPage> listener) {
        ApiRequest request;
        if (nextUrl != null && nextUrl.length() > 0)
            request = new ApiRequest(Method.GET, nextUrl, listener);
        else
            request = new ApiRequest(Method.GET, "anway/comment/", params, listener);
        return request;
    }
    
    public static ApiRequest createAnwayCollectionRequest(String nextUrl, ResponseListener<OutfitPage> listener) {
        ApiRequest request;
        if (nextUrl != null && nextUrl.length() > 0)
            request = new ApiRequest(Method.POST, nextUrl, listener);
        else {
            Map<String, String> params = new HashMap<String, String>();
            request = new ApiRequest(Method.POST, "mycenter/anway/collection/", params, listener);
        }
        // Set after both branches, so the follow-up URL carries the token as well.
        request.authorized = true;
        return request;
    }
    
    public static ApiRequest createPieceCollectionRequest(String nextUrl, ResponseListener<PiecePage> listener) {
        ApiRequest request;
        if (nextUrl != null && nextUrl.length() > 0)
            request = new ApiRequest(Method.POST, nextUrl, listener);
        else {
            Map<String, String> params = new HashMap<String, String>();
            // An empty params map still goes through the baseUrl constructor, which produces
            // mycenter/piece/collection/? under baseUrl.
            request = new ApiRequest(Method.POST, "mycenter/piece/collection/", params, listener);
        }
        request.authorized = true;
        return request;
    }
}

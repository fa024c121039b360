/*
 * Loads the paged outfit list and toggles likes and collections from list screens. loadList adds
 * each response to the shared list field through ListCallback and sends that field's next value
 * with every later request. The toggles work like those in AnwayApi, reading the same UserSession
 * id sets and sending to the same paths. They report through AnwayListLikeCallback and
 * AnwayListCollectionCallback, which are typed to this class.
 */
package cn.gardeno.lofriend.api;

import android.content.Context;

import cn.gardeno.lofriend.network.RequestFactory;
import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.base.NetworkClient;
import cn.gardeno.lofriend.model.BaseModel;
import cn.gardeno.lofriend.model.paging.OutfitPage;
import cn.gardeno.lofriend.network.ApiRequest;
import cn.gardeno.lofriend.util.UserSession;

import com.android.volley.Request;

import java.util.HashMap;
import java.util.List;

public class AnwayListApi extends NetworkClient {

    /**
     * Null until the first successful loadList; after that, each page is appended to it.
     */
    public OutfitPage list;

    public AnwayListApi(Context context) {
        super(context);
    }

    public void loadList(List<String> categories, List<String> styles, ResponseListener<OutfitPage> callback) {
        String categoriesText = "0";

        String stylesText = "0";

        HashMap<String, String> params = new HashMap<>();
        params.put("categories", categoriesText);
        params.put("styles", stylesText);

        // The first call passes null as the next value; later calls pass the accumulated list's
        // next value.
        request(RequestFactory.createIndexRequest(params, list == null? null: list.next, new ListCallback(this, callback)), OutfitPage.class);
    }

    /**
     * Type "0" is sent when the id is not yet in anway_like_ids and "1" when it is; the list
     * callback applies the same change on success.
     */
    public void toggleLike(String anwayId, ResponseListener<BaseModel> callback) {

        // "1" undoes an existing like, "0" adds one
        String type = UserSession.getInstance().userRelatedIds.anway_like_ids.contains(anwayId)? "1": "0";

        HashMap<String, String> params = new HashMap<>();
        params.put("id", anwayId);
        params.put("type", type);

        ApiRequest request = new ApiRequest(Request.Method.POST, "anway/like/",
                params, new AnwayListLikeCallback(this, type, anwayId, callback));
        request.authorized = true;

        request(request, BaseModel.class);

    }

    public void toggleCollection(String anwayId, ResponseListener<BaseModel> callback) {

        // Uses the same anway_collection_ids set as AnwayApi, so a collection made on either
        // screen changes the next choice on both.
        String type = UserSession.getInstance().userRelatedIds.anway_collection_ids.contains(anwayId)? "1": "0";

        HashMap<String, String> params = new HashMap<>();
        params.put("id", anwayId);
        params.put("type", type);

        ApiRequest request = new ApiRequest(Request.Method.POST, "anway/collection/",
                params, new AnwayListCollectionCallback(this, type, anwayId, callback));
        request.authorized = true;

        request(request, BaseModel.class);
    }

}

/*
 * Sends the signed-in user's authorized collection requests: fetching the related-id lists, paging
 * through outfit and piece collections, and removing collection entries in bulk. Each call builds
 * an ApiRequest and attaches a package-private listener that updates shared state before
 * forwarding to the caller. It then passes that request to request along with the expected
 * response class. The two page fields are that shared state, and their next values serve as the
 * cursor for the following load.
 */
package cn.gardeno.lofriend.api;

import android.content.Context;

import cn.gardeno.lofriend.base.NetworkClient;
import cn.gardeno.lofriend.model.BaseModel;
import cn.gardeno.lofriend.model.UserRelatedIdVO;
import cn.gardeno.lofriend.model.paging.OutfitPage;
import cn.gardeno.lofriend.model.paging.PiecePage;
import cn.gardeno.lofriend.network.ApiRequest;
import cn.gardeno.lofriend.network.RequestFactory;
import cn.gardeno.lofriend.network.ResponseListener;

import com.android.volley.Request.Method;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionService extends NetworkClient {
    /**
     * Null until the first page arrives. After that every page is appended here, and its next URL
     * is sent as the cursor for the following load.
     */
    public OutfitPage anwayCollection;
    public PiecePage pieceCollection;

	public CollectionService(Context context) {
		super(context);
	}
	
	public void loadRelatedIds(final ResponseListener<UserRelatedIdVO> listener) {
	    Map<String, String> params = new HashMap<String, String>();
        ApiRequest request = new ApiRequest(Method.POST, "mycenter/related/", params, new RelatedIdsListener(this, listener));
        request.authorized = true;
        request(request, UserRelatedIdVO.class);
	}

    public void loadAnwayCollection(final ResponseListener<OutfitPage> listener) {
        Map<String, String> params = new HashMap<String, String>();
        
        // A null collection passes a null cursor, which makes the factory build the first-page
        // request.
        ApiRequest request = RequestFactory.createAnwayCollectionRequest(
                this.anwayCollection == null ? null : this.anwayCollection.next, 
                        new AnwayCollectionListener(this, listener));
        request.authorized = true;
        request(request, OutfitPage.class);
    }
    
    public void loadPieceCollection(final ResponseListener<PiecePage> listener) {
        Map<String, String> params = new HashMap<String, String>();
        
        ApiRequest request = RequestFactory.createPieceCollectionRequest(
                this.pieceCollection == null ? null : this.pieceCollection.next, 
                        new PieceCollectionListener(this, listener));
        request.authorized = true;
        request(request, PiecePage.class);
    }
    
    public void removeAnwayCollections(final List<String> modelIds, final ResponseListener<BaseModel> listener) {
        Map<String, String> params = new HashMap<String, String>();
        
        String ids = "";
        // Joins the ids with commas, e.g. ["a", "b", "c"] becomes "a,b,c". An empty list sends an
        // empty ids value.
        for (String id : modelIds) {
            if (id.equals(modelIds.get(0)))
                ids += id;
            else
                ids += "," + id;
        }
        params.put("ids", ids); 
        params.put("type", "1");
        
        // Success edits only the session's id list; the cached anwayCollection pages still hold
        // the removed outfits.
        ApiRequest request = new ApiRequest(Method.POST, "anway/collections/", params, new AnwayCollectionRemoveListener(this, modelIds, listener));
        request.authorized = true;
        request(request, BaseModel.class);
    }
    public void removePieceCollections(final List<String> modelIds, final ResponseListener<BaseModel> listener) {
        Map<String, String> params = new HashMap<String, String>();
        
        String ids = "";
        for (String id : modelIds) {
            if (id.equals(modelIds.get(0)))
                ids += id;
            else
                ids += "," + id;
        }
        params.put("ids", ids); 
        params.put("type", "1");
        
        // Same shape as the outfit removal, but sent to piece/collections/ and editing the
        // session's piece id list.
        ApiRequest request = new ApiRequest(Method.POST, "piece/collections/", params, new PieceCollectionRemoveListener(this, modelIds, listener));
        request.authorized = true;
        request(request, BaseModel.class);
    }
}

/*
 * Builds authorized POST calls and sends them through the inherited request method, together with
 * the class to parse the reply into. Both list calls go through AnwayListCallback, which keeps
 * anwayResult growing. Delete goes through ToastErrorCallback and leaves anwayResult untouched.
 */
package cn.gardeno.lofriend.request;

import android.content.Context;
import android.text.TextUtils;

import cn.gardeno.lofriend.base.BaseApplication;
import cn.gardeno.lofriend.base.NetworkClient;
import cn.gardeno.lofriend.model.BaseModel;
import cn.gardeno.lofriend.model.list.AnwayListVO;
import cn.gardeno.lofriend.network.ApiRequest;
import cn.gardeno.lofriend.network.ResponseListener;

import com.android.volley.Request;

import java.util.HashMap;
import java.util.List;

/**
 * Loads and deletes the outfits the user submitted. Every call is authorized.
 */
public class AnwayRequest extends NetworkClient {

    /**
     * Null until the first page arrives; later pages are appended to it.
     */
    public AnwayListVO anwayResult;

    /**
     * The given context is ignored, and the application instance is passed to NetworkClient.
     */
    public AnwayRequest(Context context) {
        super(BaseApplication.getInstance());
    }

    public void requestAnways(ResponseListener<AnwayListVO> listener) {
        ApiRequest request = new ApiRequest(Request.Method.POST, "mycenter/anway/", new HashMap<String, String>(), new AnwayListCallback(this, listener));
        request.authorized = true;
        request(request, AnwayListVO.class);
    }

    /**
     * Call only after a first page has arrived, because the next link is read from anwayResult.
     */
    public void requestMoreAnways(ResponseListener<AnwayListVO> listener) {
        // The next link already carries every param, so it is sent as it is.
        ApiRequest request = new ApiRequest(Request.Method.POST, anwayResult.next, new AnwayListCallback(this, listener));
        request.authorized = true;
        request(request, AnwayListVO.class);
    }

    public void deleteAnways(List<String> ids, ResponseListener<BaseModel> listener) {
        HashMap<String, String> params = new HashMap<>();
        // Ids go as one comma-joined value, so ["3", "7"] becomes "3,7" and an empty list gives an
        // empty string.
        params.put("ids", TextUtils.join(",", ids));

        ApiRequest request = new ApiRequest(Request.Method.POST, "anway/delete/", params, new ToastErrorCallback(this, listener));
        request.authorized = true;
        request(request, BaseModel.class);
    }
}

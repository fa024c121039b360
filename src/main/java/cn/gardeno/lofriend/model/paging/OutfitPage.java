/*
 * Outfit page that reparses the raw results array into typed Outfit objects through the custom
 * hook.
 */
package cn.gardeno.lofriend.model.paging;

import cn.gardeno.lofriend.model.Outfit;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class OutfitPage extends PageResult<Outfit> {
    public OutfitPage() {
    }

    /**
     * Any exception during parsing yields an empty result list, so a malformed page looks the same
     * as an empty one.
     */
    @Override
    public void custom(JSONObject jo) {
        try {
            results = JSON.parseArray(jo.getString("results"), Outfit.class);
        } catch (Exception e) {
            results = new ArrayList<>();
        }
    }
}

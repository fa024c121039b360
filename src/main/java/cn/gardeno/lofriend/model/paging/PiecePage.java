/*
 * Piece page that reparses the raw results array into typed Piece objects through the custom hook.
 */
package cn.gardeno.lofriend.model.paging;

import cn.gardeno.lofriend.model.Piece;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class PiecePage extends PageResult<Piece> {
    public PiecePage() {
    }

    /**
     * Falls back to an empty list on any parsing exception, keeping results non-null.
     */
    @Override
    public void custom(JSONObject jo) {
        try {
            results = JSON.parseArray(jo.getString("results"), Piece.class);
        } catch (Exception e) {
            results = new ArrayList<>();
        }
    }
}

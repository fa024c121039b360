/*
 * Root type for every JSON-mapped model, offering an empty custom hook that subclasses override to
 * post-process a parsed JSONObject.
 */
package cn.gardeno.lofriend.model;

import com.alibaba.fastjson.JSONObject;

public class BaseModel {
    public void custom(JSONObject jo) {
    }
}

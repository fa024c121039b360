/*
 * Base for JSON-mapped models; custom is an empty hook that the list subclasses override to parse
 * their results.
 */
package cn.gardeno.lofriend.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class ValueObject extends BaseModel implements Serializable {
    public void custom(JSONObject jsonObject) {
    }
}

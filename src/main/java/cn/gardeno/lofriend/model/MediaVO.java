/*
 * Media entry mapped from JSON: numeric id, cover string, title, a type value and an order.
 */
package cn.gardeno.lofriend.model;

import com.alibaba.fastjson.annotation.JSONField;

public class MediaVO extends ValueObject {
    @JSONField(name = "id")
    public int id       = 0;
    @JSONField(name = "cover")
    public String cover = "";
    @JSONField(name = "title")
    public String title = "";
    /**
     * The field named intro receives the JSON key type, so the type value is read from intro.
     */
    @JSONField(name = "type")
    public int intro    = 0;
    @JSONField(name = "order")
    public int order    = 0;
}

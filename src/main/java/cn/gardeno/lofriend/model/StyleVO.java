/*
 * Style record mapped from JSON: nested media, numeric id and title, with media null when the key
 * is absent.
 */
package cn.gardeno.lofriend.model;

import com.alibaba.fastjson.annotation.JSONField;

public class StyleVO extends ValueObject {
    @JSONField(name = "media")
    public MediaVO media;
    @JSONField(name = "id")
    public int     id     = 0;
    @JSONField(name = "title")
    public String  title  = "";
}

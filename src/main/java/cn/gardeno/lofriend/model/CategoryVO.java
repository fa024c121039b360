/*
 * Category record mapped from JSON: a MediaVO that stays null when absent, and a title defaulting
 * to empty.
 */
package cn.gardeno.lofriend.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CategoryVO extends ValueObject {
    @JSONField(name = "media")
    public MediaVO media;
    @JSONField(name = "title")
    public String  title = "";
}

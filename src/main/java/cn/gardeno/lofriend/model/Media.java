/*
 * Model for one media entry: a cover, a title, a numeric type and an order. The constructor gives
 * each a non-null empty or zero default.
 */
package cn.gardeno.lofriend.model;

import com.alibaba.fastjson.annotation.JSONField;

// single media item with cover, title and type
public class Media extends BaseModel {
    @JSONField(name = "cover")
    public String cover;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "type")
    public int type;
    @JSONField(name = "order")
    public int order;

    public Media() {
        cover = "";
        title = "";
        type = 0;
        order = 0;
    }
}

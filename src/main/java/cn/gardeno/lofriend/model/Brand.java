/*
 * Style-like brand tag whose single title is mapped from JSON and starts as an empty string.
 */
package cn.gardeno.lofriend.model;

import com.alibaba.fastjson.annotation.JSONField;

// Brand
public class Brand extends BaseModel {
    @JSONField(name = "title")
    public String title;

    public Brand() {
        title = "";
    }
}

/*
 * Product piece mapped from JSON: brand and category as nested objects, text fields for title,
 * price, link and intro, a collection flag, and lists of styles and medias.
 */
package cn.gardeno.lofriend.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class PieceVO extends ValueObject {
    @JSONField(name = "brand")
    public BrandVO brand;
    @JSONField(name = "category")
    public CategoryVO category;

    @JSONField(name = "id")
    public String id = "";
    @JSONField(name = "title")
    public String title = "";
    /**
     * Price stays the JSON's string form, so mapping does no numeric parsing or rounding.
     */
    @JSONField(name = "price")
    public String price = "";
    @JSONField(name = "link")
    public String link = "";
    @JSONField(name = "intro")
    public String intro = "";
    @JSONField(name = "collection")
    public boolean collection = false;

    @JSONField(name = "styles")
    public List<StyleVO> styles = new ArrayList<>();
    /**
     * Both lists start empty, so a piece without styles or medias iterates nothing rather than
     * hitting null.
     */
    @JSONField(name = "medias")
    public List<MediaVO> medias = new ArrayList<>();
}

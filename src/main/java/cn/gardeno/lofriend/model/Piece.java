/*
 * Model for a single piece within an outfit, with text fields, a collection flag, and nested style
 * and media lists. The constructor initialises every field to empty, false or an empty list.
 */
package cn.gardeno.lofriend.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

// a piece, item in a outfit
public class Piece extends BaseModel {
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "title")
    public String title;
    /**
     * Price is kept as text, not a number, so any arithmetic or formatting needs an explicit
     * parse.
     */
    @JSONField(name = "price")
    public String price;
    @JSONField(name = "link")
    public String link;
    @JSONField(name = "intro")
    public String intro;
    @JSONField(name = "collection")
    public boolean collection;
    @JSONField(name = "styles")
    public List<Style> styles;
    @JSONField(name = "medias")
    public List<Media> medias;

    public Piece() {
        id = "";
        title = "";
        price = "";
        link = "";
        intro = "";
        collection = false;
        styles = new ArrayList<>();
        medias = new ArrayList<>();
    }
}

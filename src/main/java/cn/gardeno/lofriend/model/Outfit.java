/*
 * Aggregate model for an outfit, combining its details, like and collection flags, and nested
 * lists of styles, categories, brands, medias, comments, pieces and liking users, plus a hot
 * count. Nested entries are themselves BaseModel subclasses mapped by JSON key.
 */
package cn.gardeno.lofriend.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

// a single outfit, includes outfit detail, medias, comments and pieces
public class Outfit extends BaseModel {
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "intro")
    public String intro;
    @JSONField(name = "like")
    public boolean like;
    @JSONField(name = "collection")
    public boolean collection;
    @JSONField(name = "styles")
    public List<Style> styles;
    /**
     * Unlike the other lists, categories holds untyped elements, so callers must cast or inspect
     * each entry themselves.
     */
    @JSONField(name = "categories")
    public List<Object> categories;
    @JSONField(name = "brands")
    public List<Brand> brands;
    @JSONField(name = "medias")
    public List<Media> medias;
    @JSONField(name = "comments")
    public List<Comment> comments;
    @JSONField(name = "pieces")
    public List<Piece> pieces;
    @JSONField(name = "like_users")
    public List<UserVO> likeUsers;
    @JSONField(name = "hot_count")
    public int hotCount;


    /**
     * Every list starts as an empty ArrayList rather than null, so code that iterates them before
     * data arrives sees zero items instead of failing.
     */
    public Outfit() {
        id = "";
        title = "";
        intro = "";
        like = false;
        collection = false;
        styles = new ArrayList<>();
        categories = new ArrayList<>();
        brands = new ArrayList<>();
        medias = new ArrayList<>();
        comments = new ArrayList<>();
        pieces = new ArrayList<>();
        likeUsers = new ArrayList<>();
        hotCount = 0;
    }
}

/*
 * Holds one anway item mapped from JSON by fastjson, each public field bound to the key named in
 * its JSONField annotation. It gathers the other value objects: styles, categories, brands, media,
 * comments, pieces and the users who liked it. Fields start as empty strings, false, zero or empty
 * lists, so keys missing from the JSON keep those defaults instead of null.
 */
package cn.gardeno.lofriend.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class AnwayVO extends ValueObject {
    @JSONField(name = "id")
    public String id = "";

    @JSONField(name = "title")
    public String title = "";

    @JSONField(name = "intro")
    public String intro = "";

    @JSONField(name = "like")
    public boolean like = false;

    @JSONField(name = "collection")
    public boolean collection = false;

    @JSONField(name = "styles")
    public List<StyleVO> styles = new ArrayList<>();

    @JSONField(name = "categories")
    public List<CategoryVO> categories = new ArrayList<>();

    @JSONField(name = "brands")
    public List<BrandVO> brands = new ArrayList<>();

    @JSONField(name = "medias")
    public List<MediaVO> medias = new ArrayList<>();

    @JSONField(name = "comments")
    public List<CommentVO> comments = new ArrayList<>();

    @JSONField(name = "pieces")
    public List<PieceVO> pieces = new ArrayList<>();

    @JSONField(name = "like_users")
    public List<UserVO> like_users = new ArrayList<>();

    @JSONField(name = "hot_count")
    public int hot_count = 0;
}

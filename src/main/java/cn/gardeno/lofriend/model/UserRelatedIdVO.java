/*
 * Holds four lists of id strings tied to the current user: liked and collected anway ids, liked
 * comment ids and collected piece ids. UserSession persists it through PrefsUtil's Java
 * serialization, which is why it is Serializable.
 */
package cn.gardeno.lofriend.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserRelatedIdVO extends BaseModel implements Serializable {
    @JSONField(name = "anway_like_ids")
    public List<String> anway_like_ids;
    @JSONField(name = "anway_collection_ids")
    public List<String> anway_collection_ids;
    @JSONField(name = "comment_like_ids")
    public List<String> comment_like_ids;
    @JSONField(name = "piece_collection_ids")
    public List<String> piece_collection_ids;

    /**
     * All four lists start empty, so a freshly created instance is a valid persisted state.
     */
    public UserRelatedIdVO() {
        anway_like_ids = new ArrayList<>();
        anway_collection_ids = new ArrayList<>();
        comment_like_ids = new ArrayList<>();
        piece_collection_ids = new ArrayList<>();
    }
}

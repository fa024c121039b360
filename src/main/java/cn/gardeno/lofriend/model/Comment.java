/*
 * Model for one comment on an outfit: the commenting user, text, position, like count and creation
 * time. Each is mapped from JSON keys.
 */
package cn.gardeno.lofriend.model;

import com.alibaba.fastjson.annotation.JSONField;

// comment to a outfit, include user info and likes
public class Comment extends BaseModel {
    /**
     * The constructor leaves this one field null, so readers must check it before use.
     */
    @JSONField(name = "user")
    public UserVO user;
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "content")
    public String content;
    @JSONField(name = "order")
    public int order;
    @JSONField(name = "like_count")
    public int likeCount;
    @JSONField(name = "created_time")
    public long createdTime;

    public Comment() {
        id = "";
        content = "";
        order = 0;
        likeCount = 0;
        createdTime = 0;
    }
}

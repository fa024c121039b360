/*
 * Comment record mapped from JSON by key, carrying author, text, order, like count and creation
 * time.
 */
package cn.gardeno.lofriend.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CommentVO extends ValueObject {
    /**
     * Holds another CommentVO, so one comment can nest the comment it refers to; null when the
     * JSON has no refer key.
     */
    @JSONField(name = "refer")
    public CommentVO refer;
    @JSONField(name = "user")
    public UserVO    user;
    @JSONField(name = "id")
    public String    id           = "";
    @JSONField(name = "content")
    public String    content      = "";
    @JSONField(name = "order")
    public int       order        = 0;
    @JSONField(name = "like_count")
    public int       like_count   = 0;
    @JSONField(name = "created_time")
    public long      created_time = 0;
}

/*
 * Comment page that reparses the raw results array into typed Comment objects through the custom
 * hook.
 */
package cn.gardeno.lofriend.model.paging;

import cn.gardeno.lofriend.model.Comment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class CommentPage extends PageResult<Comment> {
    public CommentPage() {
    }

    /**
     * A failure while parsing "results" replaces the list with an empty one rather than
     * propagating, so callers always get a non-null list.
     */
    @Override
    public void custom(JSONObject jo) {
        try {
            results = JSON.parseArray(jo.getString("results"), Comment.class);
        } catch (Exception e) {
            results = new ArrayList<>();
        }
    }
}

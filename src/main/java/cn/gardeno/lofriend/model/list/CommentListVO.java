/*
 * Page of comments whose custom reads the results key as a JSON array string and parses it into
 * CommentVO objects.
 */
package cn.gardeno.lofriend.model.list;

import cn.gardeno.lofriend.model.CommentVO;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class CommentListVO extends ListVO<CommentVO> {
    @Override
    public void custom(JSONObject jsonObject) {
        try {
            this.results = JSON.parseArray(jsonObject.getString("results"), CommentVO.class);
        } catch (Exception exception) {
            this.results = new ArrayList<>();
        }
    }
}

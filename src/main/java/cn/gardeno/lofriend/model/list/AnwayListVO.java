/*
 * Page of anway items whose custom reads the results key as a JSON array string and parses it into
 * AnwayVO objects.
 */
package cn.gardeno.lofriend.model.list;

import cn.gardeno.lofriend.model.AnwayVO;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class AnwayListVO extends ListVO<AnwayVO> {
    @Override
    public void custom(JSONObject jsonObject) {
        try {
            this.results = JSON.parseArray(jsonObject.getString("results"), AnwayVO.class);
        } catch (Exception exception) {
            this.results = new ArrayList<>();
        }
    }
}

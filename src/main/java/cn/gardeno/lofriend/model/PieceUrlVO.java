/*
 * Pairs a piece with a url string and a retryWithUrl flag, all mapped from JSON.
 */
package cn.gardeno.lofriend.model;

import com.alibaba.fastjson.annotation.JSONField;

public class PieceUrlVO extends ValueObject {
    @JSONField(name = "piece")
    public PieceVO piece;
    @JSONField(name = "url")
    public String url = "";
    /**
     * Boxed Boolean starting at false.
     */
    @JSONField(name = "retryWithUrl")
    public Boolean retryWithUrl = false;
}

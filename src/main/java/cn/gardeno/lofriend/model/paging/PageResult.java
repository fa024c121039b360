/*
 * Generic paged response holding previous and next cursors, a total count and one page of results.
 * Subclasses fill results with typed items in custom, and append merges later pages into one
 * accumulating list.
 */
package cn.gardeno.lofriend.model.paging;

import cn.gardeno.lofriend.model.BaseModel;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class PageResult<T> extends BaseModel {
    @JSONField(name = "previous")
    public String previous;
    @JSONField(name = "next")
    public String next;
    @JSONField(name = "count")
    public int count;
    @JSONField(name = "results")
    public List<T> results;

    public PageResult() {
        previous = "";
        next = "";
        count = 0;
        results = new ArrayList<>();
    }

    /**
     * The cursors and count are overwritten with the newer page's values, while results are
     * concatenated. This page's own list receives the additions, so it must support addAll.
     */
    public void append(PageResult<T> page) {
        previous = page.previous;
        next = page.next;
        count = page.count;
        results.addAll(page.results);
    }
}

/*
 * Generic paged list from JSON: previous and next strings, a total count and this page's results,
 * with addResultWithNewListVO merging a later page into this one.
 */
package cn.gardeno.lofriend.model.list;

import cn.gardeno.lofriend.model.ValueObject;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class ListVO<T> extends ValueObject {
    @JSONField(name = "previous")
    public String previous;
    @JSONField(name = "next")
    public String next;
    @JSONField(name = "count")
    public int count;
    @JSONField(name = "results")
    public List<T> results;

    public ListVO() {
        previous = "";
        next = "";
        count = 0;
        results = new ArrayList<>();
    }

    /**
     * Takes paging fields from the new page but appends its results: 10 held plus 10 new gives 20,
     * while count becomes the new page's count. Both results lists must be non-null.
     */
    public void addResultWithNewListVO(ListVO<T> newListVO) {
        this.previous = newListVO.previous;
        this.next = newListVO.next;
        this.count = newListVO.count;
        this.results.addAll(newListVO.results);
    }
}

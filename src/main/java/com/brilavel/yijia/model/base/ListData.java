/*
 * Generic page wrapper that the home response classes nest as data, so one shape serves banners,
 * hot works, likes, news and artists. LoganSquare fills the counters and the list of T. Counters
 * left out of the JSON stay 0, and a missing list stays null. toString prints the whole list
 * through each element's toString.
 */
package com.brilavel.yijia.model.base;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * 分页数据
 */
@JsonObject
public class ListData<T> {
    @JsonField
    int total; // 总条数
    @JsonField
    int pageSize; // 每页条数
    @JsonField
    int pageNum; // 当前页，从1开始
    @JsonField
    int pageCount; // 总页数
    /**
     * Holds only the current page, not all total items.
     */
    @JsonField
    List<T> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "ListData{" +
                "total=" + total +
                ", pageSize=" + pageSize +
                ", pageNum=" + pageNum +
                ", pageCount=" + pageCount +
                ", list=" + list +
                '}';
    }
}

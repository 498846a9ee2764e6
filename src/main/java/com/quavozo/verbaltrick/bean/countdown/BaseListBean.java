/*
 * Holds one page of a paged list: its current page, lase_page, page size and total, plus the items
 * of type T. The fields are only set and read through the accessors, and nothing checks one
 * against another.
 */
package com.quavozo.verbaltrick.bean.countdown;

import java.util.List;

public class BaseListBean<T> {

    public int current_page;
    public int lase_page;
    public int page_size;
    public int total;
    /**
     * Stays null until set; neither total nor page_size is derived from or checked against the
     * size of this list.
     */
    public List<T> list;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLase_page() {
        return lase_page;
    }

    public List<T> getList() {
        return list;
    }

    public int getPage_size() {
        return page_size;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setLase_page(int lase_page) {
        this.lase_page = lase_page;
    }

    public void setList(List<T> list) {
        this.list = list;
    }


    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }


    public void setTotal(int total) {
        this.total = total;
    }
}

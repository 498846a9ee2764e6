/*
 * Setters only; id, page and page_size stay 0 until set and are read only when the object is
 * serialized.
 */
package com.quavozo.appbase.bean.request;

/** Asks for one page of the stickers of a category. */
public class FacialCateRequest {
    private int id;
    private int page_size;
    private int page;

    public void setId(int id) {
        this.id = id;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setPage(int page) {
        this.page = page;
    }
}

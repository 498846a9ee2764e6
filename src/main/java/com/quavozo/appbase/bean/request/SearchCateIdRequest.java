/*
 * All four values are fixed at construction in the order type, cate_id, page, page_size; swapping
 * two ints still compiles but asks for the wrong page.
 */
package com.quavozo.appbase.bean.request;

/** Asks for one page of the phrases of a category. */
public class SearchCateIdRequest {
    private int type;
    private int cate_id;
    private int page;
    private int page_size;

    public SearchCateIdRequest(int type, int cate_id, int page, int page_size) {
        this.type = type;
        this.cate_id = cate_id;
        this.page = page;
        this.page_size = page_size;
    }
}

/*
 * Public fields carry the page number and page size exactly as the caller passes them.
 */
package com.quavozo.verbaltrick.bean.countdown.request;

/** Asks for one page of a list. */
public class PageRequest {
    public int page;
    public int page_size;

    public PageRequest(int page, int page_size) {
        this.page = page;
        this.page_size = page_size;
    }
}

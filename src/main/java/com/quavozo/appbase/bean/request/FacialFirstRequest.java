/*
 * page_size is the only field and stays 0 until set.
 */
package com.quavozo.appbase.bean.request;

/** Asks for the first stickers shown on the home page. */
public class FacialFirstRequest {
    private int page_size;

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}

/*
 * Setters only; key_word stays null and the paging numbers stay 0 until set, and nothing here
 * reads them back.
 */
package com.quavozo.appbase.bean.request;

/** Searches stickers by a key word. */
public class FacialSearchRequest {
    private String key_word;
    private int page_size;
    private int page;

    public void setKey_word(String key_word) {
        this.key_word = key_word;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setPage(int page) {
        this.page = page;
    }
}

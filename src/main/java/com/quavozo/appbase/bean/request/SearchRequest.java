/*
 * Fixed at construction with no setters; page and page_size follow key_word in that order.
 */
package com.quavozo.appbase.bean.request;

/** Searches phrases by a key word, one page at a time. */
public class SearchRequest {
    private String key_word;
    private int page;
    private int page_size;

    public SearchRequest(String key_word, int page, int page_size) {
        this.key_word = key_word;
        this.page = page;
        this.page_size = page_size;
    }
}

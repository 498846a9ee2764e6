/*
 * Wraps any list in one public field named list, sent as the request body.
 */
package com.quavozo.verbaltrick.bean.countdown.request;

import java.util.List;

/** Uploads a list in one request. */
public class BaseListRequest<T> {
    public List<T> list;

    public BaseListRequest(List<T> list) {
        this.list = list;
    }
}

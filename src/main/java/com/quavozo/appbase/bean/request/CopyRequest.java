/*
 * The id is fixed at construction; there is no setter.
 */
package com.quavozo.appbase.bean.request;

/** Reports that the phrase with this id was copied. */
public class CopyRequest {
    private int id;

    public CopyRequest(int id) {
        this.id = id;
    }
}

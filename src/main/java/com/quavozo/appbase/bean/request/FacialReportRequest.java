/*
 * The one type field is 0 until set, which is neither of the two types.
 */
package com.quavozo.appbase.bean.request;

/** Reports a sticker use, or asks for the allowance, of a type (1 save, 2 share). */
public class FacialReportRequest {
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}

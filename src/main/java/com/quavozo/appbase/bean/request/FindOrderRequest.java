/*
 * The order number is fixed at construction; there is no setter.
 */
package com.quavozo.appbase.bean.request;

/** Asks for the state of an order. */
public class FindOrderRequest {
    private String order_no;

    public FindOrderRequest(String order_no) {
        this.order_no = order_no;
    }
}

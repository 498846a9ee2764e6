/*
 * Public mutable fields; order_price is a double, not a string.
 */
package com.quavozo.appbase.bean;

/** A paid order. */
public class OrderInfor {
    public String order_no;
    public double order_price;
    public String vip_name;
}

/*
 * Getters only; user arrives as a whole UserInfor, the same shape in which the signed-in user is
 * kept.
 */
package com.quavozo.appbase.bean;

/** The result of an order query: the updated user and the order. */
public class PayOrderBean {
    private UserInfor user;
    private OrderInfor order;

    public UserInfor getUser() {
        return user;
    }

    public OrderInfor getOrder() {
        return order;
    }
}

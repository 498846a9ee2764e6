/*
 * The phone is fixed at construction; there is no setter.
 */
package com.quavozo.appbase.bean.request;

/** Asks for a verification code sent to this phone. */
public class SendCodeRequest {
    private String phone;

    public SendCodeRequest(String phone) {
        this.phone = phone;
    }
}

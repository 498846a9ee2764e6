/*
 * Each constructor fills one login way and leaves the other way's fields null, so a request
 * carries either phone and code or wx_code.
 */
package com.quavozo.appbase.bean.request;

/** Logs in with a phone and its verification code, or with a WeChat authorization code. */
public class LoginRequest {
    private String phone;
    private String code;
    private String wx_code;

    public LoginRequest(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }

    public LoginRequest(String wx_code) {
        this.wx_code = wx_code;
    }
}

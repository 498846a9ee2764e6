/*
 * Getters only; the type of data is known only from T, so parsing needs the concrete type, such as
 * Response<UserInfor>.
 */
package com.quavozo.appbase.bean.response;

/**
 * The envelope of every API reply: {"code": int, "msg": String, "data": T}. Code 200 is success;
 * 10001 asks the user to log in again; 19004 means the order is not paid yet.
 */
public class Response<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

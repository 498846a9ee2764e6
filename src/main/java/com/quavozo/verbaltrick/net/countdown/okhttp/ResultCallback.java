package com.quavozo.verbaltrick.net.countdown.okhttp;

import okhttp3.Request;

/**
 * 对Http回调的封装 Callback<T>
 */
public abstract class ResultCallback<T> {

    /**
     * 请求成功回调
     */
    public abstract void onResponse(T response);

    /**
     * 请求失败回调
     */
    public abstract void onError(Request request, Exception e);
}

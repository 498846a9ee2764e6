/*
 * Builds OkHttp clients that share one connect, read and write timeout of CkNetBuild.DEFAULT_TIME
 * seconds. One kind of client is plain and the other also runs OkHttpInterceptor on each call. A
 * lazily created shared helper is reached through getInstance, and each init call builds a new
 * client rather than reusing one.
 */
package com.quavozo.verbaltrick.net.countdown.okhttp;

import com.quavozo.verbaltrick.net.countdown.CkNetBuild;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class OkHttpClientHelper {

    public static OkHttpClientHelper instance;

    /**
     * Checks for null outside the lock so that later calls skip synchronizing, and again inside it
     * so threads that waited on the lock do not build a second helper.
     */
    public static OkHttpClientHelper getInstance() {
        if (instance == null) {
            synchronized (OkHttpClientHelper.class) {
                if (instance == null) {
                    instance = new OkHttpClientHelper();
                }
            }
        }
        return instance;
    }


    /**
     * Builds a client without the interceptor, so no Authorization or version headers are added
     * and no token is cached from responses.
     */
    public OkHttpClient initFileOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.connectTimeout(CkNetBuild.DEFAULT_TIME, TimeUnit.SECONDS);
        builder.readTimeout(CkNetBuild.DEFAULT_TIME, TimeUnit.SECONDS);
        builder.writeTimeout(CkNetBuild.DEFAULT_TIME, TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * The interceptor is added as an application interceptor, so it runs once per call rather than
     * once per redirect or retry.
     */
    public OkHttpClient initOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.connectTimeout(CkNetBuild.DEFAULT_TIME, TimeUnit.SECONDS);
        builder.readTimeout(CkNetBuild.DEFAULT_TIME, TimeUnit.SECONDS);
        builder.writeTimeout(CkNetBuild.DEFAULT_TIME, TimeUnit.SECONDS);
        OkHttpInterceptor interceptor = new OkHttpInterceptor();
        builder.interceptors().add(interceptor);
        return builder.build();
    }
}

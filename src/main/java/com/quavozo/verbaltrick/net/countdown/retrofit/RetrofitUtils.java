/*
 * Builds and caches two lazily created Retrofit proxies of the ApiUrl interface, both aimed at
 * CkNetBuild.BASE_URL and returning RxJava 2 types. Each static getter uses double-checked locking
 * on the class object and makes a throwaway RetrofitUtils instance only to run the build chain:
 * fetch an OkHttpClient from OkHttpClientHelper, wrap it in a Retrofit builder, then create the
 * proxy. The two proxies differ only in which OkHttp client they get and in whether a Gson
 * converter is registered.
 */
package com.quavozo.verbaltrick.net.countdown.retrofit;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.quavozo.verbaltrick.net.countdown.CkNetBuild;
import com.quavozo.verbaltrick.net.countdown.okhttp.OkHttpClientHelper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {

    public static final String TAG = "RetrofitUtils";
    /**
     * Volatile so the double-checked getters see a fully built proxy once another thread has
     * published it; each field stays null until first requested.
     */
    public static volatile ApiUrl mApiUrl;
    public static volatile ApiUrl mApiFileUrl;

    public static ApiUrl getApiUrl() {
        if (mApiUrl == null) { //双重检查
            synchronized (RetrofitUtils.class) {//线程锁
                if (mApiUrl == null) {

                    // Both getters lock the same class object, so building one proxy briefly
                    // blocks the first build of the other.
                    mApiUrl = new RetrofitUtils().getRetrofit();
                }
            }
        }

        return mApiUrl;
    }

    public static ApiUrl getApiFileUrl() {
        if (mApiFileUrl == null) { //双重检查
            synchronized (RetrofitUtils.class) {//线程锁
                if (mApiFileUrl == null) {

                    mApiFileUrl = new RetrofitUtils().getFileRetrofit();
                }
            }
        }

        return mApiFileUrl;
    }

    public ApiUrl getRetrofit() {

        OkHttpClient okHttpClient = initOkHttp();
        Retrofit retrofit = initRetrofit(okHttpClient);
        return retrofit.create(ApiUrl.class);

    }


    public ApiUrl getFileRetrofit() {

        OkHttpClient okHttpClient = initFileOkHttp();
        Retrofit retrofit = initFileRetrofit(okHttpClient);
        return retrofit.create(ApiUrl.class);

    }


    private OkHttpClient initFileOkHttp() {
        return OkHttpClientHelper.getInstance().initFileOkHttp();
    }

    private OkHttpClient initOkHttp() {
        return OkHttpClientHelper.getInstance().initOkHttp();

    }

    /**
     * No converter factory is added, so only Retrofit's built-in converters apply; only endpoints
     * using raw body types such as ResponseBody can be called through the file proxy.
     */
    private Retrofit initFileRetrofit(OkHttpClient okHttpClient) {

        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(CkNetBuild.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private Retrofit initRetrofit(OkHttpClient okHttpClient) {

        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(CkNetBuild.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}

/*
 * Rewrites each outgoing request to carry an Authorization header and app version headers, and
 * caches any Authorization value the server sends back. The token comes from the cache file
 * "token", or else from the in-memory user info, which is then written to that cache. After the
 * call the response body is read fully into a string and a new body is built from that text.
 */
package com.quavozo.verbaltrick.net.countdown.okhttp;

import android.content.Context;
import android.text.TextUtils;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.appbase.bean.UserInfor;

import app.util.BindingAdapters;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import java.io.IOException;
import java.nio.charset.Charset;

public class OkHttpInterceptor implements Interceptor {
    public final String TAG = "OkHttpInterceptor";
    public final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        // Copies the body into a separate buffer so it can be logged as text; when there is no
        // body the buffer stays empty and logs an empty string.
        Buffer requestBuffer = new Buffer();
        if (body != null) {
            body.writeTo(requestBuffer);
        }
        log("request url:" + request.url());
        Charset charset = UTF8;
        MediaType contentType = body == null ? null : body.contentType();
        // The body's declared charset is used, so a content type of text/plain; charset=GBK is
        // decoded as GBK, while a missing content type or charset parameter falls back to UTF-8.
        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }
        log("request body:" + requestBuffer.readString(charset));
        // 取本地token，没有则从内存中的用户信息取
        String token = BindingAdapters.readCacheFile("token");
        if (TextUtils.isEmpty(token)) {
            UserInfor userInfor = AppBaseApplication.instance.getUserInfor();
            if (userInfor != null && !TextUtils.isEmpty(userInfor.getToken())) {
                token = userInfor.getToken();
                BindingAdapters.writeCacheFile("token", token);
            }
        }
        // The contains check keeps a stored "Bearer abc" from becoming "Bearer Bearer abc", while
        // "abc" becomes "Bearer abc". A null token stays null and the header is sent as an empty
        // string.
        if (token != null && !token.contains("Bearer")) {
            token = "Bearer " + token;
        }
        Context context = AppBaseApplication.instance;
        String versionName = BindingAdapters.getVersionName(context);

        Request.Builder builder = request.newBuilder();
        builder.addHeader("Authorization", TextUtils.isEmpty(token) ? "" : token)
           .addHeader("product-id", "0008")
           .addHeader("version-name", TextUtils.isEmpty(versionName) ? "" : versionName)
           .addHeader("version-code", BindingAdapters.getVersionCode(context) + "");
        Request newRequest = builder.build();
        log("token:" + token);
        log("请求头信息：" + newRequest.headers().toString());
        Response response = chain.proceed(newRequest);

        // A non-empty Authorization header on the response overwrites the cached token, so the
        // next request reads it, adding the Bearer prefix if it lacks one.
        String auth = response.header("Authorization");
        if (auth == null) {
            auth = "";
        }
        if (!TextUtils.isEmpty(auth)) {
            // 本地存储token
            BindingAdapters.writeCacheFile("token", auth);
        }
        MediaType mediaType = response.body().contentType();
        // string() consumes the response body, so the response is rebuilt from the text already
        // read, keeping the same media type, which is null when the server sends none.
        String responseText = response.body().string();
        log("response body:" + responseText + " mediaType:" + mediaType);
        return response
           .newBuilder()
           .body(ResponseBody.create(mediaType, responseText))
           .build();
    }

    public void log(String msg) {
        // 不输出日志
    }
}

/*
 * An OkHttp interceptor that stamps each outgoing request with an Authorization token, a fixed
 * product id, and the app's version name and code. It then caches any Authorization header the
 * server sends back. The token is read from a cache file. If that is empty, it falls back to the
 * logged-in user's token, which is then written to the cache. The response body is read fully into
 * memory and rebuilt, so the returned response carries a fresh, readable body.
 */
package app.net.header;

import android.text.TextUtils;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.appbase.bean.UserInfor;

import app.util.BindingAdapters;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class TokenInterceptor implements Interceptor {

    public final Charset utf8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        RequestBody body = original.body();
        Buffer buffer = new Buffer();
        if (body != null) {
            body.writeTo(buffer);
        }
        // Uses the charset from the content type. It falls back to UTF-8 when the body, the type or
        // its charset is absent.
        Charset requestBufferCharset = this.utf8;
        MediaType contentType = body == null ? null : body.contentType();
        if (contentType != null) {
            requestBufferCharset = contentType.charset(this.utf8);
        }
        buffer.readString(requestBufferCharset);

        String token = BindingAdapters.readCacheFile("token");


        if (TextUtils.isEmpty(token)) {
            UserInfor userInfor = AppBaseApplication.instance.getUserInfor();
            if (userInfor != null && !TextUtils.isEmpty(userInfor.getToken())) {
                token = userInfor.getToken();
                BindingAdapters.writeCacheFile("token",token);
            }
        }

        // Adds the prefix unless the word already appears anywhere in the token, e.g. "abc"
        // becomes "Bearer abc" while "Bearer abc" is kept as is.
        if (token != null && !token.contains("Bearer")) {
            token = "Bearer " + token;
        }
        String versionName = BindingAdapters.getVersionName(AppBaseApplication.instance);
        // A missing token is sent as an empty Authorization header rather than left out.
        token = token == null ? "" : token;
        original = original.newBuilder()
                .header("Authorization", token)
                .header("product-id", "0008")
                .header("version-name", versionName == null ? "" : versionName)
                .header("version-code", (BindingAdapters.getVersionCode(AppBaseApplication.instance)) + "")
                .build();

        Response response = chain.proceed(original);
        // A non-empty header replaces the cached token for later requests, stored exactly as
        // received, so an included prefix is not added twice.
        String newToken = response.headers().get("Authorization");
        if (!TextUtils.isEmpty(newToken)) {
            BindingAdapters.writeCacheFile("token", newToken);
        }
        MediaType mediaType = response.body().contentType();
        // string() consumes the body stream, which is why a new body is built from the read
        // content before returning.
        String content = response.body().string();
        Response.Builder builder = response.newBuilder();

        builder.body(ResponseBody.create(mediaType, content));

        return builder.build();
    }
}

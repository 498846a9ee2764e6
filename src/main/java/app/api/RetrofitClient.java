package app.api;

import app.net.header.Singleton;
import app.net.header.TokenInterceptor;

import d.h.a.a.a.f_2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static ApiService api;

    /**
     * Built lazily once. The second null check inside the lock stops a thread that waited from
     * building another instance.
     */
    public static ApiService getApi() {
        if (api == null) {
            synchronized (RetrofitClient.class) {
                if (api == null) {
                    Singleton.getInstance();
                    // Starts from a default client's settings, and the three calls below each set
                    // a 30-second timeout.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder(new OkHttpClient());
                    builder.b(30L, TimeUnit.SECONDS);
                    builder.a(30L, TimeUnit.SECONDS);
                    builder.c(30L, TimeUnit.SECONDS);
                    builder.e.add(new TokenInterceptor());
                    builder.w = true;
                    // ApiService paths start with '/', so they resolve against the root of this
                    // base URL.
                    api = new Retrofit.Builder()
                            .client(new OkHttpClient(builder))
                            .baseUrl("https://api.service.example")
                            .addCallAdapterFactory(f_2.a())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(ApiService.class);
                }
            }
        }
        return api;
    }


}

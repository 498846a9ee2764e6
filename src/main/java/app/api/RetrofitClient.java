package app.api;

import app.net.header.Singleton;
import app.net.header.TokenInterceptor;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static volatile ApiService api;

    /**
     * Built lazily once. The second null check inside the lock stops a thread that waited from
     * building another instance, and the volatile field hands other threads only a finished one.
     */
    public static ApiService getApi() {
        if (api == null) {
            synchronized (RetrofitClient.class) {
                if (api == null) {
                    Singleton.getInstance();
                    // Starts from a default client's settings, and the three calls below each set
                    // a 30-second timeout.
                    OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
                    builder.connectTimeout(30L, TimeUnit.SECONDS);
                    builder.readTimeout(30L, TimeUnit.SECONDS);
                    builder.writeTimeout(30L, TimeUnit.SECONDS);
                    builder.addInterceptor(new TokenInterceptor());
                    builder.retryOnConnectionFailure(true);
                    // ApiService paths start with '/', so they resolve against the root of this
                    // base URL, which the system property server.url replaces when set.
                    api = new Retrofit.Builder()
                            .client(builder.build())
                            .baseUrl(System.getProperty("server.url", "https://api.service.example"))
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(ApiService.class);
                }
            }
        }
        return api;
    }


}

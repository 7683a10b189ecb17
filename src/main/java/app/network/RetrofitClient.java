/*
 * Builds one ApiService when the class is first loaded. The static block adds the header
 * interceptor and then a logging interceptor to a shared OkHttp builder, sets 30-second connect
 * and read timeouts, and plugs in Gson for bodies. HeaderInterceptor reads its header names and
 * values from the constants here.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {

    /**
     * Interceptors added to this builder after the static block has run do not reach the client
     * already built from it.
     */
    public static final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    public static final int CONNECT_TIMEOUT = 30;
    public static final int READ_TIMEOUT = 30;

    public static final String CONTENT_TYPE_HEADER = "Content-Type";
    public static final String CONTENT_TYPE_JSON = "application/json";

    /**
     * Read only in the static block, so changing it later has no effect on apiService.
     */
    public static String API_URL = System.getProperty("app.api.url", "https://app.example/api/");

    /**
     * Like API_URL, this is read only when the static block runs, so reassigning it later leaves
     * the service's client unchanged.
     */
    public static Interceptor headerInterceptor = HeaderInterceptor.INSTANCE;

    public static final ApiService apiService;

    static {
        // Added before the logger, so the logger sees the headers this interceptor sets.
        clientBuilder.addInterceptor(headerInterceptor);

        // Created at its default level, under which OkHttp's logging interceptor records nothing.
        clientBuilder.addInterceptor(new HttpLoggingInterceptor());

        clientBuilder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        clientBuilder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);

        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit requires the base URL to end in "/". A system property value without the
        // trailing slash makes this throw, and class initialization then fails.
        builder.baseUrl(API_URL);
        builder.client(client);
        builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        Retrofit retrofit = builder.build();
        Intrinsics.checkNotNullExpressionValue(retrofit,
                "Builder()\n            .baseUrl(API_URL).client(client)\n            .addConverterFactory(GsonConverterFactory.create())\n            .build()");

        apiService = retrofit.create(ApiService.class);
    }
}

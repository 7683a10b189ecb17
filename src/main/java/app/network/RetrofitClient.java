package app.network;

import c.x.c.j_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import n.b0;
import n.e0;

import q.z;

/**
 * Builds the shared ApiService once, when the class is first loaded. Every request goes through
 * HeaderInterceptor.
 */
public final class RetrofitClient {

    public static final RetrofitClient INSTANCE = new RetrofitClient();
    public static final e0.a clientBuilder = new e0.a();
    public static final int CONNECT_TIMEOUT = 30;
    public static final int READ_TIMEOUT = 30;

    public static final String CONTENT_TYPE_HEADER = "Content-Type";
    public static final String CONTENT_TYPE_JSON = "application/json";

    /**
     * Read only in the static block, so changing it later has no effect on apiHelper.
     */
    public static String API_URL = "https://app.example/api/";

    public static b0 headerInterceptor = HeaderInterceptor.INSTANCE;

    /**
     * Assigned exactly once, in the static block below.
     */
    public static final ApiService apiHelper;

    static {
        clientBuilder.a(headerInterceptor);
        Objects.requireNonNull(INSTANCE);

                clientBuilder.a(new n.q0.a(null, 1));

                TimeUnit timeUnit = TimeUnit.SECONDS;
        Objects.requireNonNull(clientBuilder);
        j_2.e(timeUnit, "unit");
        clientBuilder.s = n.p0.c_2.b("timeout", 30, timeUnit);
        Objects.requireNonNull(clientBuilder);
        j_2.e(timeUnit, "unit");
        clientBuilder.t = n.p0.c_2.b("timeout", 30, timeUnit);
        Objects.requireNonNull(INSTANCE);
        Objects.requireNonNull(clientBuilder);

                e0 client = new e0(clientBuilder);
        z.b_2 builder = new z.b_2();
        builder.a(API_URL);
        builder.b = client;
        b.j.c.j_2 gson = new b.j.c.j_2();
        q.e0.a.a converterFactory = new q.e0.a.a(gson);
        builder.d.add(converterFactory);
        z retrofit = builder.b();
        j_2.d(retrofit,
                "Builder()\n            .baseUrl(API_URL).client(client)\n            .addConverterFactory(GsonConverterFactory.create())\n            .build()");

        // If anything in this block throws, class initialization fails and every later use of
        // RetrofitClient throws as well.
        Object service = retrofit.b(ApiService.class);
        j_2.d(service, "getRetrofit().create(ApiHelper::class.java)");
        apiHelper = (ApiService) service;
    }
}

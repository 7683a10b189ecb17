package app.network;

import c.x.c.j_2;

import java.util.Objects;

import n.b0;
import n.g0;
import n.k0;

// Adds the content type, language and bearer token headers to every request
public final class HeaderInterceptor implements b0 {
    public static final HeaderInterceptor INSTANCE = new HeaderInterceptor();

    @Override
    public final k0 a(b0.a chain) {
        RetrofitClient retrofitClient = RetrofitClient.INSTANCE;
        j_2.e(chain, "chain");
        n.p0.h.g_2 realChain = (n.p0.h.g_2) chain;
        // The incoming request is copied into a builder, so headers are added without changing the
        // original.
        g0 request = realChain.f;
        Objects.requireNonNull(request);
        g0.a requestBuilder = new g0.a(request);
        String contentTypeHeader = RetrofitClient.CONTENT_TYPE_HEADER;
        String contentTypeJson = RetrofitClient.CONTENT_TYPE_JSON;
        requestBuilder.b(contentTypeHeader, contentTypeJson);
        requestBuilder.b("Accept", contentTypeJson);
        requestBuilder.b("lang", String.valueOf((String) b.t.a.g_2.b("language_app", "en")));
        // Authorization is added only when a non-empty token is stored. A token "abc" gives
        // "Bearer abc".
        if (String.valueOf((String) b.t.a.g_2.b("accessToken", "")).length() > 0) {
            requestBuilder.b("Authorization", j_2.j("Bearer ", (String) b.t.a.g_2.b("accessToken", "")));
        }
        requestBuilder.d(request.c_4, request.e);
        return realChain.c(requestBuilder.a());
    }
}

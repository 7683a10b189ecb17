/*
 * Rewrites each outgoing OkHttp request before passing it down the chain. The stored language and
 * access token are read from Hawk on every call, so a change in storage applies from the next
 * request on.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import com.orhanobut.hawk.Hawk;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// Adds the content type, language and bearer token headers to every request
public final class HeaderInterceptor implements Interceptor {
    /**
     * Shared instance that RetrofitClient installs on its client builder.
     */
    public static final HeaderInterceptor INSTANCE = new HeaderInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.header(RetrofitClient.CONTENT_TYPE_HEADER, RetrofitClient.CONTENT_TYPE_JSON);
        requestBuilder.header("Accept", RetrofitClient.CONTENT_TYPE_JSON);
        // Falls back to "en" when no language has been stored.
        requestBuilder.header("lang", String.valueOf((String) Hawk.get("language_app", "en")));
        // The Authorization header is sent only when a non-empty token is stored; with nothing
        // stored the default is "", so requests go out without it.
        if (String.valueOf((String) Hawk.get("accessToken", "")).length() > 0) {
            requestBuilder.header("Authorization", Intrinsics.stringPlus("Bearer ", (String) Hawk.get("accessToken", "")));
        }
        // Keeps the original method and body so only the headers change.
        requestBuilder.method(request.method(), request.body());
        return chain.proceed(requestBuilder.build());
    }
}

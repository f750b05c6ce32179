/*
 * OkHttp interceptor that rewrites each outgoing request to carry a Cache-Control header of
 * public, max-age=5 before passing it down the chain.
 */
package app.emoji.support;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class CacheControlInterceptor implements Interceptor {
    /**
     * Selects a branch in intercept, but every branch sets the same header, including the default
     * for any other value, so the chosen value does not change behavior.
     */
    public final int type;

    public CacheControlInterceptor(int i) {
        this.type = i;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        switch (this.type) {
            case 0: {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                // header replaces any Cache-Control value already on the request instead of adding
                // a second one; max-age=5 lets a cached response be reused for up to five seconds.
                builder.header("Cache-Control", "public, max-age=5");
                return chain.proceed(builder.build());
            }
            case 1: {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                builder.header("Cache-Control", "public, max-age=5");
                return chain.proceed(builder.build());
            }
            default: {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                builder.header("Cache-Control", "public, max-age=5");
                return chain.proceed(builder.build());
            }
        }
    }
}

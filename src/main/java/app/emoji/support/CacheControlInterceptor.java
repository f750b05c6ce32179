package app.emoji.support;

import gl.d0_2;
import gl.u_2;
import gl.z_2;

/**
 * Every type value, including ones other than 0 and 1, takes the same path, so the int only
 * selects between identical branches.
 */
public final class CacheControlInterceptor implements u_2 {
    public final int type;

    public CacheControlInterceptor(int i) {
        this.type = i;
    }

    @Override
    public final d0_2 a(ll.f chain) {
        switch (this.type) {
            case 0: {
                z_2 request = chain.f;
                z_2.a_2 builder = new z_2.a_2(request);
                // Per HTTP caching rules, max-age=5 allows a cached response to be reused for up
                // to five seconds.
                builder.b("Cache-Control", "public, max-age=5");
                builder.a();
                return chain.a(request);
            }
            case 1: {
                z_2 request = chain.f;
                z_2.a_2 builder = new z_2.a_2(request);
                builder.b("Cache-Control", "public, max-age=5");
                builder.a();
                return chain.a(request);
            }
            default: {
                z_2 request = chain.f;
                z_2.a_2 builder = new z_2.a_2(request);
                builder.b("Cache-Control", "public, max-age=5");
                builder.a();
                return chain.a(request);
            }
        }
    }
}

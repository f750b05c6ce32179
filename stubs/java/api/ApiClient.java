// Stand-in for Tenor Android core (not served): the GIF API client. It calls the GIF endpoints of the server that
// init() points it at (the app passes its content-server setting), over HTTP with Retrofit.
package api;

import android.content.Context;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import responses.GifsResponse;
import responses.TagsResponse;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public final class ApiClient {

    public interface Service {
        @GET("v2/categories")
        Call<TagsResponse> getTags(@QueryMap Map<String, String> serviceIds, @Query("type") String type);

        @GET("v2/search")
        Call<GifsResponse> search(@QueryMap Map<String, String> serviceIds, @Query("q") String query,
                                  @Query("limit") int limit, @Query("pos") String pos);
    }

    private static String baseUrl;
    private static Service service;

    private ApiClient() {
    }

    /** Points the client at a server (its base URL). */
    public static synchronized void init(Context context, String serverUrl) {
        if (!serverUrl.endsWith("/")) serverUrl = serverUrl + "/";
        if (!serverUrl.equals(baseUrl)) service = null;
        baseUrl = serverUrl;
    }

    public static synchronized Service getInstance(Context context) {
        if (baseUrl == null) throw new IllegalStateException("ApiClient.init was not called");
        if (service == null) {
            service = new Retrofit.Builder().baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(Service.class);
        }
        return service;
    }

    /** The query parameters that identify the caller. */
    public static Map<String, String> getServiceIds(Context context) {
        Map<String, String> ids = new HashMap<>();
        ids.put("key", context.getPackageName());
        ids.put("locale", Locale.getDefault().toString());
        return ids;
    }
}

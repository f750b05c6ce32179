/*
 * TimerTask that fetches the server sticker pack list and rebuilds the shared list in
 * StickerContentProviderServer from it. Each run builds its own OkHttp client with a 5 MB disk
 * cache in the app's cache directory and a CacheControlInterceptor. It wraps that client in
 * Retrofit with the Gson converter and the base URL from AdConfig.paywallTitle, then enqueues
 * ApiService.getStickerPackList. The success callback replaces the list with StickerPack objects
 * that carry the server authority, and both callbacks close the cache when they finish. The
 * interceptor accepts only very recent cached data while online, and cached data up to a week old
 * while offline.
 */
package app.sticker.callbacks

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.ads.AdConfig
import com.fp.stickerbox.BuildConfig
import com.fp.stickerbox.data_class.ServerStickerPacksResponse
import com.fp.stickerbox.ui.stickers_ui.ServerStickerPackDetailsActivity
import com.fp.stickerbox.whats_stickers_related_code.StickerPack
import com.fp.stickerbox.whats_stickers_related_code.content_provider.StickerContentProviderServer
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import app.api.ApiService
import ui.util.logError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class PackListFetchTask(
    private val activity: ServerStickerPackDetailsActivity
) : TimerTask() {

    /**
     * The client, cache and Retrofit instance are rebuilt on every run and never shared between
     * runs.
     */
    override fun run() {
        // paywallTitle is the base URL. An empty value skips the run and leaves the
        // current list untouched.
        if (AdConfig.paywallTitle.length > 0) {
            // 5 * 1024 * 1024 = 5,242,880 bytes of response cache.
            val responseCacheSize: Long = 5L * 1024 * 1024
            val cache = Cache(activity.applicationContext.cacheDir, responseCacheSize)
            val okHttpBuilder = OkHttpClient.Builder()
            okHttpBuilder.cache(cache)
            // Added as an application interceptor, so the Cache-Control header it writes is what
            // the cache sees when it decides.
            okHttpBuilder.addInterceptor(CacheControlInterceptor(activity))
            // Timeouts, in seconds
            okHttpBuilder.connectTimeout(30L, TimeUnit.SECONDS)
            okHttpBuilder.readTimeout(60L, TimeUnit.SECONDS)
            okHttpBuilder.writeTimeout(30L, TimeUnit.SECONDS)
            val client = okHttpBuilder.build()
            val retrofitBuilder = Retrofit.Builder()
            retrofitBuilder.client(client)
            retrofitBuilder.baseUrl(AdConfig.paywallTitle)
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
            val retrofit = retrofitBuilder.build()
            val myApi: ApiService = retrofit.create(ApiService::class.java)
            val call: Call<ServerStickerPacksResponse> = myApi.getStickerPackList()
            // enqueue returns at once and run() ends. Retrofit delivers the callbacks later on the
            // Android main thread.
            call.enqueue(object : Callback<ServerStickerPacksResponse> {
                override fun onResponse(
                    call: Call<ServerStickerPacksResponse>,
                    response: retrofit2.Response<ServerStickerPacksResponse>
                ) {
                    try {
                        // body() is null for a non-2xx response. In that case the existing list is
                        // kept as it was.
                        val stickerPackListResponse: ServerStickerPacksResponse? = response.body()
                        val authority = BuildConfig.CONTENT_PROVIDER_AUTHORITY_SERVER
                        if (stickerPackListResponse != null) {
                            // Cleared so the list holds only packs from this response.
                            StickerContentProviderServer.stickerPackList = ArrayList()
                            // A pack with a null identifier throws at the !! below. The catch logs
                            // it, and the list keeps only the packs added before that one.
                            for (stickerPack in stickerPackListResponse.stickerPacks) {
                                val stickerPackWhiteListChecked =
                                    StickerPack(
                                        authority = authority,
                                        identifier = stickerPack.identifier!!,
                                        name = stickerPack.name,
                                        publisher = stickerPack.publisher,
                                        trayImageFile = stickerPack.trayImageFile,
                                        publisherEmail = stickerPack.publisherEmail,
                                        publisherWebsite = stickerPack.publisherWebsite,
                                        privacyPolicyWebsite = stickerPack.privacyPolicyWebsite,
                                        licenseAgreementWebsite = stickerPack.licenseAgreementWebsite,
                                        iosAppStoreLink = stickerPack.iosAppStoreLink,
                                        androidPlayStoreLink = stickerPack.androidPlayStoreLink,
                                        numStickers = stickerPack.numStickers.toString(),
                                        avoidCache = stickerPack.avoidCache
                                    )
                                // Emojis are copied into a fresh list, so an empty emojis array
                                // gives an empty list rather than null.
                                var eachEmoji = ArrayList<String>()
                                if (stickerPack.emojis.size > 0) {
                                    for (l in 0 until stickerPack.emojis.size) {
                                        eachEmoji.add(stickerPack.emojis[l])
                                    }
                                }
                                stickerPackWhiteListChecked.emojis = eachEmoji
                                StickerContentProviderServer.stickerPackList.add(stickerPackWhiteListChecked)
                            }
                        }
                    } catch (e: Exception) {
                        logError(e)
                    }
                    // The task runs once, so its cache is closed when the call ends.
                    cache.close()
                }

                override fun onFailure(call: Call<ServerStickerPacksResponse>, t: Throwable) {
                    logError(t)
                    // The failure path closes the cache too, so the cache is closed however the
                    // call ends.
                    cache.close()
                }

            })
        }
    }

    /**
     * Rewrites the Cache-Control header of each outgoing request, based on whether the activity's
     * ConnectivityManager reports a connected active network.
     */
    class CacheControlInterceptor(
        private val activity: ServerStickerPackDetailsActivity
    ) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request: Request
            val cm =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            // A missing NetworkInfo counts as offline.
            val isConnected: Boolean = activeNetwork?.isConnected == true
            request = if (isConnected) {
                val requestBuilder = chain.request().newBuilder()
                // Online: a cached response at most 5 seconds old may be reused; anything older
                // goes to the network.
                requestBuilder.header("Cache-Control", "public, max-age=" + 5)
                requestBuilder.build()
            } else {
                val requestBuilder = chain.request().newBuilder()
                // Offline: only-if-cached forbids the network, and max-stale=604800 (60*60*24*7
                // seconds, one week) accepts cached responses up to that age. With no usable
                // entry, OkHttp answers 504, body() is null, and the list is left alone.
                requestBuilder.header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 7)
                requestBuilder.build()
            }
            return chain.proceed(request)
        }
    }

}

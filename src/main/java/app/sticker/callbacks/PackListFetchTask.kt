package app.sticker.callbacks

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.ads.AdConfig
import com.fp.stickerbox.BuildConfig
import com.fp.stickerbox.data_class.new_design.sticker_packs.StickerPacksResponse
import com.fp.stickerbox.ui.stickers_ui.ServerStickerPackDetailsActivity
import com.fp.stickerbox.whats_stickers_related_code.StickerPack
import com.fp.stickerbox.whats_stickers_related_code.content_provider.StickerContentProviderServer
import gl.c_2
import gl.d0_2
import gl.u_2
import gl.x_2
import gl.z_2
import k7.ApiService
import ui.util.logError
import yl.a0
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * Refetches the server pack list on each run and replaces
 * StickerContentProviderServer.stickerPackList.
 */
class PackListFetchTask(
    private val activity: ServerStickerPackDetailsActivity
) : TimerTask() {

    override fun run() {
        // paywallTitle is passed to retrofitBuilder.b. An empty value skips the run and leaves the
        // current list untouched.
        if (AdConfig.paywallTitle.length > 0) {
            // 5 * 1024 * 1024 = 5,242,880 bytes of response cache in the app's cache directory.
            val responseCacheSize: Long = 5L * 1024 * 1024
            val cache = c_2(activity.applicationContext.cacheDir, responseCacheSize)
            val okHttpBuilder = x_2.a_2()
            okHttpBuilder.k = cache
            okHttpBuilder.a(CacheControlInterceptor(activity))
            // Timeouts, in seconds
            okHttpBuilder.c(TimeUnit.SECONDS)
            okHttpBuilder.d(60L, TimeUnit.SECONDS)
            okHttpBuilder.b(TimeUnit.SECONDS)
            val client = x_2(okHttpBuilder)
            val retrofitBuilder = a0.b_2()
            retrofitBuilder.b = client
            retrofitBuilder.b(AdConfig.paywallTitle)
            retrofitBuilder.a(zl.a_2.c())
            val retrofit = retrofitBuilder.c()
            val myApi: ApiService = retrofit.b(ApiService::class.java)
            val call: yl.b_2<StickerPacksResponse> = myApi.a()
            // Cleared before the call, so the list stays empty if the request fails or the body is
            // null.
            StickerContentProviderServer.stickerPackList = ArrayList()
            call.g0(object : yl.d<StickerPacksResponse> {
                override fun onResponse(
                    call: yl.b_2<StickerPacksResponse>,
                    response: yl.m<StickerPacksResponse>
                ) {
                    try {
                        // Cleared again so the list holds only packs from this response.
                        StickerContentProviderServer.stickerPackList = ArrayList()
                        val stickerPackListResponse: StickerPacksResponse? = response.a()
                        val authority = BuildConfig.CONTENT_PROVIDER_AUTHORITY_SERVER
                        if (stickerPackListResponse != null) {
                            for (stickerPack in stickerPackListResponse.stickerPacks) {
                                // identifier!! throws for a pack without an id. The catch then
                                // logs it, keeping packs already added and dropping the rest.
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
                                // Copied into the pack's own list. An empty emojis list gives an
                                // empty list.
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
                }

                override fun onFailure(call: yl.b_2<StickerPacksResponse>, t: Throwable) {
                    logError(t)
                }

            })
        }
    }

    /**
     * Rewrites each request's Cache-Control header according to current connectivity.
     */
    class CacheControlInterceptor(
        private val activity: ServerStickerPackDetailsActivity
    ) : u_2 {

        override fun a(chain: ll.f): d0_2 {
            val request: z_2
            val cm =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            // A missing active network counts as offline.
            val isConnected: Boolean = activeNetwork?.isConnected == true
            request = if (isConnected) {
                val requestBuilder = z_2.a_2(chain.f)
                // Online: a cached response up to 5 seconds old may be reused.
                requestBuilder.b("Cache-Control", "public, max-age=" + 5)
                requestBuilder.a()
            } else {
                val requestBuilder = z_2.a_2(chain.f)
                // Offline: 60*60*24*7 = 604,800 seconds, so cached responses up to a week stale
                // are accepted. only-if-cached forbids a network attempt.
                requestBuilder.b("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 7)
                requestBuilder.a()
            }
            return chain.a(request)
        }
    }

}

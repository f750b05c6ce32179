/*
 * Loads one native ad into shared singleton state and renders it into a caller's FrameLayout,
 * styled with colors from AdConfig. loadNativeAd starts an AdLoader request whose success lambda
 * and NativeAdListener update nativeAd, isLoading and adLiveData. showNativeAd reads those fields
 * and takes one of three paths. When no ad is ready and none is loading, it starts a load and
 * observes adLiveData. When an ad is ready, it inflates and fills a layout. When a load is already
 * running, it only observes. Any failure while building the view is swallowed, so nothing new is
 * added to the container.
 */
package app.ads

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.databinding.ShimmerSetBinding
import app.billing.BillingManager
import com.fp.stickerbox.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.HashMap

object NativeAdManager {
    /**
     * Key is the native ad type; value is passed to BannerAdManager.showAd by NativeAdListener
     * when a load fails.
     */
    val adLayoutMap: HashMap<Int, Int>
    /**
     * The single cached native ad; set on success and cleared by the listener on failure or
     * impression.
     */
    var nativeAd: NativeAd? = null
    /**
     * true means an ad is ready to render; observers use the change to react to load results.
     */
    val adLiveData = MutableLiveData(false)

    /**
     * Blocks overlapping requests; it is cleared on success in both the lambda and
     * NativeAdListener, and on failure in the listener.
     */
    var isLoading = false

    fun loadNativeAd(
        type: Int, context: Context, container: FrameLayout?, reloadOnFail:Boolean
    ) {
        // Returns without loading when BillingManager.isConnected is true or a request is already
        // running.
        if (BillingManager.isConnected || isLoading) return
        isLoading = true

        // A configured AdConfig.nativeAdId is used; the string resource serves only when that ID
        // is empty.
        val builder: AdLoader.Builder = if (AdConfig.nativeAdId.isEmpty()) {
            AdLoader.Builder(context, context.getString(R.string.NativeID))
        } else {
            AdLoader.Builder(context, AdConfig.nativeAdId)
        }
        val orientation: Int = NativeAdOptions.ADCHOICES_TOP_RIGHT
        val adOptions = NativeAdOptions.Builder().setAdChoicesPlacement(orientation).build()
        builder.withNativeAdOptions(adOptions)
        // The success lambda stores the ad and signals readiness; postValue delivers on the main
        // thread, so it can be called from any thread.
        builder.forNativeAd {
            try {
                nativeAd = it
                adLiveData.postValue(true)
            } catch (ex: Exception) {
            }

            isLoading = false
        }.withAdListener(
            NativeAdListener(
                type, context, container,reloadOnFail
            )
        )


        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Type 0 reveals no placeholder, 3 reveals the medium one, 5 the small one, and any other type
     * the normal one.
     */
    fun showShimmer(shimmerLayout: ShimmerSetBinding, type: Int) {
        if (type != 0) {
            when (type) {
                3 -> {
                    shimmerLayout.medShimmer.rootView.visibility = View.VISIBLE
                }

                5 -> {
                    shimmerLayout.smallShimmer.rootView.visibility = View.VISIBLE
                }

                else -> {
                    shimmerLayout.normalShimmer.rootView.visibility = View.VISIBLE
                }
            }
        }
    }

    // Native ad type to the banner type shown when the native ad fails to load
    init {
        adLayoutMap = hashMapOf(
            1 to 5,
            2 to 5,
            3 to 2,
            4 to 5,
            5 to 1
        )
    }
    /**
     * Hides the container and returns for type 0 or when BillingManager.isConnected is true;
     * otherwise it makes the container visible first.
     */
    fun showNativeAd(
        type: Int, context: Context, container: FrameLayout?, reloadOnFail: Boolean
    ) {
        if (type == 0 || BillingManager.isConnected) {
            container?.visibility = View.GONE
            return
        } else {
            container?.visibility = View.VISIBLE
        }
        val value = adLiveData.value
        // Nothing is ready or loading: a load starts, and the observer is tied to the context's
        // lifecycle, so context must be a LifecycleOwner such as an activity.
        if (!isLoading && value == false) {
            loadNativeAd(type, context, container,reloadOnFail)
            adLiveData.observe(
                context as LifecycleOwner,
                ShowOnBannerOrNativeLoadObserver(context, container, type, reloadOnFail, 2)
            )
        } else if (value != false) {
            try {
                // The type picks the layout: 3 medium, 4 the bu design, 5 the medialess design,
                // and any other type the default design.
                val adView = when (type) {
                    3 -> {
                        LayoutInflater.from(context)
                            .inflate(R.layout.layout_native_ad_design_med, null, false)
                    }
                    4 -> {
                        LayoutInflater.from(context)
                            .inflate(R.layout.layout_native_ad_design_bu, null, false)
                    }
                    5 -> {
                        LayoutInflater.from(context)
                            .inflate(R.layout.layout_native_ad_design_medialess, null, false)
                    }
                    else -> {
                        LayoutInflater.from(context)
                            .inflate(R.layout.layout_native_ad_design, null, false)
                    }
                } as NativeAdView

                val adaMediaView = adView.findViewById<MediaView>(R.id.ad_media)
                adView.setMediaView(adaMediaView)
                val cardContainer = adView.findViewById<CardView>(R.id.nativeCV)
                val headline: TextView = adView.findViewById(R.id.ad_headline)
                val body: TextView =
                    adView.findViewById(R.id.ad_body)
                val cta: AppCompatButton = adView.findViewById(R.id.ad_call_to_action)
                val adtextSmall: TextView = adView.findViewById(R.id.adtexttv)

                // Color.parseColor throws on a malformed color string; the catch below then skips
                // the whole render, leaving the container as it was.
                cardContainer.setCardBackgroundColor(Color.parseColor(AdConfig.primaryColor))
                headline.setTextColor(Color.parseColor(AdConfig.accentColor))
                body.setTextColor(Color.parseColor(AdConfig.subtitleColor))
                cta.setTextColor(Color.parseColor(AdConfig.textColor))

                val ctaBackground =
                    AppCompatResources.getDrawable(context, R.drawable.round_corner_red)
                ctaBackground?.setTint(Color.parseColor(AdConfig.buttonColor))
                cta.background = ctaBackground

                adtextSmall.setTextColor(Color.parseColor(AdConfig.iconColor))
                val adtextBackground=   AppCompatResources.getDrawable(context, R.drawable.less_round_corner_blue)
                adtextBackground?.setTint(Color.parseColor(AdConfig.errorColor))
                adtextSmall.background =adtextBackground

                val containerBackground = AppCompatResources.getDrawable(context, R.drawable.roundedbg_for_nativead)
                containerBackground?.setTint(Color.parseColor(AdConfig.overlayColor))
                container?.background = containerBackground
                // Registering the asset views lets the ad view treat them as the ad's headline,
                // body, call to action and icon.
                adView.headlineView = headline
                adView.bodyView = body
                adView.callToActionView = cta
                adView.iconView = adView.findViewById(R.id.ad_app_icon)

                (adView.headlineView as TextView?)?.text = nativeAd!!.headline


                // Optional assets that the ad lacks are hidden rather than left showing stale or
                // empty text.
                if (nativeAd!!.body == null) {
                    adView.bodyView?.visibility = View.GONE
                } else {
                    adView.bodyView?.visibility = View.VISIBLE
                    (adView.bodyView as TextView?)?.text = nativeAd!!.body
                }

                if (nativeAd!!.callToAction == null) {
                    adView.callToActionView?.visibility = View.GONE
                } else {
                    adView.callToActionView?.visibility = View.VISIBLE
                    (adView.callToActionView as Button?)?.text = nativeAd!!.callToAction
                }

                if (nativeAd!!.icon == null) {
                    adView.iconView?.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView?)?.setImageDrawable(
                        nativeAd!!.icon?.drawable
                    )

                    adView.iconView?.visibility = View.VISIBLE
                }
                // Binding the ad comes after every asset view is set and filled, so the ad view
                // sees the final content.
                adView.setNativeAd(nativeAd!!)

                // Any earlier ad or placeholder is removed, so the container holds only this ad
                // view.
                container?.removeAllViews()
                container?.addView(adView)

            } catch (ex: Exception) {
            }
        } else {
            // A load is already running, so this call only attaches an observer, using
            // ShowOnBannerOrInterstitialLoadObserver instead of the observer used when this call
            // starts the load itself.
            adLiveData.observe(
                context as LifecycleOwner,
                ShowOnBannerOrInterstitialLoadObserver(context, container, type, reloadOnFail, 2)
            )
        }

    }
}

/*
 * Keeps at most one loaded interstitial ad in shared singleton fields and decides, each time a
 * sticker pack is opened, whether an ad plays before the pack's details screen. loadInterstitial
 * fills interstitialAd and uses isLoading to block overlapping loads. maybeShowInterstitial checks
 * BillingManager.isConnected, the time since lastAdTime, shownCount against AdConfig.adRetryCount
 * and the adCounter turn. When it shows an ad, it opens a translucent timer dialog and shows the
 * ad one second later. InterstitialCallback ends the flow by clearing the ad, dismissing the
 * dialog and opening the pack, and on dismissal it also starts the next load.
 */
package app.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Window
import com.fp.stickerbox.R
import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.fp.stickerbox.ui.stickers_ui.ServerStickerPackDetailsActivity
import app.billing.BillingManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object InterstitialAdManager {

    /**
     * Set true when the ad reports it is on screen and false when it is dismissed;
     * RewardedAdListener reads it so that a rewarded ad is not shown over an interstitial.
     */
    var isShowing = false
    /**
     * Set before each load request and cleared by both load callbacks and by InterstitialCallback,
     * so repeated calls during an asynchronous load start no second request.
     */
    var isLoading = false
    /**
     * The one ready ad, or null when none is ready; it is cleared after every show attempt, so
     * each loaded ad is shown at most once.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Counts only the calls that pass the gates in maybeShowInterstitial; nothing in this file
     * resets it.
     */
    var adCounter = 0
    /**
     * Counts ads that actually appeared; once it reaches AdConfig.adRetryCount, both loading and
     * showing stop, and nothing in this file lowers it again.
     */
    var shownCount = 0
    /**
     * Epoch millis of the last ad dismissal; 0 means no ad has closed yet, so the cooldown check
     * passes on the first call.
     */
    var lastAdTime = 0L
    var timerDialog: Dialog? = null

    fun loadInterstitial(context: Context) {

        // No request is made while BillingManager.isConnected is true or once the show limit is
        // reached.
        if (BillingManager.isConnected || shownCount >= AdConfig.adRetryCount) return

        if (isLoading) return


        isLoading = true

        try {
            // A configured ID wins; the string resource is used, and saved back into AdConfig,
            // only when no ID is configured.
            if (AdConfig.interstitialAdId.isEmpty()) {
                AdConfig.interstitialAdId = context.getString(R.string.InterstitialID)
            }

            Log.d("interstital id", AdConfig.interstitialAdId)
            // The load is asynchronous: this call returns at once, and the result arrives in one
            // of the two callbacks below.
            InterstitialAd.load(
                context,
                AdConfig.interstitialAdId,
                AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        // The qualifier is needed because the callback parameter has the same name
                        // as the field it is stored into.
                        InterstitialAdManager.interstitialAd = interstitialAd
                        isLoading = false
                        Log.d("InterstitialAds_", "onAdLoaded: ")
                        // With splashAdType 1, each successful load also launches
                        // InterstitialLoadCoroutine on the main dispatcher.
                        if (AdConfig.splashAdType == 1) {
                            CoroutineScope(Dispatchers.Main).launch { InterstitialLoadCoroutine() }
                        }
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        interstitialAd = null
                        isLoading = false
                        Log.d("InterstitialAds_", "onAdFailedToLoad: $adError")
                    }
                })
        } catch (e: Exception) {
        }
    }

    /**
     * Opens the details screen for the pack and converts its numeric counts to strings for the
     * launcher.
     */
    fun startPackDetails(activity: Activity, pack: Pack) {

        ServerStickerPackDetailsActivity.Launcher.launch(
            activity,
            pack.publisher_website_zip,
            pack.tag_name,
            pack.pack_identifier,
            pack.publisher_name,
            pack.animated_sticker_pack,
            pack.sticker_list_size.toString(),
            pack.description,
            pack.likes.toString(),
            pack.watched.toString(),
            pack.downloads.toString(),
            pack.pack_status,
            ""
        )
    }

    /**
     * Decides whether the ad plays before the pack opens; with a null pack, only the ad logic runs
     * and there is no navigation.
     */
    fun maybeShowInterstitial(activity: Activity, pack: Pack?) {
        try {
            // Any of three conditions skips the ad entirely. For example, with adTimeoutMillis
            // 30000 and the last dismissal 10000 ms ago, 10000 < 30000, so the pack opens directly
            // and adCounter does not advance.
            if (BillingManager.isConnected || System.currentTimeMillis() - lastAdTime < AdConfig.adTimeoutMillis || shownCount >= AdConfig.adRetryCount) {
                pack?.let {
                    startPackDetails(activity, pack)
                }

                return
            }
            adCounter += 1
            Log.d("count", adCounter.toString())

            // An ad is attempted only on every bannerType-th eligible call. For example, with
            // bannerType 3 that is calls 3, 6 and 9. bannerType 0 attempts none.
            if (AdConfig.bannerType != 0 && adCounter % AdConfig.bannerType == 0) {
                Log.d("count12", adCounter.toString())
                if (interstitialAd != null) {
                    timerDialog = Dialog(
                        activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
                    )
                    timerDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    // Not cancelable, so Back cannot close the dialog during the one-second wait
                    // before the ad appears.
                    timerDialog?.setCancelable(false)
                    timerDialog?.setContentView(R.layout.layout_ad_timer_dialog)
                    // ColorDrawable(0) is fully transparent, so only the layout's content shows
                    // over the activity.
                    timerDialog?.window?.setBackgroundDrawable(ColorDrawable(0))
                    if (!activity.isDestroyed) {
                        if (!activity.isDestroyed) {
                            timerDialog?.show()
                        }
                    }

                    // The callback is attached just before show, carrying this call's activity and
                    // pack, so the pack opens only after the ad closes or fails, never from this
                    // branch.
                    Handler(Looper.getMainLooper()).postDelayed({
                        interstitialAd?.fullScreenContentCallback =
                            InterstitialCallback(activity, pack)
                        interstitialAd?.show(activity)

                    }, 1000)

                } else {
                    // No ad is ready on this turn, so the turn passes without one: a load starts
                    // for a later turn and the pack opens immediately.
                    timerDialog?.dismiss()

                    if (!isLoading) loadInterstitial(activity)
                    pack?.let { startPackDetails(activity, it) }
                }
            } else {


                pack?.let {
                    startPackDetails(activity, pack)
                }
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Holds the activity and pack from the call that showed the ad, so that navigation resumes on
     * that screen once the ad finishes.
     */
    class InterstitialCallback(private val activity: Activity, private val pack: Pack?) : FullScreenContentCallback() {
        override fun onAdClicked() {
            AdConfig.recordAdClick(activity)
        }

        override fun onAdDismissedFullScreenContent() {
            Log.d("InterstitialAds_", "onAdDismissedFullScreenContent: ")
            // The ad is used up, so the reference is dropped and a new load begins at once;
            // loadInterstitial still returns early if the show limit has been reached.
            interstitialAd = null
            isLoading = false

            isShowing = false
            loadInterstitial(activity)

            // The cooldown is measured from dismissal, not from the moment the ad appeared.
            lastAdTime = System.currentTimeMillis()
            timerDialog?.dismiss()
            pack?.let {
                startPackDetails(activity, pack)
            }
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            Log.d("InterstitialAds_", "onAdFailedToShowFullScreenContent: ")
            // Nothing is reloaded and lastAdTime is left alone here; the next eligible turn finds
            // no ad and starts a load through the else branch of maybeShowInterstitial.
            interstitialAd = null
            isLoading = false

            timerDialog?.dismiss()
            pack?.let { startPackDetails(activity, it) }
        }

        override fun onAdShowedFullScreenContent() {
            Log.d("InterstitialAds_", "onAdShowedFullScreenContent: ")
            // This is the only place shownCount grows, so ads that fail to show do not count
            // toward AdConfig.adRetryCount.
            shownCount += 1
            isShowing = true
        }
    }
}

/*
 * Receives the outcome of an app open ad load and updates shared state in StickersApplication and
 * the given AppOpenAdManager. On failure it closes the loading dialog held in dialogRef unless
 * suppressed. On success it stores the ad and its load time on the manager. Either path clears
 * isAdLoading and the manager's isLoadingAd, then resets loadingDialogSuppressed, so a suppression
 * covers one load only.
 */
package com.fp.stickerbox

import android.app.Activity
import android.app.Dialog
import android.util.Log
import app.ads.AdConfig
import com.fp.stickerbox.ui.stickers_ui.fragments.SplashFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenLoadCallback (private val adManager: StickersApplication.AppOpenAdManager, private val dialogRef: Ref.ObjectRef<Dialog>, private val activity: Activity) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Handle the error
        if (!StickersApplication.loadingDialogSuppressed) {
            // Any exception from dismiss is swallowed so the flag resets below still run.
            try {
                dialogRef.element?.dismiss()
            } catch (_: Exception) {
            }
        }
        StickersApplication.loadingDialogSuppressed = false
        StickersApplication.isAdLoading = false
        Log.d("AppOpenAdManager", "onAdFailedToLoad: $loadAdError")
        Log.d("TAG_1_OpenAd", "AppOpenID : onAdFailedToLoad:")

        Log.d("AppOpenTag", "App: AppOpen onFailed Call ${loadAdError.message}")
        adManager.isLoadingAd = false;
    }



    /**
     * Called when an app open ad has successfully loaded.
     *
     * @param ad the loaded app open ad.
     */
    override fun onAdLoaded(ad: AppOpenAd) {
        // Called when an app open ad has loaded.
        adManager.ad = ad
        StickersApplication.isAdLoading = false
        // Capture the time we successfully loaded the ad.
        adManager.loadTime = Date().time
        Log.d("TAG_1_OpenAd", "AppOpenID : onAdLoaded.")
        Log.d("AppOpenTag", "App: AppOpen onLoad Call ${AdConfig.appOpenAdId}")

        adManager.isLoadingAd = false;

        // The ad is shown at once only when the dialog is not suppressed and isAdBlocked is set,
        // after the dialog is dismissed; otherwise it just stays stored on the manager.
        if (!StickersApplication.loadingDialogSuppressed) {
            if (StickersApplication.isAdBlocked) {
                try {
                    dialogRef.element?.dismiss()
                } catch (_: Exception) {
                }
                val listenerToUse = NoOpInitListener()
                adManager.showAdIfAvailable(activity, true, listenerToUse)
            }
            // If not blocked, we just keep it loaded and proceed.
        }
        StickersApplication.loadingDialogSuppressed = false

        // With splash ad type 2, premiumState is set on the main dispatcher in a new scope that is
        // not kept.
        if (AdConfig.splashAdType == 2) {
            CoroutineScope(Dispatchers.Main).launch {
                SplashFragment.premiumState.value = true
            }
        }
    }
}

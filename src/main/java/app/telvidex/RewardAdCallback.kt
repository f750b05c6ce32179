package app.telvidex

import android.util.Log
import android.widget.Toast
import com.fp.stickerbox.ui.stickers_ui.fragments.SpecialGiftFragment
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

class RewardAdCallback(private val fragment: SpecialGiftFragment) : RewardedInterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        Log.d(fragment.adType, "Ad was loaded.")
        // The ad is kept on the fragment before showing; the earned reward clears isEnabled, so
        // SpecialGiftAdCallback goes on to claim gift when the ad is dismissed.
        fragment.adManager = ad
        ad.setFullScreenContentCallback(SpecialGiftAdCallback(fragment))
        fragment.adManager?.show(fragment.requireActivity()) { fragment.isEnabled = false }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d(fragment.adType, adError.toString())
        // On failure the stored ad is cleared, the user is told, and any open dialog is dismissed.
        fragment.adManager = null
        Toast.makeText(fragment.requireContext(), "Reward not available. Try again later.", Toast.LENGTH_SHORT).show()
        fragment.dialog?.dismiss()
    }

}

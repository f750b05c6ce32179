package app.sticker.callbacks

import android.util.Log
import android.widget.Toast
import androidx.fragment.app.x0_2
import com.fp.stickerbox.ui.stickers_ui.ServerStickerPackDetailsActivity

class RewardAdListener(
    private val activity: ServerStickerPackDetailsActivity
) : la.b_2() {
    /**
     * Closes the timer dialog and clears adLoader so the next tap can start a new load.
     */
    override fun onAdFailedToLoad(adError: o9.m_2) {
        Log.d(activity.rewardedAdTag, adError.toString())
        activity.dialog?.dismiss()
        Toast.makeText(activity, "Reward not available. Try again later.",Toast.LENGTH_SHORT).show()
        activity.adLoader = null
    }

    override fun onAdLoaded(rewardedAd: Any) {
        // Throws if the loaded ad is not an la.a_2.
        rewardedAd as la.a_2
        Log.d(activity.rewardedAdTag, "Ad was loaded.")
        // Stored before show, so a further tap finds it set and starts no new load.
        activity.adLoader = rewardedAd
        rewardedAd.setFullScreenContentCallback(AdCallback(activity))
        activity.adLoader?.show(activity, x0_2(activity, 4))
    }
}

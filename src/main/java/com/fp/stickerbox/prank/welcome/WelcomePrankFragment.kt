package com.fp.stickerbox.prank.welcome

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.fp.stickerbox.StickersApplication

/**
 * The prank side's welcome offer, whose links and weekly purchase are routed through
 * ClickDispatcher 5 and MultiClickListener2 6.
 */
class WelcomePrankFragment : Fragment() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    fun openUrl(url: String) {
        try {
            // Leaving the app for the browser must not bring an app-open ad on return.
            StickersApplication.skipNextForegroundAd = true
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
        }
    }
}

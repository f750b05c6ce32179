package app.telvidex

import android.util.Log
import com.fp.stickerbox.ui.stickers_ui.fragments.SplashFragment
import pc.b_2
import pc.e_2

class ConsentUpdateListener(
     private val fragment: SplashFragment
) : b_2.a_2 {
    override fun a(formError: e_2?) {
        try {
            // A null formError logs as "null: null", since both fields are then null.
            Log.w(
                "Consent TAG", String.format(
                    "%s: %s",
                    formError?.a,
                    formError?.b
                )
            )

            // Start the ads once consent allows requesting them.
            if (fragment.consentInformation.canRequestAds()) {
                // The progress flag is cleared before ads initialise; when ads cannot be requested
                // both are skipped.
                fragment.resetProgress = false
                fragment.initializeAds()
            }
        } catch (_: Exception) {

        }
    }
}

/*
 * Handles the consent form closing: it logs any form error, then starts ad setup on the splash
 * fragment once the consent state allows ad requests.
 */
package app.telvidex

import android.util.Log
import com.fp.stickerbox.ui.stickers_ui.fragments.SplashFragment
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentUpdateListener(
     private val fragment: SplashFragment
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        try {
            // formError is null on a clean dismissal, so both fields print as "null"; the log line
            // is written in every case.
            Log.w(
                "Consent TAG", String.format(
                    "%s: %s",
                    formError?.errorCode,
                    formError?.message
                )
            )

            // Start the ads once consent allows requesting them.
            if (fragment.consentInformation.canRequestAds()) {
                // resetProgress is cleared before initializeAds runs, and any exception from
                // either call is swallowed.
                fragment.resetProgress = false
                fragment.initializeAds()
            }
        } catch (_: Exception) {

        }
    }
}

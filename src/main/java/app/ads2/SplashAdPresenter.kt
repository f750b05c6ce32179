/*
 * Shows a loaded splash ad by adding a new RelativeLayout to the activity's content view and
 * passing it, with a bid token, to the ad's splash handler. The mediation configuration and load
 * callback go straight to BaseSplashAd.
 */
package app.ads2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import app.mbridge.MbProvider
import app.splash.BaseSplashAd

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration

class SplashAdPresenter(adConfig: MediationAppOpenAdConfiguration, adRequestFactory: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>) :
    BaseSplashAd(adConfig, adRequestFactory) {

        /**
         * Must be assigned before showSplash runs, because reading a lateinit property that was
         * never set throws.
         */
        lateinit var bidToken: String

    override fun showSplash(context: Context) {
        if (ad != null) {
            val relativeLayout = RelativeLayout(activity)
            val decorView: View = activity.window.decorView
            val decorViewGroup = decorView.findViewById<View>(android.R.id.content) as ViewGroup
            // The container is added as the last child of the content view, so the splash draws
            // above the existing screen.
            decorViewGroup.addView(relativeLayout)

            // If the splash handler is null, the safe call skips showing, but the empty container
            // stays attached.
            ad!!.splashHandler?.show(relativeLayout, bidToken)
        }
    }
}

/*
 * Keeps the dashboard toolbar, gift icon, overflow button and bottom bar in step with the
 * navigation destination each time it changes. The activity's binding is read on every call and
 * must be non-null. The current destination id is published to AppState for other code. Gift icon
 * visibility comes from the stored lastGiftGiven timestamp, the current time and the billing
 * connection. A when on the destination id then picks which toolbar and bottom bar views are
 * shown.
 */
package app.dashboard

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.billing.BillingManager
import app.common.AppState
import com.fp.stickerbox.R
import com.fp.stickerbox.ui.stickers_ui.activities.DashboardActivity

class DashboardDestinationListener(
    private val activity: DashboardActivity,
    private val sharedPreferences: SharedPreferences
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        activity.binding!!.toolbarTitle.text = destination.label
        AppState.currentDestinationId = destination.id

        // The stored value goes to formatDate and isTwelveHoursPassed in the same
        // millisecond-string form as System.currentTimeMillis().toString().
        val lastGiftTimeStamp = sharedPreferences.getString("lastGiftGiven", "0")

        val formattedCurrentTimeStamp =
            DashboardActivity.formatDate(
                System.currentTimeMillis().toString()
            )
        val formattedTimeStampLastGift = DashboardActivity.formatDate(lastGiftTimeStamp!!)

        // The gift icon shows only when three checks all pass: the formatted dates differ, twelve
        // hours have passed since the last gift, and BillingManager is not connected. Any failing
        // check hides it.
        if (formattedCurrentTimeStamp != formattedTimeStampLastGift)
           if (DashboardActivity.isTwelveHoursPassed(lastGiftTimeStamp, System.currentTimeMillis().toString()))
               if (!BillingManager.isConnected) {
            activity.binding!!.giftIV.visibility = View.VISIBLE
        } else
            activity.binding!!.giftIV.visibility = View.GONE
        else
            activity.binding!!.giftIV.visibility = View.GONE

        else
            activity.binding!!.giftIV.visibility = View.GONE

        // The app bar is reset to visible on every change, so a destination in the hiding branch
        // below does not leave it hidden for the next one.
        activity.binding!!.appbar.visibility = View.VISIBLE
        if (destination.id == R.id.navigation_home) {
            activity.binding!!.threeDotIv.visibility = View.VISIBLE
            // A new MenuClickListener with action 1 opens the options popup anchored on this view.
            activity.binding!!.threeDotIv.setOnClickListener(
                MenuClickListener(
                    activity,
                    1
                )
            )
        } else {
            activity.binding!!.threeDotIv.visibility = View.GONE
        }
        when (destination.id) {
            R.id.createStickerNewFragment,
            R.id.customStickersBaseFragment,
            R.id.addStickerDetailsFragment,
            R.id.uploadStickerFragment,
            R.id.exitFragment -> {
                activity.binding!!.backButton.visibility = View.VISIBLE
                activity.binding!!.bottomCL.visibility = View.GONE
                activity.binding!!.searchIv.visibility = View.GONE
            }

            R.id.categoriesNewFragment -> {
                activity.binding!!.backButton.visibility = View.VISIBLE
                activity.binding!!.searchIv.visibility = View.VISIBLE
                // A non-empty cachedDate replaces the destination label once and is then cleared,
                // so later visits show the normal label.
                if (DashboardActivity.cachedDate != "") {
                    activity.binding!!.toolbarTitle.text = DashboardActivity.cachedDate
                    DashboardActivity.cachedDate = ""
                }
            }

            R.id.howTouseOneFragment,
            R.id.howTousetwoFragment,
            R.id.claimGiftFragment,
            R.id.luckyCardFragment,
            R.id.specialGiftFragment,
            R.id.specialOfferFragment,
            R.id.splashFragment,
            R.id.privacyPolicyFragment,
            R.id.welcomeFragment -> {
                activity.binding!!.bottomCL.visibility = View.GONE
                activity.binding!!.appbar.visibility = View.GONE
            }

            else -> {
                activity.binding!!.searchIv.visibility = View.VISIBLE
                activity.binding!!.backButton.visibility = View.GONE
                activity.binding!!.bottomCL.visibility = View.VISIBLE
            }
        }
    }
}

/*
 * Handles taps on dashboard menu views, with the action code picking the behaviour. Action 0 opens
 * BillingActivity with a fade transition when AdConfig.bannerEnabled is 1, and otherwise navigates
 * to specialOfferFragment. Any other action reads the UMP consent state and shows the options
 * popup menu anchored on the three-dot view.
 */
package app.dashboard

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.ads.AdConfig
import com.fp.stickerbox.R
import com.fp.stickerbox.subscription.BillingActivity
import com.fp.stickerbox.ui.stickers_ui.activities.DashboardActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class MenuClickListener(private val activity: DashboardActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                if (AdConfig.bannerEnabled==1) {
                    val intent = Intent(activity, BillingActivity::class.java)
                    activity.startActivity(intent)
                    @Suppress("DEPRECATION")
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                } else
                    activity.getNavController().navigate(R.id.specialOfferFragment, null, null)
            }
            else -> {
                val manager = UserMessagingPlatform.getConsentInformation(activity)
                // OptionsMenuItemListener, which handles the menu's item clicks, is told whether a
                // privacy options entry is required.
                val privacyOptionsRequired: Boolean =
                    manager.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

                val popupMenu = PopupMenu(activity, activity.binding!!.threeDotIv)
                popupMenu.setOnMenuItemClickListener(OptionsMenuItemListener(activity, privacyOptionsRequired))
                popupMenu.inflate(R.menu.options_menu)
                popupMenu.show()
            }
        }
    }

}

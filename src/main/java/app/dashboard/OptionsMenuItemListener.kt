package app.dashboard

import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.ui.stickers_ui.activities.DashboardActivity
import com.google.android.ump.UserMessagingPlatform

/**
 * Items of the home screen's options menu (R.menu.options_menu). When consent privacy options are
 * required, the privacy item opens the consent privacy options instead of the policy page.
 */
class OptionsMenuItemListener(
    private val activity: DashboardActivity,
    private val privacyOptionsRequired: Boolean
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_share_app -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=${activity.packageName}"
                )
                openOutside(Intent.createChooser(intent, item.title))
            }
            R.id.menu_rate_us -> openOutside(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
                )
            )
            R.id.menu_privacy_policy -> {
                if (privacyOptionsRequired) {
                    UserMessagingPlatform.showPrivacyOptionsForm(activity) {}
                } else {
                    openOutside(Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/policy.html")))
                }
            }
            else -> return false
        }
        return true
    }

    // Leaving for another app skips the app-open ad on return, as the screens' links do.
    private fun openOutside(intent: Intent) {
        try {
            StickersApplication.skipNextForegroundAd = true
            activity.startActivity(intent)
        } catch (_: Exception) {
        }
    }
}

/*
 * Click listener that either closes the details screen with a fade or opens the subscription terms
 * page. ACTION_FINISH_ACTIVITY finishes the activity; any other value, ACTION_SHOW_TOS included,
 * calls openUrl.
 */
package app.sticker.callbacks

import android.view.View
import com.fp.stickerbox.ui.stickers_ui.ServerStickerPackDetailsActivity

class PackDetailsNavListener(
    private val activity: ServerStickerPackDetailsActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            ACTION_FINISH_ACTIVITY -> {
                activity.finish()
                // Called right after finish() so the fade replaces the default exit animation.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
            else -> {
                activity.openUrl("https://terms.example/subscription-terms.html")
            }
        }
    }

    companion object {
        const val ACTION_FINISH_ACTIVITY = 0
        const val ACTION_SHOW_TOS = 1
    }
}

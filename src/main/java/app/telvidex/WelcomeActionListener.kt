/*
 * Click listener on the welcome screen. Type 0 starts MainActivity from the prank package, and any
 * other type opens the Play Store subscription management page.
 */
package app.telvidex

import android.content.Intent
import android.net.Uri
import android.view.View
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.prank.MainActivity
import com.fp.stickerbox.ui.stickers_ui.fragments.WelcomeFragment

class WelcomeActionListener(
    private val fragment: WelcomeFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val intent = Intent(fragment.requireActivity(),MainActivity::class.java)
                fragment.requireActivity().startActivity(intent)
            }

            else -> {
                try {
                    // As in the splash listener, the flag is raised before the launch and is not
                    // reset if the launch fails.
                    StickersApplication.skipNextForegroundAd = true
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/account/subscriptions")
                    )
                    fragment.requireActivity().startActivity(intent)
                } catch (e: Exception) {
                }
            }
        }
    }
}

/*
 * Click listener on the welcome screen. Type 0 navigates to the home destination, and any other
 * type passes the subscription terms address to the fragment's openUrl.
 */
package app.telvidex

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.fp.stickerbox.R
import com.fp.stickerbox.ui.stickers_ui.fragments.WelcomeFragment

 class WelcomeClickListener(
    private val fragment: WelcomeFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                NavHostFragment.findNavController(fragment).navigate(R.id.navigation_home, null, null)
            }

            else -> {
                fragment.openUrl("https://terms.example/terms-of-services-for-subscriptions.html")
            }
        }
    }
}

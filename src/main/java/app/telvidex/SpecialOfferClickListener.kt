/*
 * Click listener on the special offer screen that either leaves the screen or opens the offer
 * page, chosen by the type given at construction.
 */
package app.telvidex

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.SpecialOfferFragment

class SpecialOfferClickListener(
    private val fragment: SpecialOfferFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Type 0 goes back; every other type opens the offer page.
        when (type) {
            0 -> {
                // This returns to whichever destination opened this screen. With nothing to pop,
                // it does nothing and returns false.
                NavHostFragment.findNavController(fragment).popBackStack()
            }

            else -> {
                val i = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://offer.example/page.html")
                )
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                fragment.startActivity(i)
            }
        }
    }
}

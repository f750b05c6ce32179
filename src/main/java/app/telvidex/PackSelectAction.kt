/*
 * Handles a pack tap: it stores the pack in DashboardActivity.selectedPack, then either navigates
 * to the how-to screen or passes the pack to the interstitial manager.
 */
package app.telvidex

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import app.ads.InterstitialAdManager
import com.fp.stickerbox.R
import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.fp.stickerbox.ui.stickers_ui.activities.DashboardActivity
import com.fp.stickerbox.ui.stickers_ui.fragments.CategoriesNewFragment

class PackSelectAction(val fragment: CategoriesNewFragment) : (Pack) -> Unit {

    override fun invoke(it: Pack) {
        val prefs = fragment.requireActivity().getSharedPreferences("STICKERS_SPF", AppCompatActivity.MODE_PRIVATE)
        DashboardActivity.selectedPack = it
        // A missing key defaults to "false", so a fresh install takes the how-to branch; any other
        // stored value takes the else branch.
        if (prefs.getString("howToShown", "false") == "false") {
            InterstitialAdManager.maybeShowInterstitial(fragment.requireActivity(), null)
            fragment.findNavController().navigate(R.id.howTousetwoFragment)
        } else {
            InterstitialAdManager.maybeShowInterstitial(fragment.requireActivity(), it)
        }
    }
}

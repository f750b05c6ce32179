/*
 * Click handler for the claimed gift. It records the claim time in shared preferences, opens the
 * details screen for the chosen pro pack tagged "gift", then navigates the fragment to home a
 * moment later. The index must point into the fragment's proPacks, which ClaimGiftDataLoader fills
 * before it attaches this listener.
 */
package app.telvidex

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import com.fp.stickerbox.R
import com.fp.stickerbox.ui.stickers_ui.ServerStickerPackDetailsActivity
import com.fp.stickerbox.ui.stickers_ui.fragments.ClaimGiftFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GiftPackClickListener(
    private val fragment: ClaimGiftFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        //store last date for updation
        val pref = fragment.requireActivity()
            .getSharedPreferences("STICKERS_SPF", AppCompatActivity.MODE_PRIVATE)
        // Stored as a string of epoch milliseconds; apply writes in the background.
        pref.edit().putString("lastGiftGiven", System.currentTimeMillis()
            .toString()).apply()

        val curPack = fragment.proPacks[index]
        ServerStickerPackDetailsActivity.Launcher.launch(
            fragment.requireContext(), curPack.publisher_website_zip, curPack.tag_name,
            curPack.pack_identifier, curPack.publisher_name,
            curPack.animated_sticker_pack, curPack.sticker_list_size.toString(),
            curPack.description, curPack.likes.toString(), curPack.watched.toString(),
            curPack.downloads.toString(), 1, "gift")

        // Navigation runs 500 ms after the launch, on a scope not tied to the fragment; any
        // exception from navigate is swallowed, so a detached fragment does not crash here.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                delay(500)
            } catch (e: Exception) {
                return@launch
            }
            try {
                fragment.findNavController().navigate(R.id.navigation_home)
            } catch (_: Exception) {}
        }
    }
}

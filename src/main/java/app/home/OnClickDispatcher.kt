/*
 * Routes clicks from several screens through one listener type, choosing the action by the integer
 * kind fixed at construction. target and arg are stored untyped and are only cast when a click
 * arrives, so a wrong pairing shows up at tap time rather than at construction. Apart from the
 * category branch, which writes preferences, touches the shared ad counter and navigates, every
 * branch just forwards arg to a callback on the target.
 */
package app.home

import android.content.SharedPreferences
import android.view.View
import app.ads.AdConfig
import app.ads.InterstitialAdManager
import picker.EmojiPicker
import emoji.StickerListHolder
import app.billing.SubscriptionPackagesAdapter
import app.billing.PackageModel
import com.fp.stickerbox.R
import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.fp.stickerbox.prank.choosecats.ChooseCategoriesFragment
import com.fp.stickerbox.prank.utils.SharedPreferencesHelper
import com.elrivik.backgrounderaser.dataclass.emoji_sticker_data_class.EmojiStickersDataClass
import androidx.navigation.fragment.findNavController

// Shared click listener: [kind] selects how [target] handles [arg].
class OnClickDispatcher(
    val kind: Int,
    val target: Any,
    val arg: Any?,
) : View.OnClickListener {
    /**
     * kind 0 → FeaturedPackAdapter, 1 → ChooseCategoriesFragment, 2 → EmojiPicker, 3 →
     * SubscriptionPackagesAdapter, anything else → EmojiStickerHolder; a target or arg of the
     * wrong type throws ClassCastException.
     */
    override fun onClick(v: View) {
        when (kind) {
            // The also result is discarded; only the onPackClick side effect matters.
            0 -> (target as FeaturedPackAdapter).also { it.onPackClick(arg as Pack) }
            1 -> (target as ChooseCategoriesFragment).also { f ->
                val sharedPreferences = arg as SharedPreferences
                // The chosen categories are saved before the shown flag is written and before
                // navigation, so they persist even though this fragment is left.
                SharedPreferencesHelper.saveStringList(f.requireContext(), f.selectedCategories)

                // apply writes asynchronously. The flag is stored as the string "true", not as a
                // boolean.
                sharedPreferences.edit().putString("chooseCatShown", "true").apply()
                if (AdConfig.bannerStyle == 1) {
                    // Presets the shared counter to one less than bannerType (3 gives 2) right
                    // before the show attempt.
                    InterstitialAdManager.adCounter = AdConfig.bannerType - 1
                    InterstitialAdManager.maybeShowInterstitial(f.requireActivity(), null)
                }
                // Navigation to the home destination happens whether or not the ad branch ran.
                f.findNavController().navigate(R.id.homeFragment, null, null)
            }
            2 -> (target as EmojiPicker).also { picker ->
                picker.onEmojiClick(arg as String)
            }
            3 -> (target as SubscriptionPackagesAdapter).also {
                it.clickListener(arg as PackageModel)
            }
            else -> (target as StickerListHolder.EmojiStickerHolder).also { holder ->
                val sticker = arg as EmojiStickersDataClass?
                holder.listener?.let {
                    // Selection is cleared only when a listener exists, and before the callback. A
                    // null arg is passed on as a null sticker.
                    holder.clearSelection()
                    it.onStickerSelected(sticker)
                }
            }
        }
    }
}

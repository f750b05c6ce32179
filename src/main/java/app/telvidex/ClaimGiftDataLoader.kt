/*
 * Queries pro sticker packs through the DAO and stores them in the fragment. If any come back, it
 * switches to the main thread, picks one at random, shows its tag name and tray image, and
 * attaches a listener that opens that pack.
 */
package app.telvidex

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.fp.stickerbox.ui.stickers_ui.fragments.ClaimGiftFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Random

class ClaimGiftDataLoader(private val fragment: ClaimGiftFragment) {

    /**
     * UI work runs on Dispatchers.Main; an empty result leaves the view untouched and sets no
     * click listener.
     */
    suspend fun loadData() {
        fragment.proPacks = fragment.database.stickerPacksDao().selectProStickerPacks(3)
        if (fragment.proPacks.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                // One index feeds the text, image and listener, so all three refer to the same
                // pack; for 3 packs it is 0, 1 or 2.
                val randomIndex = Random().nextInt(fragment.proPacks.size)
                fragment.binding.subtitleView.setText(fragment.proPacks[randomIndex].tag_name)
                Glide.with(fragment.binding.iconView)
                    .load(fragment.proPacks[randomIndex].tray_image_filelink)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .centerCrop()
                    .into(fragment.binding.iconView)
                fragment.binding.contentLayout.setOnClickListener(
                    GiftPackClickListener(fragment, randomIndex)
                )
            }
        }
    }
}

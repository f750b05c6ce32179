package app.emoji.support

import androidx.activity.OnBackPressedCallback
import com.fp.stickerbox.prank.emojimerge.EmojiMerge

/**
 * Back-press handler: hides the animation and navigates up.
 */
class BackPressedCallback(
    private val merge: EmojiMerge,
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(addCallback: OnBackPressedCallback) {
        // Hides the animation before navigating up; the callback argument is unused.
        merge.hideAnimation()
        merge.navController.navigateUp()
    }
}

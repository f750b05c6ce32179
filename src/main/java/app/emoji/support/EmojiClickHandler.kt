package app.emoji.support

import com.fp.stickerbox.prank.emojimerge.EmojiMerge

/**
 * Called when the user clicks on an emoji, and assigning it to the corresponding slot.
 */
class EmojiClickHandler(
    private val merge: EmojiMerge,
) : (String) -> Unit {
    override fun invoke(clickedEmoji: String) {
        // The flags flip together, so clicks alternate between the title and subtitle slots; if
        // both are false, clicks are ignored.
        if (merge.animationEnabled) {
            merge.binding!!.titleView.text = clickedEmoji
            merge.animationEnabled = false
            merge.loadingStarted = true
        } else if (merge.loadingStarted) {
            merge.binding!!.subtitleView.text = clickedEmoji
            merge.animationEnabled = true
            merge.loadingStarted = false
        }
    }
}

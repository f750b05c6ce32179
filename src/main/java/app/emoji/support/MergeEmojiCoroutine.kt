package app.emoji.support

import com.fp.stickerbox.prank.emojimerge.EmojiMerge

/**
 * Reads the two selected emojis from the UI and merges them.
 */
suspend fun MergeEmojiCoroutine(
    merge: EmojiMerge
) {
    // The slot views hold the picked emojis; empty slots pass their current text.
    val firstEmoji = merge.binding!!.titleView.text.toString()
    val secondEmoji = merge.binding!!.subtitleView.text.toString()
    merge.loadMergedEmoji(firstEmoji, secondEmoji)
}

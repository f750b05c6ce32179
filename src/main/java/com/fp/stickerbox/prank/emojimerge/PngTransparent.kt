/*
 * Holds the image URL that EmojiMerge passes to Glide for loading.
 */
package com.fp.stickerbox.prank.emojimerge

import androidx.annotation.Keep

@Keep
data class PngTransparent(val url: String)

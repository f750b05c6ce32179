/*
 * One result entry; EmojiMerge reads only the first entry's media_formats.
 */
package com.fp.stickerbox.prank.emojimerge

import androidx.annotation.Keep

@Keep
data class EmojiResult(val media_formats: MediaFormats)

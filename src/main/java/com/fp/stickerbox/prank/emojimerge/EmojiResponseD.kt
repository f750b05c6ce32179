/*
 * Response body Gson fills from the merge request; @Keep preserves field names.
 */
package com.fp.stickerbox.prank.emojimerge

import androidx.annotation.Keep

@Keep
data class EmojiResponseD(val results: List<EmojiResult>)

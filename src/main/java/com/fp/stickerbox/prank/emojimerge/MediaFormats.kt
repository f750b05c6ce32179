/*
 * Formats of one result; only the transparent PNG is mapped here.
 */
package com.fp.stickerbox.prank.emojimerge

import androidx.annotation.Keep

@Keep
data class MediaFormats(val png_transparent: PngTransparent)

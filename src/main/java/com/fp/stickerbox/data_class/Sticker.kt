/*
 * Holds one sticker's image file name, its image link and optional emojis.
 */
package com.fp.stickerbox.data_class

import androidx.annotation.Keep

@Keep
data class Sticker(
    val image_file: String,
    var emojis: MutableList<String>? = null,
    val image_link: String
)

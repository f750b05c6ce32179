/*
 * Pairs a sticker value with its name, marking the sticker as primary key.
 */
package com.fp.stickerbox.data_class.new_design.sticker_packs

import androidx.annotation.Keep
import androidx.room.PrimaryKey

@Keep
data class Sticker(
    @PrimaryKey
    val sticker: String,
    val sticker_name: String
)

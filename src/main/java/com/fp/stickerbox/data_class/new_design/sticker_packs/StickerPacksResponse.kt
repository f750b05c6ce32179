/*
 * Groups a category's name, id and title image with its list of packs.
 */
package com.fp.stickerbox.data_class.new_design.sticker_packs

import androidx.annotation.Keep

@Keep
data class StickerPacksResponse(
    val catname: String,
    val id: Int,
    val packs: List<Pack>,
    val titleImage: String
)

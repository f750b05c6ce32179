/*
 * Holds a sticker pack's metadata and its stickers; several counts and flags are kept as strings,
 * while totalLikes is an Int.
 */
package com.fp.stickerbox.data_class

import androidx.annotation.Keep

@Keep
data class StickerPack(
    val avoid_cache: String,
    val identifier: String,
    val license_agreement_website: String,
    var name: String,
    val premium: String,
    val privacy_policy_website: String,
    var publisher: String,
    val publisher_email: String,
    val publisher_website: String,
    var stickers: MutableList<Sticker>,
    val stickers_list_size: String,
    val totalLikes: Int,
    var trayImageFileName: String,
    var tray_image_file: String,
    var isWhitelisted: Boolean = false,
    var animated_sticker_pack: Boolean
)

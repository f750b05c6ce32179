package com.fp.stickerbox.whats_stickers_related_code.model

/**
 * One sticker of a pack as the messenger sees it: its file name inside the pack folder, its
 * emojis, and its size in bytes once read.
 */
class Sticker(@JvmField val imageFileName: String, @JvmField val emojis: List<String>) {
    @JvmField
    var size: Long = 0

    fun setSize(size: Int) {
        this.size = size.toLong()
    }
}

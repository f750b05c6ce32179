package com.fp.stickerbox.whats_stickers_related_code.sticker_validator

import android.content.Context
import com.fp.stickerbox.whats_stickers_related_code.model.StickerPack

/**
 * Checks a pack against the messenger's limits before it is offered: named, with a tray image and
 * 3 to 30 stickers, each with a file name and at most 3 emojis. Throws IllegalStateException.
 */
object StickerPackValidatorAssetsAndCustom {
    @JvmStatic
    fun verifyStickerPackValidity(context: Context, pack: StickerPack) {
        check(pack.identifier.isNotEmpty()) { "sticker pack identifier is empty" }
        check(pack.name.isNotEmpty()) { "sticker pack name is empty, identifier: ${pack.identifier}" }
        check(pack.publisher.isNotEmpty()) { "sticker pack publisher is empty, pack: ${pack.name}" }
        check(pack.trayImageFile.isNotEmpty()) { "sticker pack tray image is empty, pack: ${pack.name}" }
        check(pack.stickers.size in 3..30) { "sticker pack should have 3 to 30 stickers, pack: ${pack.name}" }
        for (sticker in pack.stickers) {
            check(sticker.imageFileName.isNotEmpty()) { "sticker file name is empty, pack: ${pack.name}" }
            check(sticker.emojis.size <= 3) { "a sticker has more than 3 emojis, pack: ${pack.name}" }
        }
    }
}

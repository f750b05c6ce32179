package com.fp.stickerbox.whats_stickers_related_code

/** The provider's pack model under the name the server-list code uses. */
typealias StickerPack = com.fp.stickerbox.whats_stickers_related_code.model.StickerPack

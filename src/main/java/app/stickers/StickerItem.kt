package app.stickers

import android.net.Uri

/** One sticker the sticker selector sheet offers. */
class StickerItem(val uri: Uri)

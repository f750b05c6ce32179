package com.elrivik.backgrounderaser.dataclass.emoji_sticker_data_class

import android.graphics.Bitmap

/**
 * One emoji of the editors' emoji sheet.
 */
data class EmojiStickersDataClass(val emojis: Bitmap?)

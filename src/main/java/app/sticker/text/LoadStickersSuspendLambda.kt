/*
 * Rebuilds each sticker from its emojis alone on the IO dispatcher and logs the resulting list. It
 * then returns to the caller's context and passes a mutable copy of the list to the activity's
 * emoji adapter.
 */
package app.sticker.text

import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.free_hand_cropping_test.CropActivityFreeHand
import com.elrivik.backgrounderaser.dataclass.emoji_sticker_data_class.EmojiStickersDataClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.DebugLog

suspend fun loadStickers(activity: CropActivityFreeHand, arrayList: List<EmojiStickersDataClass>) {
    val stickers = withContext(Dispatchers.IO) {
        arrayList.map { originalSticker ->
            EmojiStickersDataClass(originalSticker.emojis)
        }
    }

    DebugLog.log("Stickers list: $stickers")
    val adapter = activity.emojiAdapter
    // When there is no adapter, the built list is dropped.
    if (adapter != null) {
        adapter.stickerAdapter.setStickers(stickers.toMutableList())
    }
}

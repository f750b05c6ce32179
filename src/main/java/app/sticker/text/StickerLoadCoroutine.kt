/*
 * Copies the sticker list off the main thread and hands the copy to the emoji adapter's select
 * listener.
 */
package app.sticker.text

import utils.DebugLog
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.free_hand_cropping_test.CropActivity
import com.elrivik.backgrounderaser.dataclass.emoji_sticker_data_class.EmojiStickersDataClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StickerLoadCoroutine(private val activity: CropActivity, private val stickers:List<EmojiStickersDataClass>) {

    suspend fun load() {
        val queue = withContext(Dispatchers.IO) {
            stickers.map {
                // Each copy carries only the emojis field into a new instance.
                EmojiStickersDataClass(it.emojis)
            }
        }

        DebugLog.log("Stickers list: $queue")

        // If the adapter or its listener is null, the list is dropped.
        activity.emojiAdapter?.selectListener?.setStickers(queue.toMutableList())
    }

}

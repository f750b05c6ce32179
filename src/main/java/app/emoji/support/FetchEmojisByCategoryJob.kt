/*
 * Posts the Room emojis of one category id to the view model's emojisData.
 */
package app.emoji.support

import com.fp.stickerbox.prank.db.PrankDatabase

suspend fun fetchEmojisByCategoryJob(database: PrankDatabase, categoryId: Int, emojiViewModel: EmojiViewModel) {

    database.let {
        emojiViewModel.emojisData.postValue(it.emojiImageDao().getEmojisByCategoryId(categoryId))
    }
}

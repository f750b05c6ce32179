/*
 * Stores the given sticker packs in Room through the packs DAO, suspending on the caller's
 * coroutine.
 */
package app.stickers.home

import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.fp.stickerbox.db.StickersDatabase

class CategoriesNewSavePacksTask(
    private val database: StickersDatabase,
    private val packs: List<Pack>
) {
    suspend operator fun invoke() {
        database.stickerPacksDao().insertAllStickerPacks(packs)
    }
}

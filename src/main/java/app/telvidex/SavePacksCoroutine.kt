/*
 * A suspending helper that passes a whole pack list to the sticker-pack DAO in one insert call.
 */
package app.telvidex

import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.fp.stickerbox.db.StickersDatabase

suspend fun savePacksToDB(database: StickersDatabase, packs: List<Pack>) {
    database.stickerPacksDao().insertAllStickerPacks(packs)
}

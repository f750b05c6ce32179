/*
 * Saves a finished sticker pack to the local database, then wipes the shared creation state on
 * CreateStickerNewFragment so the next pack starts empty.
 */
package app.telvidex

import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.fp.stickerbox.ui.stickers_ui.fragments.CreateStickerNewFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.UploadStickerFragment

class AddStickerPackCoroutine(private val fragment: UploadStickerFragment,private val pack: Pack) {

    suspend fun run() {
        fragment.database.stickerPacksDao().insertAStickerPack(pack)
        // Runs only after the insert returns, so an insert that throws leaves the picked stickers
        // in place.
        CreateStickerNewFragment.stickerSlots.clear()
        CreateStickerNewFragment.pickedCount = 0
        CreateStickerNewFragment.sourceType = ""
        CreateStickerNewFragment.selectedPack = null
        CreateStickerNewFragment.sessionId = ""
    }
}

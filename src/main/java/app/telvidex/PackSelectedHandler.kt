/*
 * Handles a pack tap from the sticker-added sheet by storing the pack as the dashboard's shared
 * selection. It then opens the server pack details screen with the pack's fields, turning numeric
 * counts into strings. Finally it finishes the activity hosting the sheet.
 */
package app.telvidex

import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.fp.stickerbox.ui.stickers_ui.ServerStickerPackDetailsActivity
import com.fp.stickerbox.ui.stickers_ui.activities.DashboardActivity

class PackSelectedHandler(private val fragment: StickerAddedDialog) : (Pack) -> Unit {
    override fun invoke(pack: Pack) {
        DashboardActivity.selectedPack = pack
        // The size, likes, watched and downloads counts go through toString, and the last argument
        // is always an empty string.
        ServerStickerPackDetailsActivity.Launcher.launch(
            fragment.requireActivity(),
            pack.publisher_website_zip,
            pack.tag_name,
            pack.pack_identifier,
            pack.publisher_name,
            pack.animated_sticker_pack,
            pack.sticker_list_size.toString(),
            pack.description,
            pack.likes.toString(),
            pack.watched.toString(),
            pack.downloads.toString(),
            pack.pack_status,
            ""
        )
        // Finishing the host activity also removes the dialog fragment it holds.
        fragment.requireActivity().finish()
    }
}

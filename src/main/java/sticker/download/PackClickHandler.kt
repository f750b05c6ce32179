/*
 * Turns a click on a Pack into opening the pack details screen. It forwards the pack's fields to
 * the details launcher, starting from the search activity it holds.
 */
package sticker.download

import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.fp.stickerbox.ui.stickers_ui.ServerStickerPackDetailsActivity
import com.fp.stickerbox.ui.stickers_ui.search_stickers.SearchStickersActivity

/**
 * A simple class that handles clicks on packs.
 */
class PackClickHandler (val activity: SearchStickersActivity) :
    (Pack) -> Unit {
    override fun invoke(pack: Pack) {
        // Count fields are passed as strings, and the last argument is always an empty string.
        ServerStickerPackDetailsActivity.Launcher.launch(
            activity,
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
    }
}

/*
 * Opens the details screen for a tapped sticker pack by handing the pack's fields to the launcher
 * of ServerStickerPackDetailsActivity.
 */
package app.telvidex

import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.fp.stickerbox.ui.stickers_ui.ServerStickerPackDetailsActivity
import com.fp.stickerbox.ui.stickers_ui.fragments.MyStickersFragment

class PackOpenHandler(
    private val fragment: MyStickersFragment,
) : (Pack) -> Unit {
    override fun invoke(item: Pack) {
        // The arguments are positional, so their order must match the launcher's parameters. The
        // counts go as strings, and the last argument is always empty.
        ServerStickerPackDetailsActivity.Launcher.launch(
            fragment.requireContext(),
            item.publisher_website_zip,
            item.tag_name,
            item.pack_identifier,
            item.publisher_name,
            item.animated_sticker_pack,
            item.sticker_list_size.toString(),
            item.description,
            item.likes.toString(),
            item.watched.toString(),
            item.downloads.toString(),
            item.pack_status,
            ""
        )
    }
}

/*
 * Dialog button listener that dismisses the AddPackFailDialog it was built with, whichever button
 * was pressed.
 */
package app.sticker.callbacks

import android.content.DialogInterface
import com.fp.stickerbox.ui.stickers_ui.AddStickerPackActivityServer

class AddStickerPackCancelListener(private val owner: AddStickerPackActivityServer.AddPackFailDialog) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.dismiss()
    }
}

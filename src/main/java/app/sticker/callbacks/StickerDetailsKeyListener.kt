/*
 * Dialog key listener that, on Back, dismisses the activity's loadingDialog and finishes the
 * activity. It returns false, so the event is never consumed.
 */
package app.sticker.callbacks

import android.content.DialogInterface
import android.view.KeyEvent
import com.fp.stickerbox.ui.stickers_ui.ServerStickerPackDetailsActivity

class StickerDetailsKeyListener(
    private val activity: ServerStickerPackDetailsActivity
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.loadingDialog?.dismiss()
            activity.finish()
        }
        return false
    }
}

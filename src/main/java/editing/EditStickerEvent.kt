package editing

import android.view.MotionEvent
import com.xiaopo.flying.sticker.StickerIconEvent
import com.xiaopo.flying.sticker.StickerView

/**
 * The edit icon of a sticker: lifting the finger on it asks the screen to edit that sticker, as a
 * double tap does.
 */
class EditStickerEvent : StickerIconEvent {
    override fun onActionDown(stickerView: StickerView, event: MotionEvent) {}

    override fun onActionMove(stickerView: StickerView, event: MotionEvent) {}

    override fun onActionUp(stickerView: StickerView, event: MotionEvent) {
        val sticker = stickerView.currentSticker ?: return
        stickerView.onStickerOperationListener?.onStickerDoubleTapped(sticker)
    }
}

package app.sticker.text

import android.view.View
import com.fp.stickerbox.R
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.free_hand_cropping_test.CropActivityFreeHand
import com.xiaopo.flying.sticker.StickerView
import stickers.Sticker2
import stickers.StickerIcon
import stickers.TextSticker

/**
 * Only onStickerDoubleTapped reacts to events. The other callbacks ignore them.
 */
class StickerEventListener( private val activity: CropActivityFreeHand) : StickerView.OnStickerOperationListener {
    override fun onStickerDragFinished(sticker: Sticker2) {

    }

    override fun onStickerTouchedDown(sticker: Sticker2) {

    }

    override fun onStickerClicked(sticker: Sticker2) {

    }

    override fun onStickerDeleted(sticker: Sticker2) {

    }

    override fun onStickerZoomFinished(sticker: Sticker2?) {

    }

    override fun onStickerFlipped(sticker: Sticker2) {

    }

    override fun onStickerDoubleTapped(sticker: Sticker2) {
        // The icon list is replaced on every onStickerDoubleTapped call, whatever the sticker type.
        val icons: MutableList<StickerIcon?> =
            mutableListOf(activity.deleteIcon, activity.flipIcon, activity.editIcon)
        activity.binding.textStickerView.setIcons(icons)
        // Only a text sticker closes the text dialog and is swapped in. Other stickers just get
        // the icons.
        if (sticker is TextSticker) {
            activity.binding.appbar.visibility = View.VISIBLE
            val customTextLayout = activity.findViewById<View>(R.id.text_dialog)
            customTextLayout.visibility = View.INVISIBLE

            val txtSticker = sticker
            val outTextView = activity.binding.textStickerView
            val stickers = outTextView.currentSticker
            // When currentSticker is null nothing is swapped, but the container is still redrawn.
            if (stickers != null) {

                outTextView.width
                outTextView.height

                // Put the text sticker in place of the current one, keeping its matrix and flags
                val bitmapMatrix = stickers.matrix
                txtSticker.matrix.set(bitmapMatrix)
                txtSticker.isFlippedHorizontally = stickers.isFlippedHorizontally
                txtSticker.isFlippedVertically = stickers.isFlippedVertically
                // This relies on currentSticker being in stickers. Otherwise indexOf returns -1 and set throws.
                val oldIndex: Int = outTextView.stickers.indexOf(stickers)
                outTextView.stickers.set(oldIndex, txtSticker)
                outTextView.currentSticker = txtSticker
                outTextView.invalidate()
            }
            activity.binding.stickerContainer.invalidate()
        }

    }

    override fun onStickerAdded(sticker: Sticker2) {

    }
}

package app.sticker.text

import android.view.View
import com.fp.stickerbox.R
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.free_hand_cropping_test.CropActivityFreeHand
import com.xiaopo.flying.sticker.StickerView

/**
 * Only h reacts to events. The other callbacks ignore them.
 */
class StickerEventListener( private val activity: CropActivityFreeHand) : StickerView.a_2 {
    override fun d(sticker: hj.b_2) {

    }

    override fun e(sticker: hj.b_2) {

    }

    override fun b(sticker: hj.b_2) {

    }

    override fun c(sticker: hj.b_2) {

    }

    override fun f(sticker: hj.b_2?) {

    }

    override fun g(sticker: hj.b_2) {

    }

    override fun h(sticker: hj.b_2) {
        // The icon list is replaced on every h call, whatever the sticker type.
        val icons: MutableList<hj.a_2> =
            mutableListOf(activity.deleteIcon, activity.flipIcon, activity.editIcon)
        activity.binding.textStickerView.icons = icons
        // Only an hj.e_2 sticker closes the text dialog and is swapped in. Other stickers just get
        // the icons.
        if (sticker is hj.e_2) {
            activity.binding.appbar.visibility = View.VISIBLE
            val customTextLayout = activity.findViewById<View>(R.id.text_dialog)
            customTextLayout.visibility = View.INVISIBLE

            val txtSticker = sticker
            val outTextView = activity.binding.textStickerView
            val stickers = outTextView.w
            // When w is null nothing is swapped, but the container is still redrawn.
            if (stickers != null) {

                outTextView.width
                outTextView.height

                // Put the text sticker in place of the current one, keeping its matrix and flags
                val bitmapMatrix = stickers.g
                txtSticker.g.set(bitmapMatrix)
                txtSticker.i = stickers.i
                txtSticker.h = stickers.h
                // This relies on w being in c. Otherwise indexOf returns -1 and set throws.
                val oldIndex: Int = outTextView.c.indexOf(stickers)
                outTextView.c.set(oldIndex, txtSticker)
                outTextView.w = txtSticker
                outTextView.invalidate()
            }
            activity.binding.stickerContainer.invalidate()
        }

    }

    override fun a(sticker: hj.b_2) {

    }
}

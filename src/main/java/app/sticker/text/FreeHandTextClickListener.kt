/*
 * Handles taps in the free-hand text dialog: actions 0 and 1 go back, and any other action closes
 * the dialog and turns its text into a sticker on textStickerView. Unlike the CropActivity editor,
 * it does not reject empty text, and it takes the color from the text input's current color.
 */
package app.sticker.text

import android.view.View
import androidx.core.view.ViewCompat
import com.fp.stickerbox.R
import stickers.TextSticker
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.free_hand_cropping_test.CropActivityFreeHand

class FreeHandTextClickListener(private val activity: CropActivityFreeHand,private val action: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when(action){
            0,1->{
                activity.onBackPressed()
            }
            else->{
                val binding = activity.binding
                // binding must be set. The app bar and done button come back while the dialog is
                // hidden.
                binding!!.appbar.visibility = View.VISIBLE
                binding.doneTV.visibility = View.VISIBLE
                activity.findViewById<View>(R.id.text_dialog).visibility = View.INVISIBLE
                val str = binding.textDialog.editText.text.toString()
                val textSticker = TextSticker(activity)
                textSticker.setText(str)
                textSticker.getTextPaint().setColor(binding.textDialog.textInput.currentTextColor)
                textSticker.resizeText()
                textSticker.getTextPaint().setTypeface(activity.typeface)
                val stickerView = binding.textStickerView
                // Add the sticker now if the view is laid out, otherwise once it is
                if (ViewCompat.isLaidOut(stickerView)) {
                    stickerView.addSticker(textSticker, 1)
                } else {
                    // The posted call runs after layout and passes no position argument, unlike
                    // the direct call.
                    stickerView.post { stickerView.addSticker(textSticker) }
                }
            }
        }
    }

}

/*
 * Handles taps in CropActivity's text editor: action 0 goes back, action 1 toggles the sticker
 * bottom sheet, and any other action confirms the text dialog. Confirming hides the keyboard and
 * the dialog, restores the app bar, turns sticker icons back on and adds a TextSticker built from
 * the typed text, activity.textColor and activity.typeface. It is the counterpart of
 * TextEditorResetClickListener, whose non-zero action clears and opens this same dialog.
 */
package app.sticker.text

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import state.ActivityState
import androidx.core.graphics.drawable.DrawableCompat
import stickers.TextSticker
import com.fp.stickerbox.R
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.free_hand_cropping_test.CropActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.xiaopo.flying.sticker.StickerView

class TextEditorClickListener(private val activity: CropActivity, private val action: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Back button action
                activity.onBackPressed()
            }
            1 -> {
                // Sticker button action: toggles the bottom sheet
                val drawable: Drawable? =
                    ResourcesCompat.getDrawable(activity.resources, R.drawable.arisha_sticker, null)
                if (drawable != null) {
                    DrawableCompat.wrap(drawable)
                }
                // A null bottomSheet makes this tap change no state.
                val bottomSheetBehavior = activity.bottomSheet

                if (bottomSheetBehavior != null) {
                    // Only a collapsed sheet expands. Expanded, settling and hidden states all
                    // collapse.
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        // If the Bottom Sheet is collapsed, expand it
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    } else {
                        // Otherwise collapse it
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }

            }
            else -> {
                // Default action for text dialog button
                val binding = activity.binding
                // Only an empty string is rejected, so text made only of spaces passes and becomes
                // a sticker.
                if (binding!!.textDialog.editText.text.toString().isEmpty()) {
                    Toast.makeText(activity, "Please write something!", Toast.LENGTH_SHORT).show()
                } else {
                    val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager
                    // Flag 0 hides the keyboard however it was shown.
                    inputManager.hideSoftInputFromWindow(
                        binding.textDialog.editText.windowToken, 0
                    )
                    binding.appbar.visibility = View.VISIBLE
                    binding.doneTV.visibility = View.VISIBLE
                    // ActivityState.isTextEditing and StickerView.showIcons are global rather than
                    // per activity. showIcons is turned on before initStickerIcons runs.
                    ActivityState.isTextEditing = false
                    activity.findViewById<View>(R.id.text_dialog).visibility = View.INVISIBLE
                    StickerView.showIcons = true
                    activity.initStickerIcons()

                    // Now you can proceed with the text sticker creation
                    val str = binding.textDialog.editText.text.toString()
                    // A new TextSticker is built on each confirm, so repeated confirms add
                    // separate stickers.
                    val textSticker = TextSticker(activity)
                    textSticker.setText(str)
                    textSticker.getTextPaint().setColor(activity.textColor)
                    textSticker.resizeText()
                    textSticker.getTextPaint().setTypeface(activity.typeface)
                    val stickerView = binding.textStickerView

                    // Add the sticker now if the view is laid out, otherwise once it is
                    if (ViewCompat.isLaidOut(stickerView)) {
                        stickerView.addSticker(textSticker, 1)
                    } else {
                        // Before layout, the add is posted to run afterwards and uses the
                        // one-argument addSticker.
                        stickerView.post { stickerView.addSticker(textSticker) }
                    }
                }
            }
        }
    }


}

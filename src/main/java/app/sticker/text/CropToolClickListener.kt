/*
 * Handles clicks on the free-hand crop screen, with the constructor's action choosing what a click
 * does. ACTION_SAVE captures parentContainer as a bitmap, stores it through BitmapSaver, shows a
 * toast and closes the activity. ACTION_TEXT opens the text dialog with an empty input and raises
 * the keyboard. Any other action value toggles the activity's bottom sheet.
 */
package app.sticker.text

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import com.fp.stickerbox.R
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.free_hand_cropping_test.CropActivityFreeHand
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.util.BitmapSaver
import androidx.core.graphics.drawable.DrawableCompat

class CropToolClickListener(
    private val activity: CropActivityFreeHand,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            ACTION_SAVE -> {

                // The background is removed before the capture so it is not drawn into the
                // snapshot, and it is put back at the end of this branch.
                activity.binding.parentContainer.background = null
                activity.binding.parentContainer.isDrawingCacheEnabled = true
                // The bitmap is copied while the drawing cache is still enabled, because the cache
                // is turned off on the next step.
                val snapshot: Bitmap =
                    Bitmap.createBitmap(activity.binding.parentContainer.drawingCache)
                activity.binding.parentContainer.isDrawingCacheEnabled = false

                BitmapSaver(activity.applicationContext).save(snapshot)
                Toast.makeText(
                    activity.applicationContext,
                    R.string.save_success,
                    Toast.LENGTH_SHORT
                ).show()

                activity.binding.parentContainer.background =
                    ResourcesCompat.getDrawable(activity.resources, R.drawable.transparent_bg, null)

                activity.finish()
            }

            ACTION_TEXT -> {
                // The input is emptied each time so earlier text does not carry over, and the app
                // bar and done label are hidden while the dialog is open.
                activity.binding.textDialog.input.setText("")
                activity.binding.appbar.visibility = View.INVISIBLE
                activity.binding.doneTV.visibility = View.INVISIBLE
                val customTextLayout = activity.findViewById<View>(R.id.text_dialog)
                customTextLayout.visibility = View.VISIBLE

                activity.binding.textDialog.input.requestFocus()
                val imm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Focus is requested first so the keyboard opens for the input field.
                imm.showSoftInput(activity.binding.textDialog.input, InputMethodManager.SHOW_IMPLICIT)
            }

            else -> {
                val stickerDrawable = ResourcesCompat.getDrawable(activity.resources, R.drawable.arisha_sticker, null)
                if (stickerDrawable != null) {
                    DrawableCompat.wrap(stickerDrawable)
                }
                val sheetBehavior = activity.bottomSheet
                // A null sheet fails this check, and the safe call below then does nothing. Any
                // state other than collapsed, such as expanded, leads to collapsing.
                if (sheetBehavior != null && sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                } else {
                    sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }


    }

    companion object {
        const val ACTION_SAVE = 0
        const val ACTION_TEXT = 1

    }
}

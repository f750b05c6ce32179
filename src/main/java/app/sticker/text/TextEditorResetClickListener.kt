/*
 * Handles two editor buttons in CropActivity: action 0 collapses an expanded bottom sheet and
 * clears textStickerView, and any other action opens an empty text dialog for typing. Opening
 * hides the controls of every emoji sticker, clears the edit text, hides the app bar and done
 * button, and raises the keyboard. TextEditorClickListener later reverses these steps when the
 * text is confirmed.
 */
package app.sticker.text

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.fp.stickerbox.R
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.free_hand_cropping_test.CropActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

class TextEditorResetClickListener(private val activity: CropActivity,private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {

        when(action){
            0->{
                val bottomSheetBehavior = activity.bottomSheet
                if (bottomSheetBehavior != null) {
                    // Collapse the Bottom Sheet only if it is expanded
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }

                val binding = activity.binding
                // Drops every text sticker that textStickerView draws.
                binding!!.textStickerView.removeAllStickers()

            }

            else->{
                val emojiStickersList = activity.emojiStickersList
                if (emojiStickersList.isNotEmpty()){
                    for (i in emojiStickersList.indices){
                        emojiStickersList[i].setControlItemsHidden(true)
                    }
                }
                val binding = activity.binding
                binding!!.textDialog.editText.setText("")
                binding.appbar.visibility = View.INVISIBLE
                binding.doneTV.visibility = View.INVISIBLE
                activity.findViewById<View>(R.id.text_dialog).visibility = View.VISIBLE
                // Focus is requested before showSoftInput, which needs a focused view to attach
                // the keyboard to.
                binding.textDialog.editText.requestFocus()
                // The cancel icon is removed from layout, not just hidden.
                binding.textDialog.cancelIv.visibility = View.GONE
                val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                inputManager.showSoftInput(binding.textDialog.editText, 1)
            }
        }


    }
}

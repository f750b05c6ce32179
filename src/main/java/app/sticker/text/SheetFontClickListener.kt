/*
 * Handles clicks on the font controls of the text dialog. ACTION_CANCEL_SHEET collapses the
 * activity's bottom sheet, and every other action steps through a font cycle whose position is
 * kept in activity.screenHeight. Each step loads one of nine font files from assets into
 * activity.typeface, shows its display name, and applies it to both the name label and the text
 * input. The stored value is the index of the font the next click loads, so the position carries
 * over from one click to the next through the activity.
 */
package app.sticker.text

import android.graphics.Typeface
import android.view.View
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.free_hand_cropping_test.CropActivityFreeHand
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Any action other than ACTION_CANCEL_SHEET moves to the next font.
 */
class SheetFontClickListener(
    private val activity: CropActivityFreeHand,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            ACTION_CANCEL_SHEET -> {
                val bottomSheet = activity.bottomSheet
                // Only an expanded sheet is collapsed. A null sheet or a sheet in any other state
                // is left as it is.
                if (bottomSheet != null && bottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            else -> {
                // Cycle to the next font and show its name
                when (activity.screenHeight) {
                    // Each case loads the font for the current value and then stores the next
                    // value. Starting from 0, clicks run Poppins Medium, Poppins Semibold, Minya
                    // and on through to Roboto Regular.
                    0 -> {
                        activity.screenHeight = 1
                        // createFromAsset reads the file on every click and throws if the named
                        // asset is missing.
                        activity.typeface = Typeface.createFromAsset(
                            activity.assets,
                            "poppins_medium.ttf"
                        )
                        activity.binding.textDialog.fontName.text = "Poppins Medium"
                    }

                    1 -> {
                        // For example, a value of 1 becomes 2 here, so the following click loads
                        // Minya.
                        activity.screenHeight = activity.screenHeight +1
                        activity.typeface = Typeface.createFromAsset(
                            activity.assets,
                            "poppins_semibold.ttf"
                        )
                        activity.binding.textDialog.fontName.text = "Poppins Semibold"
                    }

                    2 -> {

                        activity.screenHeight = activity.screenHeight +1
                        activity.typeface = Typeface.createFromAsset(
                            activity.assets,
                            "minya.ttf"
                        )
                        activity.binding.textDialog.fontName.text = "Minya"
                    }

                    3 -> {

                        activity.screenHeight = activity.screenHeight +1
                        activity.typeface = Typeface.createFromAsset(
                            activity.assets,
                            "karumbi_regular.ttf"
                        )
                        activity.binding.textDialog.fontName.text = "Karumbi Regular"
                    }

                    4 -> {

                        activity.screenHeight = activity.screenHeight +1
                        activity.typeface = Typeface.createFromAsset(
                            activity.assets,
                            "helvetica_bold.ttf"
                        )
                        activity.binding.textDialog.fontName.text = "Helvetica Bold"
                    }
                    5 -> {

                        activity.screenHeight = activity.screenHeight +1
                        activity.typeface = Typeface.createFromAsset(
                            activity.assets,
                            "pricedown.ttf"
                        )
                        activity.binding.textDialog.fontName.text = "Price Down"
                    }
                    6 -> {

                        activity.screenHeight = activity.screenHeight +1
                        activity.typeface = Typeface.createFromAsset(
                            activity.assets,
                            "roboto_bold.ttf"
                        )
                        activity.binding.textDialog.fontName.text = "Roboto Bold"
                    }
                    7 -> {

                        activity.screenHeight = activity.screenHeight +1
                        activity.typeface = Typeface.createFromAsset(
                            activity.assets,
                            "roboto_medium.ttf"
                        )
                        activity.binding.textDialog.fontName.text = "Roboto Medium"
                    }
                    8 -> {
                        // The last font resets the value to 0 instead of 9, so nine clicks
                        // complete the cycle and the tenth loads Poppins Medium again.
                        activity.screenHeight = 0
                        activity.typeface = Typeface.createFromAsset(
                            activity.assets,
                            "roboto_regular.ttf"
                        )
                        activity.binding.textDialog.fontName.text = "Roboto Regular"
                    }

                    else -> return
                }
                // Only the cases 0 to 8 reach this point. Any other value returns early and leaves
                // the typeface, the labels and the stored value unchanged.
                activity.binding.textDialog.fontName.typeface = activity.typeface
                // The input gets the same typeface as the label, so typed text previews the chosen
                // font.
                activity.binding.textDialog.input.typeface = activity.typeface
            }
        }
    }

    companion object {
        const val ACTION_CANCEL_SHEET = 0
    }
}

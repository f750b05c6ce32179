/*
 * Handles taps in CropActivityFreeHand: action 0 goes back, and any other action only collapses
 * the bottom sheet. Nothing happens if the sheet is null or not expanded.
 */
package app.sticker.text

import android.view.View
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.free_hand_cropping_test.CropActivityFreeHand
import com.google.android.material.bottomsheet.BottomSheetBehavior

class FreeHandBottomSheetClickListener(private val activity: CropActivityFreeHand,private val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0->{

                activity.onBackPressed()

            }
            else->{
                val bottomSheetBehavior = activity.bottomSheet
                if (bottomSheetBehavior != null) {
                    // Other states, such as settling or hidden, are left alone.
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            }
        }
    }

}

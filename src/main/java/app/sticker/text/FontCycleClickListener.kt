/*
 * Handles taps in CropActivity's text editor: action 0 goes back, and any other action cycles the
 * text font. Each tap applies the font for the activity's current selectedIndex and then advances
 * that index, so the next tap shows the next font. The chosen typeface is stored on the activity,
 * where the text sticker code reads it when a sticker is created.
 */
package app.sticker.text

import android.graphics.Typeface
import android.view.View
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.free_hand_cropping_test.CropActivity

class FontCycleClickListener(private val activity: CropActivity,private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.onBackPressed()
            }
            else->{
                val index= activity.selectedIndex
                val fontName: String
                val typeFontName: String

                // There are nine fonts, at indices 0 to 8. For example, selectedIndex 2 loads
                // minya.ttf and sets the index to 3, while 8 loads roboto_regular.ttf and wraps
                // back to 0. Any other index returns and leaves everything unchanged.
                when(index){
                    0->{
                        activity.selectedIndex=1
                        fontName="poppins_medium.ttf"
                        typeFontName="Poppins Medium"
                    }
                    1->{
                        activity.selectedIndex=index+1
                        fontName="poppins_semibold.ttf"
                        typeFontName="Poppins Semibold"

                    }
                    2->{
                        activity.selectedIndex=index+1
                        fontName="minya.ttf"
                        typeFontName="Minya"
                    }

                    3->{
                        activity.selectedIndex=index+1
                        fontName="karumbi_regular.ttf"
                        typeFontName="Karumbi Regular"
                    }
                    4->{
                        activity.selectedIndex=index+1
                        fontName="helvetica_bold.ttf"
                        typeFontName="Helvetica Bold"
                    }

                   5->{
                       activity.selectedIndex=index+1
                       fontName="pricedown.ttf"
                       typeFontName="Price Down"
                   }
                   6->{
                       activity.selectedIndex=index+1
                       fontName="roboto_bold.ttf"
                       typeFontName="Roboto Bold"
                   }

                    7->{
                        activity.selectedIndex=index+1
                        fontName="roboto_medium.ttf"
                        typeFontName="Roboto Medium"
                    }

                    8->{
                        activity.selectedIndex=0
                        fontName="roboto_regular.ttf"
                        typeFontName="Roboto Regular"
                    }

                    else -> {return}
                }
                // The typeface is saved on the activity first, and the label and the edit text
                // then both read it back, so the preview matches what a new sticker will use.
                activity.typeface=Typeface.createFromAsset(activity.assets,fontName)
                val binding = activity.binding
                // binding must already be set, or the assertion throws. The label shows the
                // readable font name in that same font.
                binding!!.textDialog.fontNameTv.text = typeFontName
                binding.textDialog.fontNameTv.typeface=activity.typeface
                binding.textDialog.editText.typeface=activity.typeface
            }
        }

    }
}

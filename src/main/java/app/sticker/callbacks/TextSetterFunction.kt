/*
 * Function object that writes each string it receives into one TextView.
 */
package app.sticker.callbacks

import android.widget.TextView

class TextSetterFunction(
    private val textView: TextView
) : (String) -> Unit {
    override fun invoke(text: String) {
        textView.text = text
    }
}

/*
 * An editor action listener that, on the Done action, clears the field's focus, hides the keyboard
 * and then runs the supplied action.
 */
package ui.util

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import sticker.download.HideKeyboardAction

class EditorSubmitListener(private val editText: AppCompatEditText, private val action: HideKeyboardAction) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            editText.clearFocus()
            hideKeyboard(editText)
            action.invoke()
            return true
        }
        // Other actions are also reported as handled, so the default IME handling never runs for
        // them.
        return true
    }
}

package utils

import android.view.View
import ui.util.logDebug
import ui.util.setGone
import ui.util.setVisible

/**
 * The debug log and the show/hide helpers under the one name the editors call; each hands on to
 * ui.util.
 */
object DebugLog {
    fun log(message: Any?) = logDebug(message.toString())

    fun log(tag: String, message: Any?) = logDebug("$tag: $message")

    fun hide(view: View) = setGone(view)

    fun show(view: View) = setVisible(view)
}

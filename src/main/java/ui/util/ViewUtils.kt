/*
 * Top-level helpers that set a view's visibility, hide the soft keyboard for an edit field, and
 * write debug or error logs.
 */
package ui.util

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun setGone(v: View) {
    v.visibility = View.GONE
}

/**
 * INVISIBLE keeps the view's space in layout, while setGone frees that space.
 */
fun setInvisible(v: View) {
    v.visibility = View.INVISIBLE
}

fun setVisible(v: View) {
    v.visibility = View.VISIBLE
}

fun logDebug(msg: String) {
    // All debug output shares this one fixed tag, so filtering logcat by it shows every message.
    Log.d("\uD83C\uDF00\u2764\uD83D\uDC95\uD83D\uDE0E\uD83E\uDD37 ffnet :: \u200D", msg)
}

fun hideKeyboard(text: EditText) {
    val imm = text.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(text.windowToken, 0)
}

fun logError(t: Throwable) {
    // Logs the throwable's message, which may be null, together with its stack trace.
    Log.e("\uD83C\uDF00\u2764\uD83D\uDC95\uD83D\uDE0E\uD83E\uDD37 ffnet :: \u200D", t.message, t)
}

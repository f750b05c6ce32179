/*
 * Span that paints the text it covers with the given linear gradient by setting the gradient as
 * the text paint's shader.
 */
package app.telvidex

import android.graphics.LinearGradient
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class GradientTextStyle(private val gradient: LinearGradient) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint) {
        tp.setShader(gradient)
    }
}

package app.player

import android.content.Context
import android.widget.FrameLayout

/**
 * A view laid over the picture whose on-screen controls can be shown or hidden.
 */
abstract class ControlsView(context: Context) : FrameLayout(context) {
    abstract fun setControlsVisibility(visible: Boolean)
}

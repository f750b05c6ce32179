/*
 * A draggable overlay made of a padded 120 dp content frame and a 24 dp remove button at its
 * top-start corner, centred in its parent. A touch shows the controls and drags the view by the
 * pointer's screen-space movement. setControlItemsHidden switches the white border and the button
 * together. The button reports through DispatchClickListener with kind 8.
 */
package views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.home.DispatchClickListener
import app.player.ControlsView
import com.fp.stickerbox.R

/**
 * A view laid over the picture, placed at its centre, that the user drags around and removes with its corner button.
 * Subclasses put their content into [content].
 */
open class RemovableView(context: Context) : ControlsView(context) {
    private val density = context.resources.displayMetrics.density
    protected val content = FrameLayout(context)
    val removeButton = ImageView(context)
    private var lastX = 0f
    private var lastY = 0f

    init {
        val iconSize = (24 * density).toInt()
        // The padding is half the icon size, so the corner button sits over padding rather than
        // over content. At density 2, for example, the icon is 48 px and the padding is 24 px.
        val pad = iconSize / 2
        content.setPadding(pad, pad, pad, pad)
        addView(content, LayoutParams((120 * density).toInt(), (120 * density).toInt()))
        removeButton.setImageResource(R.drawable.sticker_icon_delete)
        removeButton.setOnClickListener(DispatchClickListener(this, 8))
        addView(removeButton, LayoutParams(iconSize, iconSize, Gravity.TOP or Gravity.START))
        setControlItemsHidden(false)
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
    }

    override fun setControlsVisibility(visible: Boolean) = setControlItemsHidden(!visible)

    /** Hides the border and the remove button, e.g. before the picture is captured. */
    fun setControlItemsHidden(hidden: Boolean) {
        removeButton.visibility = if (hidden) View.GONE else View.VISIBLE
        content.background = if (hidden) null else GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
            setStroke((density * 1.5f).toInt(), Color.WHITE)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> setControlItemsHidden(false)
            MotionEvent.ACTION_MOVE -> {
                // Moves by the change since the last event, in raw screen coordinates. Raw values
                // stay steady while the view itself moves, unlike view-relative x and y.
                translationX += event.rawX - lastX
                translationY += event.rawY - lastY
            }
        }
        // Updated on every event, DOWN included, so the first MOVE measures from the touch-down
        // point and not from an older gesture.
        lastX = event.rawX
        lastY = event.rawY
        return true
    }
}

package emoji

import android.content.Context
import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView
import views.RemovableView

/**
 * An emoji laid over the picture in the editors: dragged, removed with its corner button.
 */
class EmojiSticker(context: Context) : RemovableView(context) {
    private val image = ImageView(context)

    init {
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        content.addView(image, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    fun setImageBitmap(bitmap: Bitmap?) = image.setImageBitmap(bitmap)
}

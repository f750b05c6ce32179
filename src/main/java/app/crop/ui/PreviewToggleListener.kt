/*
 * Handles clicks on the cropping screen, chosen by the action code: code 0 returns from the
 * preview to the free-hand drawing view, and any other code delegates to the activity's back
 * handling. The drawing area's size comes from the preview pane's parent and is cached on the
 * activity, so later toggles reuse the first measurement. The crop overlay receives the preview
 * bitmap scaled to that size, the per-axis scale factors, a dashed green stroke paint and itself
 * as touch listener. The shared static point list is reset so an earlier selection is discarded.
 */
package app.crop.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.view.View
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.FreeHandCroppingActivity
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.SomeView
import com.google.android.material.snackbar.Snackbar
import utils.DebugLog
import java.io.File

class PreviewToggleListener(
    val activity: FreeHandCroppingActivity,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> handlePreviewToggle()
            else -> handleBackPress()
        }
    }

    private fun handlePreviewToggle() {
        activity.binding!!.previewPane.visibility = View.INVISIBLE
        activity.binding!!.someView.visibility = View.VISIBLE

        // Get view dimensions
        if (activity.viewWidth == null) {
            // Measured only while the cached value is null, so the first value stays even if the
            // layout later changes size.
            activity.viewWidth = (activity.binding!!.previewPane.parent as View).width
        }
        val width = activity.viewWidth
        if (activity.viewHeight == null) {
            activity.viewHeight = (activity.binding!!.previewPane.parent as View).height
        }
        val height = activity.viewHeight
        val str = "height:$height,width:$width"
        DebugLog.log(activity.TAG, str)

        val finalWidth = width!!.toInt()
        val finalHeight = height!!.toInt()

        // Stays null when the activity has no image path.
        val imageUri = activity.imagePath?.let { Uri.fromFile(File(it)) }
        val bitmap = activity.previewBitmap

        // Initialize crop overlay and set bitmap
        bitmap?.let { previewImg ->
            activity.cropOverlay?.let { cropOverlay ->
                with(cropOverlay) {
                    this.imageUri = imageUri
                    SomeView.points = ArrayList()
                    isFocusable = true
                    isFocusableInTouchMode = true
                    viewContext.resources.displayMetrics
                    bitmapHeight = previewImg.height.toFloat()
                    bitmapWidth = previewImg.width.toFloat()

                    // Set scale based on the original image size
                    heightScale = finalHeight / bitmapHeight
                    widthScale = finalWidth / bitmapWidth

                    // Calculate and set up the scaled bitmap for overlay
                    this.bitmap = previewImg
                    Matrix().postScale(
                        this.bitmap.width / finalWidth.toFloat(),
                        this.bitmap.height / finalHeight.toFloat()
                    )
                    // Multiplying each side by its scale makes the bitmap match the measured area
                    // up to truncation, for example 540x720 becoming 1080x1440. The last argument
                    // turns on filtering.
                    this.bitmap = Bitmap.createScaledBitmap(
                        previewImg,
                        (previewImg.width * widthScale).toInt(),
                        (previewImg.height * heightScale).toInt(),
                        true
                    )

                    // Dashes are 10 px drawn and 20 px skipped, with a 5 px stroke.
                    paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        style = Paint.Style.STROKE
                        pathEffect = DashPathEffect(floatArrayOf(10f, 20f), 0f)
                        strokeWidth = 5f
                        color = Color.GREEN
                    }

                    cropEnabled = true
                    // The overlay receives its own touch events, which is how the user draws the
                    // selection.
                    setOnTouchListener(cropOverlay)
                    SomeView.points = ArrayList()
                    isEditing = false
                }
            }
        }

        // Show snackbar to guide user
        Snackbar.make(
            activity.binding!!.rootLayout,
            "Please select Area to crop.",
            Snackbar.LENGTH_SHORT
        ).show()
    }

    private fun handleBackPress() {
        activity.onBackPressed() // Go back to previous screen
    }
}

/*
 * Runs one of two actions from a click on the free-hand cropping screen, chosen by the action
 * code. Code 0 checks that an image is selected, switches the UI to the preview pane and builds a
 * new crop processor. It wraps the activity's source bitmap in a BitmapSource and attaches success
 * and failure listeners to the processing task. Any other code clears the cropping flag, caches
 * the preview drawable's bitmap on the activity class and posts CropActivityLauncher with action 0
 * to the UI thread.
 */
package app.crop.ui

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.Toast
import com.fp.stickerbox.R
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.FreeHandCroppingActivity
import app.create.callbacks.ActionDispatcher
import callbacks.MultiListener
import crop.CropBuilder
import image.BitmapCache
import image.BitmapSource
import options.CropConfig
import state.ActivityState
import executors.TaskExecutors
import tasks.OnFailureListener
import tasks.OnSuccessListener

class CropActionListener(
    val activity: FreeHandCroppingActivity,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Only 0 selects saving; every other value, negative ones included, falls through to
        // handleClose.
        when (action) {
            0 -> handleSave()
            else -> handleClose()
        }
    }

    // Handles the "Save" button functionality (crop processing)
    private fun handleSave() {
        // With no selected image the method stops after the toast, so views, processor and
        // listeners stay unchanged.
        if (activity.selectedImage == null) {
            Toast.makeText(
                activity.applicationContext,
                R.string.please_select_picture,
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // Show the preview pane and hide the cropping views
        activity.binding!!.previewPane.visibility = View.VISIBLE
        activity.binding!!.someView.visibility = View.INVISIBLE
        activity.binding!!.rectangularCropView.visibility = View.INVISIBLE

        // Initialize CropProcessor with the provided configuration
        val config = CropConfig(0, true)
        // A new processor is built on every save click and replaces whatever the activity held
        // before.
        activity.cropProcessor = CropBuilder(BitmapCache.get())
            .build(config)

        // Process the crop if a source bitmap is available
        activity.sourceBitmap?.let { bitmap ->
            val width = bitmap.width
            val height = bitmap.height
            val source = BitmapSource()
            source.bitmap = bitmap
            // The source's dimensions are copied from the bitmap, so a 1080x1920 bitmap gives
            // width 1080 and height 1920.
            val dimensions = source.dimensions
            dimensions.width = width
            dimensions.height = height
            // The safe call yields null when the activity has no crop processor, and then no
            // listeners are attached.
            val processTask = activity.cropProcessor?.process(source)

            if (processTask != null) {
                val successCallback = MultiListener(activity, 6)
                val executors = TaskExecutors.instance
                // Both listeners are given the shared main executor from TaskExecutors.
                processTask.addListener(OnSuccessListener(executors.mainExecutor, successCallback))
                val failureCallback = ActionDispatcher(activity, 3)
                processTask.addListener(OnFailureListener(executors.mainExecutor, failureCallback))
            }
        }

        // Show a Toast with the final message
        Toast.makeText(
            activity.applicationContext,
            R.string.cut_success,
            Toast.LENGTH_SHORT
        ).show()
    }

    // Stores the previewed bitmap and continues on the UI thread
    private fun handleClose() {
        // The flag is cleared before the try block, so it stays false even when reading the
        // preview bitmap fails.
        ActivityState.isCropping = false

        try {
            // A null binding or a drawable that is not a BitmapDrawable throws here, and the catch
            // then skips both caching and launching.
            val bitmap = (activity.binding!!.previewPane.drawable as BitmapDrawable).bitmap
            // Stored in a field on the activity class rather than on this instance, so it outlives
            // this listener.
            FreeHandCroppingActivity.cachedBitmap = bitmap

            activity.runOnUiThread(CropActivityLauncher(activity, 0))
        } catch (e: Exception) {
            // Failures are ignored
        }
    }
}

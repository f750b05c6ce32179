package k8

import android.graphics.Bitmap

/**
 * One decoded frame of a GIF.
 */
data class BitmapFrame(val bitmap: Bitmap)

package framecache

import android.graphics.Bitmap
import rendering.FrameRenderer

/** A frame renderer that draws a given frame into a bitmap the caller owns. */
interface CachedFrameRenderer : FrameRenderer {
    /** Returns false when the frame could not be drawn. */
    fun renderFrame(frameNumber: Int, targetBitmap: Bitmap): Boolean
}

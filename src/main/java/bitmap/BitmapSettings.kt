package bitmap

import framecache.CachedFrameRenderer
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory as BitmapCreator
import rendering.FrameRenderer

class BitmapSettings(val platformBitmapFactory: BitmapCreator, frameRenderer: CachedFrameRenderer?) {
    /**
     * Kept only as the wider FrameRenderer type, and null when none is given.
     */
    val frameRenderer: FrameRenderer? = frameRenderer
}

/*
 * Holds a platform bitmap factory together with an optional cached frame renderer, exposed as a
 * plain FrameRenderer.
 */
package bitmap

import framecache.CachedFrameRenderer
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory
import rendering.FrameRenderer

class BitmapSettings(val platformBitmapFactory: PlatformBitmapFactory, frameRenderer: CachedFrameRenderer?) {
    val frameRenderer: FrameRenderer? = frameRenderer
}

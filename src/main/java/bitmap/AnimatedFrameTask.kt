/*
 * Builds the bitmap for frame frameCount and passes it to the callback, or passes null when the
 * supplier has no frame at or below that index. It copies the nearest supplied frame, then renders
 * every later frame onto the copy in order.
 */
package bitmap

import android.graphics.Bitmap
import framecache.CachedFrameRenderer
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory
import com.facebook.common.references.CloseableReference
import rendering.FrameRenderer

class AnimatedFrameTask(
        val frameCount: Int,
        val frameSupplier: (Int) -> CloseableReference<Bitmap>?,
        val callback: (CloseableReference<Bitmap>?) -> Unit,
        val platformBitmapFactory: PlatformBitmapFactory,
        val bitmapFrameRenderer: FrameRenderer
) : FrameTask {

    private val priority = 5

    override fun compareTo(other: FrameTask): Int {
        // Reversed comparison, so tasks with higher priority sort first.
        return other.getPriority().compareTo(getPriority())
    }

    override fun getPriority(): Int = priority

    override fun run() {
        // Nearest available frame at or below frameCount, searching downwards.
        val dependencyFrameEntry = (frameCount downTo 0).asSequence()
            .mapNotNull { i -> frameSupplier(i)?.let { i to it } }
            .firstOrNull()

        if (dependencyFrameEntry == null) {
            callback(null)
        } else {
            val bitmap = dependencyFrameEntry.second.get()
            val destinationReference = try {
                platformBitmapFactory.createBitmap(bitmap)
            } finally {
                // Releases the supplied frame even if copying throws.
                dependencyFrameEntry.second.close()
            }
            // With frame 3 found and frameCount 6, this renders 4, 5 and 6; the range is empty
            // when frameCount itself was supplied.
            val framesToRender = (dependencyFrameEntry.first + 1)..frameCount
            framesToRender.forEach { i ->
                (bitmapFrameRenderer as CachedFrameRenderer).renderFrame(i, destinationReference.get())
            }
            callback(destinationReference)
        }
    }
}

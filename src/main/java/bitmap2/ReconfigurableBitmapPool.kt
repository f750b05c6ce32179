/*
 * Hands out pooled bitmaps sized by byte count: it takes one from mPool, rejects it if it is too
 * small, and reconfigures it in place to the requested size and config. It then returns it wrapped
 * with the pool and a counter from poolCounters.
 */
package bitmap2

import android.graphics.Bitmap

class ReconfigurableBitmapPool(
    val mPool: b7.g_2,
    val poolCounters: u6.a_2
) : BitmapPoolBase() {

    override fun allocate(width: Int, height: Int, bitmapConfig: Bitmap.Config): d5.a_2<Bitmap> {
        val numPixels = width * height
        val byteCount = numPixels * com.facebook.imageutils.a_2.c(bitmapConfig)
        val bitmap = mPool[byteCount] as Bitmap
        if (bitmap.allocationByteCount < numPixels * com.facebook.imageutils.a_2.c(bitmapConfig)) {
            throw IllegalStateException("Check failed.")
        }
        // Reconfigure reuses the bitmap's existing memory, which is why the size check must come
        // first.
        bitmap.reconfigure(width, height, bitmapConfig)
        val mInBitmapCounters = poolCounters.a
        mInBitmapCounters.b()
        return d5.b_2(
            bitmap,
            mPool,
            mInBitmapCounters,
            null
        )
    }
}

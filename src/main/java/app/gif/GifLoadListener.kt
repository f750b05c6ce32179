/*
 * Collects every frame of a GIF that Glide has loaded for GifMediaPlayerActivity. Once loading
 * succeeds, the GIF's bytes are copied into a separate StandardGifDecoder, each frame is wrapped
 * as a BitmapFrame and added to the activity's frames list, and a copy of that list goes to the
 * presenter.
 */
package app.gif

import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifBitmapProvider
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.gif_stickers.GifMediaPlayerActivity
import k8.BitmapFrame
import kotlinx.coroutines.launch
import utils.DebugLog

class GifLoadListener(private val activity: GifMediaPlayerActivity) : RequestListener<GifDrawable> {

    /**
     * Returning false lets Glide pass the failure on to the target, and no frames are collected.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>?, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: GifDrawable, model: Any?, target: Target<GifDrawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        try {

            // A decoder of its own over the GIF's bytes, so the shown animation keeps its place
            val data = resource.buffer.duplicate()
            // The duplicate has its own position, so rewinding it and reading from index zero
            // leaves the drawable's buffer where it was.
            data.rewind()
            val bytes = ByteArray(data.limit())
            data.get(bytes)
            val gifDecoder = StandardGifDecoder(GifBitmapProvider(Glide.get(activity).bitmapPool))
            gifDecoder.read(bytes)

            activity.lifecycleScope.launch {
                // The decoder starts before the first frame, so advance must come first: with
                // frameCount 3, frames 0, 1 and 2 are read.
                for (i in 0 until gifDecoder.frameCount) {
                    gifDecoder.advance()
                    val bitmap = gifDecoder.nextFrame!!
                    // Store the bitmap in the list
                    activity.frames.add(BitmapFrame(bitmap))
                    DebugLog.log("Bitmaps list read__: ${activity.frames}")
                }
                // Passing a copy keeps later changes to activity.frames out of the presenter's
                // list.
                activity.presenter?.frameList?.setFrames(activity.frames.toMutableList())

            }
        } catch (e: Exception) {
            // Frames are left unread when the decoder cannot be reached
        }
        // Returning false lets Glide still show the drawable in its target.
        return false
    }
}

package app.gif

import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.gif_stickers.GifMediaPlayerActivity
import h4.c_2
import k8.BitmapFrame
import kotlinx.coroutines.launch
import l4.f
import m4.g_2
import u3.a_2
import yh.DebugLog

class GifLoadListener(private val activity: GifMediaPlayerActivity) : f<c_2> {

    override fun a(model: Any, target: g_2<c_2>) {
    }

    override fun b(resource: c_2, model: Any, target: g_2<c_2>, dataSource: a_2) {
        try {

            // Read the object held in the GIF state's field "a" by reflection
            val drawableStateField = c_2.a_2::class.java.getDeclaredField("a")
            drawableStateField.isAccessible = true
            val drawableState = drawableStateField.get(resource.a!!)

            // That object keeps the decoder in its "gifDecoder" field
            val gifDecoderField = drawableState.javaClass.getDeclaredField("gifDecoder")
            gifDecoderField.isAccessible = true
            val gifDecoder = gifDecoderField.get(drawableState) as StandardGifDecoder

            // The lifecycle scope cancels this loop when the activity is destroyed.
            activity.lifecycleScope.launch {
                for (i in 0 until gifDecoder.frameCount) {
                    // advance() comes before each read so every nextFrame is a new frame, and
                    // frameCount iterations make exactly one pass over the GIF.
                    gifDecoder.advance()
                    val bitmap = gifDecoder.nextFrame!!
                    // Store the bitmap in the list
                    activity.frames.add(BitmapFrame(bitmap))
                    DebugLog.log("Bitmaps list read__: ${activity.frames}")
                }
                // Passes a copy, so later additions to activity.frames do not change the list
                // setFrames received. Nothing is set when presenter or frameList is null.
                activity.presenter?.frameList?.setFrames(activity.frames.toMutableList())

            }
        } catch (e: Exception) {
            // Frames are left unread when the decoder cannot be reached
        }
    }
}

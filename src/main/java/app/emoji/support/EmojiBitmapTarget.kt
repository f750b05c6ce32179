/*
 * Glide target for the merged emoji bitmap. onResourceReady stores the bitmap in
 * Extensions.generatedEmoji, hides the animation and then opens newEmojiCreated.
 */
package app.emoji.support

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fp.stickerbox.R
import com.fp.stickerbox.prank.emojimerge.EmojiMerge
import com.fp.stickerbox.prank.utils.Extensions

/**
 * Stores the loaded merged emoji bitmap and opens the screen that shows it.
 */
class EmojiBitmapTarget(
    private val merge: EmojiMerge,
) : CustomTarget<Bitmap>() {
    /**
     * Nothing is released here; the stored bitmap stays in Extensions.generatedEmoji.
     */
    override fun onLoadCleared(placeholder: Drawable?) = Unit

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?,
    ) {
        // It is stored before navigating, so the destination finds the bitmap already set.
        Extensions.generatedEmoji = resource

        merge.hideAnimation()
        merge.navController.navigate(R.id.newEmojiCreated, null, null)
    }
}

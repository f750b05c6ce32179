/*
 * Dexter permission callbacks that save the merged emoji once reading images is allowed. Three
 * listeners cover different permission sets, and on a grant each one calls saveMergedEmoji. That
 * function reads the bitmap from Extensions.generatedEmoji and saves it, or shows a toast when
 * there is none. A denial shows the permission_denied toast, and every rationale callback just
 * continues the request.
 */
package app.permissions

import com.fp.stickerbox.R
import com.fp.stickerbox.prank.emojimerge.newemoji.NewEmojiCreated
import com.fp.stickerbox.prank.emojimerge.newemoji.saveBitmapToGallery
import com.fp.stickerbox.prank.utils.Extensions
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener

/** Once the read permission is granted, the merged emoji is saved to the gallery. */
private fun saveMergedEmoji(fragment: NewEmojiCreated) {
    val bitmap = Extensions.generatedEmoji
    // A null bitmap stops here with the image_not_available toast, and nothing is written.
    if (bitmap == null) {
        NewEmojiCreated.showToast(fragment, fragment.getString(R.string.image_not_available))
        return
    }
    // The name carries the current time in milliseconds, for example
    // emoji_image_1700000000000.png. The callback's second value is ignored, and only success
    // picks the toast.
    saveBitmapToGallery(fragment.requireContext(), bitmap, "emoji_image_${System.currentTimeMillis()}.png") { success, _ ->
        NewEmojiCreated.showToast(fragment, fragment.getString(if (success) R.string.image_saved else R.string.failed_image))
    }
}

/** Android 13: READ_MEDIA_IMAGES. */
class ReadMediaImagesListener(private val fragment: NewEmojiCreated) : PermissionListener {
    override fun onPermissionGranted(response: PermissionGrantedResponse) = saveMergedEmoji(fragment)

    override fun onPermissionDenied(response: PermissionDeniedResponse) =
        NewEmojiCreated.showToast(fragment, fragment.getString(R.string.permission_denied))

    /**
     * Continuing without a custom rationale lets the system prompt show straight away.
     */
    override fun onPermissionRationaleShouldBeShown(request: PermissionRequest, token: PermissionToken) =
        token.continuePermissionRequest()
}

/** Android 14: READ_MEDIA_IMAGES with READ_MEDIA_VISUAL_USER_SELECTED; either grant will do. */
class ReadMediaPermissionsListener(private val fragment: NewEmojiCreated) : MultiplePermissionsListener {
    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        // Denied entries in the report are not looked at, so one grant among several denials still
        // saves.
        if (report.grantedPermissionResponses.isNotEmpty()) saveMergedEmoji(fragment)
        else NewEmojiCreated.showToast(fragment, fragment.getString(R.string.permission_denied))
    }

    override fun onPermissionRationaleShouldBeShown(requests: MutableList<PermissionRequest>, token: PermissionToken) =
        token.continuePermissionRequest()
}

/** Older versions: READ_EXTERNAL_STORAGE. */
class ReadExternalStorageListener(private val fragment: NewEmojiCreated) : PermissionListener {
    override fun onPermissionGranted(response: PermissionGrantedResponse) = saveMergedEmoji(fragment)

    override fun onPermissionDenied(response: PermissionDeniedResponse) =
        NewEmojiCreated.showToast(fragment, fragment.getString(R.string.permission_denied))

    override fun onPermissionRationaleShouldBeShown(request: PermissionRequest, token: PermissionToken) =
        token.continuePermissionRequest()
}

package com.fp.stickerbox.prank.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.Toast
import java.io.File

/**
 * View and context helpers of the prank screens. The visibility helpers are called both as
 * Extensions.visible(view) and as view.visible(); the plain forms carry their own JVM names.
 */
object Extensions {

    /** The merged emoji that EmojiMerge hands to the result screen. */
    var generatedEmoji: Bitmap? = null

    fun View.visible() {
        visibility = View.VISIBLE
    }

    fun View.invisible() {
        visibility = View.INVISIBLE
    }

    fun View.gone() {
        visibility = View.GONE
    }

    @JvmName("visibleView")
    fun visible(view: View) = view.visible()

    @JvmName("invisibleView")
    fun invisible(view: View) = view.invisible()

    @JvmName("goneView")
    fun gone(view: View) = view.gone()

    fun showToast(activity: Activity, text: String) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Copies the content behind a picked Uri into the app's files and returns that file's path, or
     * null when the content can't be read. A file Uri gives its own path.
     */
    fun getRealPathFromUri(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        return try {
            val name = "imported_${System.currentTimeMillis()}_${uri.lastPathSegment?.substringAfterLast('/') ?: "sound"}"
            val file = File(context.filesDir, name)
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return null
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }
}

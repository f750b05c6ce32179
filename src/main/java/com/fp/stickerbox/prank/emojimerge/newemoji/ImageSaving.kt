/*
 * Two ways out for a finished bitmap. saveBitmapToGallery first inserts a MediaStore row, then
 * streams a full-quality PNG into it and reports the result through its callback. saveSharedImage
 * writes a PNG into the app cache and opens the system chooser with a content Uri that other apps
 * are granted read access to. The gallery path deletes its row again when the write fails, so a
 * failed save leaves no empty entry behind. The share path writes the file on the caller's
 * dispatcher and switches to Main only to start the chooser.
 */
package com.fp.stickerbox.prank.emojimerge.newemoji

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Writes the bitmap as a PNG into the shared Pictures collection through MediaStore; onDone gets
 * whether it was written and the new item's Uri.
 */
fun saveBitmapToGallery(context: Context, bitmap: Bitmap, name: String, onDone: (Boolean, Uri?) -> Unit) {
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, name)
        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        // RELATIVE_PATH exists only from Android Q on, so below Q the column is not set at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
    }
    // Insert failures are turned into a null Uri, so the callback reports them the same way as a
    // provider that returns null.
    val uri = try {
        context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    } catch (e: Exception) {
        null
    }
    if (uri == null) {
        onDone(false, null)
        return
    }
    // compress returns false when encoding fails, and a null output stream also counts as not
    // written.
    val written = try {
        context.contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
    } catch (e: Exception) {
        false
    }
    // Removes the row inserted above so a failed write leaves no blank gallery item; an error from
    // the delete itself is ignored.
    if (!written) {
        try {
            context.contentResolver.delete(uri, null, null)
        } catch (e: Exception) {
        }
    }
    onDone(written, if (written) uri else null)
}

/**
 * Writes the bitmap under cache/shared and offers it to other apps with ACTION_SEND, through the
 * app's FileProvider "<package>.fileprovider".
 */
suspend fun saveSharedImage(context: Context, name: String, bitmap: Bitmap) {
    val folder = File(context.cacheDir, "shared").apply { mkdirs() }
    val file = File(folder, name)
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "image/png"
        putExtra(Intent.EXTRA_STREAM, uri)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    withContext(Dispatchers.Main) {
        context.startActivity(Intent.createChooser(shareIntent, "Share via"))
    }
}

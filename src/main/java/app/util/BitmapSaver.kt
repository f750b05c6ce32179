package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import com.fp.stickerbox.ui.stickers_ui.fragments.CreateStickerNewFragment
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Saves a picture made in a sticker editor into the pack being created (files/<sessionId>/):
 * as the pack icon (96x96 PNG) when the picker was opened for the icon, else as the sticker of
 * the slot the user tapped (512x512 WebP of at most 100 KB), which counts as a new pick when that
 * slot was empty.
 */
class BitmapSaver(private val context: Context) {

    fun save(bitmap: Bitmap?): File? {
        if (bitmap == null || bitmap.isRecycled) return null
        val dir = File(context.filesDir, CreateStickerNewFragment.sessionId.ifEmpty { "my" })
        dir.mkdirs()
        return if (CreateStickerNewFragment.sourceType == "pack_icon") saveTray(bitmap, dir) else saveSticker(bitmap, dir)
    }

    private fun saveTray(bitmap: Bitmap, dir: File): File {
        val file = File(dir, "tray_${System.currentTimeMillis()}.png")
        val bytes = ByteArrayOutputStream()
        fit(bitmap, TRAY_SIZE).compress(Bitmap.CompressFormat.PNG, 100, bytes)
        file.writeBytes(bytes.toByteArray())
        CreateStickerNewFragment.selectedPack?.let {
            it.tray_image_file = file.name
            it.trayImageFileName = Uri.fromFile(file).toString()
        }
        return file
    }

    @Suppress("DEPRECATION")
    private fun saveSticker(bitmap: Bitmap, dir: File): File {
        val file = File(dir, "sticker_${System.currentTimeMillis()}.webp")
        val square = fit(bitmap, STICKER_SIZE)
        var quality = 90
        var bytes: ByteArrayOutputStream
        do {
            bytes = ByteArrayOutputStream()
            square.compress(Bitmap.CompressFormat.WEBP, quality, bytes)
            quality -= 10
        } while (bytes.size() > MAX_STICKER_BYTES && quality > 0)
        file.writeBytes(bytes.toByteArray())
        val slots = CreateStickerNewFragment.stickerSlots
        val position = CreateStickerNewFragment.slotPosition
        if (position in slots.indices) {
            if (slots[position] == "") CreateStickerNewFragment.pickedCount++
            slots[position] = Uri.fromFile(file).toString()
        }
        return file
    }

    /** The picture scaled to fit a transparent square of the given side, centred. */
    private fun fit(bitmap: Bitmap, side: Int): Bitmap {
        val out = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        val scale = minOf(side / bitmap.width.toFloat(), side / bitmap.height.toFloat())
        val w = bitmap.width * scale
        val h = bitmap.height * scale
        val dst = RectF((side - w) / 2f, (side - h) / 2f, (side + w) / 2f, (side + h) / 2f)
        Canvas(out).drawBitmap(bitmap, null, dst, Paint(Paint.FILTER_BITMAP_FLAG))
        return out
    }

    companion object {
        const val STICKER_SIZE = 512
        const val TRAY_SIZE = 96
        const val MAX_STICKER_BYTES = 100 * 1024
    }
}

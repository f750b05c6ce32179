/*
 * Keeps the picture being cut in a companion-level croppedBitmap, which the instance property
 * reads and writes, so the same bitmap is reachable without an instance. onCreate clears it. A
 * successful pick loads the chosen image into both the bitmap and the preview. The vf callbacks
 * then replace it with the cut-out on success, or show a toast on failure. Clicks are routed
 * through dispatcher listener classes with fixed codes, and onDestroy stops any CropProcessor that
 * was set.
 */
package com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import analysis.CropProcessor
import app.home.ClickDispatcher
import app.home.ClickRouter
import app.home.DispatchClickListener
import app.home.MultiClickListener2
import com.fp.stickerbox.R
import imageload.Result

/**
 * Automatic cut-out: the user picks a photo, Cut separates its foreground from the background,
 * Save makes a sticker of the cut-out in the slot being filled.
 */
class AutomaticCropActivity : AppCompatActivity(), vf.d_2, vf.c_2 {

    /**
     * Results are accepted only for this request code; results with any other code are ignored.
     */
    val pickRequestCode = 1
    var selectedImage: Uri? = null
    var cropProcessor: CropProcessor? = null

    /** The picked photo, then the cut-out (the same picture as the companion's). */
    var croppedBitmap: Bitmap?
        get() = Companion.croppedBitmap
        set(value) { Companion.croppedBitmap = value }

    companion object {
        var croppedBitmap: Bitmap? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_automatic_crop)
        // Clears a bitmap left from an earlier visit, since the companion outlives each activity
        // instance.
        Companion.croppedBitmap = null
        findViewById<View>(R.id.backButton).setOnClickListener(DispatchClickListener(this, 6))
        findViewById<View>(R.id.pickImageIV).setOnClickListener(ClickRouter(this, 5))
        findViewById<View>(R.id.cutTV).setOnClickListener(MultiClickListener2(this, 8))
        findViewById<View>(R.id.saveTV).setOnClickListener(ClickDispatcher(this, 8))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Cancelled picks and results without data keep the previous picture.
        if (requestCode == pickRequestCode && resultCode == RESULT_OK && uri != null) {
            try {
                @Suppress("DEPRECATION")
                croppedBitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)
                selectedImage = uri
                findViewById<ImageView>(R.id.pickImageIV).setImageBitmap(croppedBitmap)
            } catch (e: Exception) {
                Toast.makeText(applicationContext, R.string.please_select_picture, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** The cut-out is ready: it replaces the photo. */
    override fun onSuccess(result: Any?) {
        // A null result, or one without a bitmap, leaves the current picture unchanged.
        val cut = (result as Result?)?.bitmap ?: return
        croppedBitmap = cut
        findViewById<ImageView>(R.id.pickImageIV).setImageBitmap(cut)
    }

    override fun onFailure(e: Exception) {
        Toast.makeText(applicationContext, "Fail", Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // cropProcessor may never have been set, so the call is made only when one exists.
        cropProcessor?.stop()
    }
}

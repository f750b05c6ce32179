/*
 * Starts the older crop flow. The pick button and the title are routed through dispatcher
 * listeners. A successful pick under PICK_IMAGE_REQUEST is copied into the cache and handed on to
 * FreeHandCroppingActivity by file path, after which this screen closes.
 */
package com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.home.ClickDispatcher
import app.home.DispatchClickListener
import com.fp.stickerbox.R
import java.io.File

/**
 * The older entry to the crop editor: the user picks a photo from the gallery, which then opens in
 * [FreeHandCroppingActivity].
 */
class FreeHandCroppingActivityold : AppCompatActivity() {

    companion object {
        const val PICK_IMAGE_REQUEST = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_free_hand_cropping_old)
        findViewById<View>(R.id.pickImageTV).setOnClickListener(ClickDispatcher(this, 10))
        findViewById<View>(R.id.titleTV).setOnClickListener(DispatchClickListener(this, 9))
        findViewById<View>(R.id.backButton).setOnClickListener { finish() }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data returns here, before the request code is even checked.
        val uri = data?.data ?: return
        if (requestCode != PICK_IMAGE_REQUEST || resultCode != RESULT_OK) return
        // The timestamp in the name keeps successive copies from overwriting each other in the
        // cache.
        val copy = File(cacheDir, "picked_${System.currentTimeMillis()}")
        contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } }
        // The editor receives an absolute file path under the image_uri key, not a content Uri.
        startActivity(Intent(this, FreeHandCroppingActivity::class.java).putExtra("image_uri", copy.absolutePath))
        // Closing this screen means going back from the editor does not return here.
        finish()
    }
}

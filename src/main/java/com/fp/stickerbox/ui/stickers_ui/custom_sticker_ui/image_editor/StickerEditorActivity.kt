package com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.home.ClickRouter
import app.home.MultiClickListener2
import com.fp.stickerbox.R

/**
 * Shows the picture last cut in the crop editor; Edit reopens the crop editor, Save makes a sticker
 * of the picture.
 */
class StickerEditorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sticker_editor)
        FreeHandCroppingActivity.croppedBitmap?.takeIf { !it.isRecycled }?.let {
            findViewById<ImageView>(R.id.previewIV).setImageBitmap(it)
        }
        findViewById<View>(R.id.editTV).setOnClickListener(MultiClickListener2(this, 11))
        findViewById<View>(R.id.saveTV).setOnClickListener(ClickRouter(this, 7))
        findViewById<View>(R.id.backButton).setOnClickListener { finish() }
    }
}

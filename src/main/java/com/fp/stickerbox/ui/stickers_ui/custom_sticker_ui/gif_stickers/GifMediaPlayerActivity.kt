package com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.gif_stickers

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.gif.GifLoadListener
import app.home.MultiClickListener2
import app.util.BitmapSaver
import com.bumptech.glide.Glide
import com.fp.stickerbox.R
import k8.BitmapFrame

/**
 * Plays the GIF picked in the GIF search (extra [EXTRA_GIF_URL]) and decodes its frames; Save makes
 * a sticker of its first frame in the slot being filled, then closes.
 */
class GifMediaPlayerActivity : AppCompatActivity() {

    /** The decoded frames, filled by [GifLoadListener]. */
    val frames = ArrayList<BitmapFrame>()
    var presenter: Presenter? = Presenter()

    /** Holds what the screen shows about the GIF. */
    inner class Presenter {
        var frameList: FrameList? = FrameList()
    }

    /** The GIF's frames once all are decoded; Save is enabled from then on. */
    inner class FrameList {
        val frames = ArrayList<BitmapFrame>()

        fun setFrames(list: MutableList<BitmapFrame>) {
            frames.clear()
            frames.addAll(list)
            findViewById<View>(R.id.saveGifTV).isEnabled = frames.isNotEmpty()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gif_media_player)
        val gifView = findViewById<ImageView>(R.id.gifIV)
        val save = findViewById<View>(R.id.saveGifTV)
        save.isEnabled = false
        findViewById<View>(R.id.backButton).setOnClickListener(MultiClickListener2(this, 9))
        save.setOnClickListener {
            val frame = presenter?.frameList?.frames?.firstOrNull()
            if (frame != null && BitmapSaver(applicationContext).save(frame.bitmap) != null) {
                Toast.makeText(applicationContext, R.string.save_success, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
        Glide.with(this).asGif().load(intent.getStringExtra(EXTRA_GIF_URL))
            .listener(GifLoadListener(this)).into(gifView)
    }

    companion object {
        const val EXTRA_GIF_URL = "gif_url"
    }
}

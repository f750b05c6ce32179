/*
 * Reads every sticker pack from the stickers database on the IO dispatcher and keeps only those
 * whose cat_id is my. Their tag_name values are shown in a simple list, and the empty-state text
 * appears when none match. The query runs in lifecycleScope, so it is cancelled if the activity is
 * destroyed first. The adapter and visibility are set back on the main thread.
 */
package com.fp.stickerbox.ui.stickers_ui.activities

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The user's own creations: the names of the packs saved with cat_id "my", or a note when there
 * are none.
 */
class MyDesignsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_designs)
        val list = findViewById<ListView>(R.id.myDesignsList)
        val empty = findViewById<TextView>(R.id.myDesignsEmpty)
        val database = (applicationContext as StickersApplication).stickersDatabase!!

        lifecycleScope.launch {
            val names = withContext(Dispatchers.IO) {
                database.stickerPacksDao().getAllStickerPacks()
                    .filter { it.cat_id == "my" }
                    .map { it.tag_name }
            }
            list.adapter = ArrayAdapter(this@MyDesignsActivity, android.R.layout.simple_list_item_1, names)
            // GONE rather than INVISIBLE, so the note takes no space when the list has entries.
            empty.visibility = if (names.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}

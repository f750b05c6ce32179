/*
 * Fetches the sticker packs for one home row's category and shows them in the row's nested
 * horizontal list as featured cards. The DAO query runs in the caller's coroutine context, and the
 * adapter is built on the main thread. Before building it, the code checks that the holder still
 * shows the same position. Clicking a pack stores it in DashboardActivity.selectedPack, then reads
 * the "howToShown" flag from the "STICKERS_SPF" preferences to pick the next screen.
 */
package app.home

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.fp.stickerbox.R
import com.fp.stickerbox.db.dao.StickerPacksDao
import com.fp.stickerbox.ui.stickers_ui.ServerStickerPackDetailsActivity
import com.fp.stickerbox.ui.stickers_ui.activities.DashboardActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Uses the same lookup as bindPacks but builds a FeaturedPackAdapter. Once howToShown is set, a click
 * opens the details screen directly, with no interstitial.
 */
suspend fun bindPackDetails(homeadapter: HomeAdapter, holder: HomeAdapter.RecyclerHolder) {
    val maincatdao: StickerPacksDao =homeadapter.database.stickerPacksDao()
    // The position is captured before the query so that the check after it can detect that the
    // holder was recycled in the meantime.
    val position = holder.layoutPosition
    val bean = homeadapter.items.get(position)
    // The packs are looked up by the row item's cat_name, and the result goes to the adapter
    // unchanged.
    var selectpacks=maincatdao.selectStickerPacksWithId(bean.cat_name)

    // This scope is created fresh on each call and is not tied to the holder or view lifecycle;
    // Main is used because RecyclerView setup must happen on the UI thread.
    CoroutineScope(Dispatchers.Main).launch {
        // Suppose position 3 was captured but the holder now reports 5 after scrolling; the bind
        // is then skipped, so the row never shows another category's packs.
        if (holder.layoutPosition != position) return@launch
        val packAdapter = FeaturedPackAdapter(selectpacks,
            onPackClick = { pack ->
                val sharedPreferences: SharedPreferences =
                    homeadapter.context.getSharedPreferences(
                        "STICKERS_SPF",
                        AppCompatActivity.MODE_PRIVATE
                    )
                DashboardActivity.selectedPack = pack
                if (sharedPreferences.getString("howToShown", "false") == "false") {
                    // The flag is stored as a string, and a missing key reads as "false", so the
                    // how-to screen opens until something writes another value.
                    homeadapter.navController.navigate(R.id.howTousetwoFragment, null, null)
                } else {
                    // Numeric counts are passed as strings, and the final argument is always an
                    // empty string here.
                    ServerStickerPackDetailsActivity.Launcher.launch(homeadapter.context,
                        pack.publisher_website_zip,
                        pack.tag_name,
                        pack.pack_identifier,
                        pack.publisher_name,
                        pack.animated_sticker_pack,
                        pack.sticker_list_size.toString(),
                        pack.description,
                        pack.likes.toString(),
                        pack.watched.toString(),
                        pack.downloads.toString(),
                        pack.pack_status,
                        "")

                }
            })
        (holder.binding.recyclerView).apply {
            // A new horizontal layout manager and adapter replace the old ones on every bind.
            layoutManager =
                LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = packAdapter
        }


    }

}

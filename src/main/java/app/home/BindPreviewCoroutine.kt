/*
 * Fills a home row's nested horizontal list with a StickerPackAdapter for the row's category,
 * guarded against recycled holders. Its click logic matches the trending bind. The pack is first
 * stored in DashboardActivity.selectedPack. Then, depending on the "howToShown" preference, the
 * interstitial manager gets either null followed by navigation to the how-to fragment, or the
 * clicked pack.
 */
package app.home

import android.app.Activity
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.InterstitialAdManager
import com.fp.stickerbox.R
import com.fp.stickerbox.db.dao.StickerPacksDao
import com.fp.stickerbox.ui.stickers_ui.activities.DashboardActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The position and item are read at call time, so items must still hold an entry at that index.
 */
suspend fun bindPreview(homeadapter: HomeAdapter, holder: HomeAdapter.RecyclerHolder) {
    val maincatdao: StickerPacksDao =homeadapter.database.stickerPacksDao()
    val position = holder.layoutPosition
    val bean = homeadapter.items.get(position)
    var selectpacks=maincatdao.selectStickerPacksWithId(bean.cat_name)

    CoroutineScope(Dispatchers.Main).launch {
        // StickerPackAdapter takes its click callback as a parameter named listener rather than
        // onPackClick.
        if (holder.layoutPosition != position) return@launch
        val packadapter = StickerPackAdapter(selectpacks,
            listener = { pack ->
                val sharedPreferences: SharedPreferences =
                    homeadapter.context.getSharedPreferences(
                        "STICKERS_SPF",
                        AppCompatActivity.MODE_PRIVATE
                    )
                DashboardActivity.selectedPack = pack
                if (sharedPreferences.getString("howToShown", "false") == "false") {

                    // The context is cast to Activity, which throws if the adapter was built with
                    // some other context.
                    val act = homeadapter.context as Activity
                    InterstitialAdManager.maybeShowInterstitial(act, null)
                    homeadapter.navController.navigate(R.id.howTousetwoFragment, null, null)
                } else {
                    val act= homeadapter.context as Activity
                    // When the flag is anything other than "false", the pack goes straight to the
                    // ad manager.
                    InterstitialAdManager.maybeShowInterstitial(act, pack)
                }
            })
        (holder.binding.recyclerView).apply {
            layoutManager =
                LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = packadapter
        }


    }

}

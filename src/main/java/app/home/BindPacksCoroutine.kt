/*
 * Binds a home row's nested horizontal list to a trending-pack adapter, using the same category
 * lookup and recycled-holder check as the other bind functions. Every click stores the pack in
 * DashboardActivity.selectedPack and reaches InterstitialAdManager. When the "howToShown" flag is
 * still "false", the manager gets a null pack and the app then navigates to the how-to fragment.
 * Otherwise it gets the pack itself.
 */
package app.home

import android.app.Activity
import android.content.SharedPreferences
import android.util.Log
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
 * Must be called with a holder that is currently bound, because items is indexed by its
 * layoutPosition.
 */
suspend fun bindPacks(homeadapter: HomeAdapter, holder: HomeAdapter.RecyclerHolder) {
    val maincatdao: StickerPacksDao =homeadapter.database.stickerPacksDao()
    val position = holder.layoutPosition
    val bean = homeadapter.items.get(position)
    var selectpacks=maincatdao.selectStickerPacksWithId(bean.cat_name)

    CoroutineScope(Dispatchers.Main).launch {
        // This skips the bind if the holder was rebound to another position while the query ran.
        if (holder.layoutPosition != position) return@launch
        val packadapter = TrendingPackAdapter(selectpacks,
            onPackClick = { pack ->
                Log.d("here", "cat adapter")
                val sharedPreferences: SharedPreferences =
                    homeadapter.context.getSharedPreferences(
                        "STICKERS_SPF",
                        AppCompatActivity.MODE_PRIVATE
                    )
                DashboardActivity.selectedPack = pack
                if (sharedPreferences.getString("howToShown", "false") == "false") {
                    // The cast throws ClassCastException if the adapter's context is not an
                    // Activity.
                    val act = homeadapter.context as Activity
                    // A null pack is passed here, and navigation to the how-to fragment follows
                    // right after the call.
                    InterstitialAdManager.maybeShowInterstitial(act, null)
                    homeadapter.navController.navigate(R.id.howTousetwoFragment, null, null)
                } else {
                    val act= homeadapter.context as Activity
                    // In this branch the pack is handed to the ad manager, and nothing else is
                    // opened here.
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

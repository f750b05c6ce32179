/*
 * Reads all categories from the parent adapter's database on the calling thread, then on the main
 * dispatcher wraps them in a CategoryListAdapter set on the holder's horizontal list. Tapping a
 * category may show an interstitial, then navigates to the category screen with the name and a
 * source marker.
 */
package app.home

import android.app.Activity
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.InterstitialAdManager
import com.fp.stickerbox.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CategoryLoader(
    private val parent: HomeAdapter,
    private val holder: HomeAdapter.RecyclerHolder
) {

    fun load() {
        val categories = parent.database.categoriesDao().getAllCategories()

        // RecyclerView must be changed on the UI thread, so the adapter is installed on
        // Dispatchers.Main.
        CoroutineScope(Dispatchers.Main).launch {

            val listAdapter =
                CategoryListAdapter(categories) {
                    Log.d("here", "cat adapter")
                    InterstitialAdManager.maybeShowInterstitial(parent.context as Activity, null)
                    val bundle = Bundle().apply {
                        putString("cat", it.catname)
                        putString("from", "cats")
                    }
                    parent.navController.navigate(
                        R.id.categoriesNewFragment,
                        bundle,
                        null
                    )
                }

            holder.binding.recyclerList.apply {
                layoutManager = LinearLayoutManager(
                    holder.itemView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                adapter = listAdapter
            }
        }
    }
}

/*
 * Loads one home row's packs by reading the cached packs for the row's category name from Room. It
 * then asks the view model to fetch that category from the server, passing the cached list so the
 * callback can compare counts.
 */
package app.stickers.home

import android.content.Context
import com.fp.stickerbox.data_class.new_design.HomeRecycleViewsModel
import com.fp.stickerbox.db.StickersDatabase

class HomeFetchStickerPacksTask(
    private val database: StickersDatabase,
    private val models: List<HomeRecycleViewsModel>,
    private val position: Int,
    private val forceFetchFromApi: Boolean,
    private val viewModel: HomeNewViewModel,
    private val context: Context
) {
    suspend operator fun invoke() {
        // position must be a valid index into models; an out-of-range value throws here, outside
        // the try.
        val packs = database.stickerPacksDao()
            .selectStickerPacksWithId(models[position].cat_name)
        // With a forced refresh and a non-empty cache, loading ends now, and stickersLoaded stops
        // the callback from clearing it a second time.
        if (forceFetchFromApi && packs.isNotEmpty()) {
            viewModel.loadingLiveData.postValue(false)
            viewModel.stickersLoaded = true
        }
        try {
            val categoryId =
                database.categoriesDao().getCategoryId(models[position].cat_name).id.toString()
            viewModel.fetchStickerPacksForCategory(
                database, context, categoryId, packs, forceFetchFromApi
            )
        } catch (e: Exception) {
            // A failed category lookup only skips the remote refresh
        }
        if (!viewModel.isNetworkAvailable(context) && packs.isNullOrEmpty() && position == 1)
            viewModel.initialLoad = false
    }
}

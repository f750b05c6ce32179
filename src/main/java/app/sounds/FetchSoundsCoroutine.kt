package app.sounds

import android.content.Context
import com.fp.stickerbox.prank.db.PrankDatabase

/** Loads the sounds for a category (none: every server sound, rank 1 first) from Room; reports a no-internet error when nothing is cached and there is no connection. */
suspend fun fetchSounds(viewModel: SoundsViewModel, database: PrankDatabase, categoryId: Int?, context: Context) {
    val value = if (categoryId == null) database.soundsDao().getRankedSounds() else database.soundsDao().selectSoundsWithId(categoryId)
    viewModel.sounds = value
    // A cached list is shown at once and ends loading; a later network result may replace it.
    if (viewModel.sounds.isNotEmpty()) {
        viewModel.soundsLiveData.postValue(viewModel.sounds)
        viewModel.loadingLiveData.postValue(false)
    }
    // With cached data, no error is posted even when offline.
    if (!viewModel.isNetworkAvailable(context) && viewModel.sounds.isEmpty()) {
        // Nothing cached locally and no connectivity to fetch from the API.
        viewModel.errorLiveData.postValue("No internet!")
    }
}

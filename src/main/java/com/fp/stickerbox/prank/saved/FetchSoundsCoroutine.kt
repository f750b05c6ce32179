package com.fp.stickerbox.prank.saved

import com.fp.stickerbox.prank.db.PrankDatabase
import saved.SavedViewModel

/** Loads the favourite sounds from Room; an empty list shows the empty state instead. */
suspend fun fetchSounds(viewModel: SavedViewModel, database: PrankDatabase) {
    val favourites = database.soundsDao().getFavoriteSounds()
    viewModel.state.postValue(favourites)
    if (favourites.isEmpty()) {
        viewModel.setEvent.postValue("No favourite sounds yet.")
    } else {
        viewModel.isLoading.postValue(false)
    }
}

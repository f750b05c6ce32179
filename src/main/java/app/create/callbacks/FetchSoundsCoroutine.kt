/*
 * Reads created sounds from the database into the view model; a non-empty list is posted and
 * loading is turned off, while an empty one posts a message instead.
 */
package app.create.callbacks

import com.fp.stickerbox.prank.db.PrankDatabase

class FetchSoundsCoroutine(
    val viewModel: SoundsViewModel,
    val database: PrankDatabase
) {
    suspend operator fun invoke() {
        val soundsDao = database.soundsDao()
        viewModel.soundItems = soundsDao.getCreatedSounds()

        if (viewModel.soundItems.isNotEmpty()) {
            viewModel.soundsData.postValue(viewModel.soundItems)
            viewModel.loadingData.postValue(false)
        }

        if (viewModel.soundItems.isEmpty()) {
            viewModel.messageData.postValue("No sounds created yet.")
        }
    }
}

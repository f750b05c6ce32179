/*
 * Loads the stored categories into the view model, posting them and clearing the loading flag when
 * any exist.
 */
package app.emoji.support

import android.content.Context
import com.fp.stickerbox.prank.db.PrankDatabase

suspend fun fetchCategoriesJob(viewModel: EmojiViewModel, database: PrankDatabase, context: Context) {

    // Load the categories stored in the database
    val categoriesFromDb = database.emojiImageDao().getAllCategories()
    viewModel.categoryList = categoriesFromDb
    if (viewModel.categoryList.isNotEmpty()) {
        viewModel.categoriesData.postValue(viewModel.categoryList)
        viewModel.loading.postValue(false)
    }

    // The message appears only when offline with nothing stored.
    if (!viewModel.isNetworkAvailable(context) && viewModel.categoryList.isEmpty()) {
        viewModel.errorMessage.postValue("No internet!")
    }
}

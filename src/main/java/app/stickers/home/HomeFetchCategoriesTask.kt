/*
 * Loads the cached categories from Room into the view model and posts them if there are any;
 * offline with an empty cache, it posts a no-internet error.
 */
package app.stickers.home

import android.content.Context
import com.fp.stickerbox.db.StickersDatabase

class HomeFetchCategoriesTask(
    private val viewModel: HomeNewViewModel,
    private val database: StickersDatabase,
    private val context: Context
) {
    suspend operator fun invoke() {
        val cats = database.categoriesDao().getAllCategories()
        // Stored first, because the categories callback checks this field before posting errors.
        viewModel.categories = cats
        if (viewModel.categories.isNotEmpty())
            viewModel.categoriesLiveData.postValue(viewModel.categories)
        if (!viewModel.isNetworkAvailable(context) && viewModel.categories.isNullOrEmpty())
            viewModel.errorLiveData.postValue("No internet!")
    }
}

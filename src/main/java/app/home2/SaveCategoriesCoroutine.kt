/*
 * Wraps a category list in a suspend function object, and invoking it inserts the whole list
 * through the database's categories DAO.
 */
package app.home2

import com.fp.stickerbox.prank.api.response.CategoriesResponseItem
import com.fp.stickerbox.prank.db.PrankDatabase

import kotlinx.coroutines.CoroutineScope

// Coroutine block that stores the fetched categories in the database
class SaveCategoriesCoroutine(
    private val prankDatabase: PrankDatabase,
    private val categories: List<CategoriesResponseItem>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        prankDatabase.categoriesDao()
            .insertAllCategories(categories)
    }
}

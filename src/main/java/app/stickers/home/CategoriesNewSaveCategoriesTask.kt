/*
 * Stores the given categories in Room through the categories DAO when invoked, suspending on the
 * caller's coroutine.
 */
package app.stickers.home

import com.fp.stickerbox.data_class.new_design.categories.CategoriesResponseItem
import com.fp.stickerbox.db.StickersDatabase

class CategoriesNewSaveCategoriesTask(
    private val database: StickersDatabase,
    private val categories: List<CategoriesResponseItem>
) {
    suspend operator fun invoke() {
        database.categoriesDao().insertAllCategories(categories)
    }
}

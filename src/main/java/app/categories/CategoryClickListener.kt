/*
 * Forwards a row click to the adapter's onCategoryClick with the item and the position fixed when
 * the row was bound.
 */
package app.categories

import android.view.View
import com.fp.stickerbox.prank.api.response.CategoriesResponseItem

class CategoryClickListener(private val adapter: CategoriesAdapter, private val category: CategoriesResponseItem, private val position: Int) : View.OnClickListener{
    override fun onClick(v: View) {
        adapter.onCategoryClick(category, position)
    }
}

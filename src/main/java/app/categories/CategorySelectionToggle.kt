/*
 * Toggles a category's selection when a list item is clicked. It flips the flag in the fragment's
 * list, refreshes only that adapter row, and adds or removes the category name in the fragment's
 * selected collection to match.
 */
package app.categories

import com.fp.stickerbox.prank.api.response.CategoriesResponseItem
import com.fp.stickerbox.prank.choosecats.ChooseCategoriesFragment

class CategorySelectionToggle(
    val fragment: ChooseCategoriesFragment
) : Function2<CategoriesResponseItem, Int, Unit> {
    override fun invoke(category: CategoriesResponseItem, position: Int) {
        fragment.catList[position].isSelected = !fragment.catList[position].isSelected
        fragment.categoriesAdapter.categories = fragment.catList
        fragment.categoriesAdapter.notifyItemChanged(position)
        if (fragment.catList[position].isSelected)
            // categoryName must be non-null here, or the !! throws.
            fragment.selectedCategories.add(fragment.catList[position].categoryName!!)
        else fragment.selectedCategories.remove(fragment.catList[position].categoryName!!)
    }
}

/*
 * Sorts categories whose names are in the fragment's selectedCatNames first: the operands are
 * swapped in compareValues, so a selected item against an unselected one gives -1, and two items
 * in the same state compare equal.
 */
package app.home2

import com.fp.stickerbox.prank.api.response.CategoriesResponseItem
import com.fp.stickerbox.prank.home.HomeFragment

class SelectedFirstComparator(val fragment: HomeFragment) :
    Comparator<CategoriesResponseItem> {
    override fun compare(
        o1: CategoriesResponseItem,
        o2: CategoriesResponseItem
    ): Int {
        val o2Selected = fragment.selectedCatNames.contains(o2.categoryName)
        val o1Selected = fragment.selectedCatNames.contains(o1.categoryName)
        return compareValues(o2Selected, o1Selected)
    }
}

/*
 * Reacts to a category tap: it may show an interstitial, makes the tapped item the only selected
 * entry in catList, refreshes the top adapter, scrolls to the item and fetches that category's
 * sticker packs.
 */
package app.telvidex

import app.ads.InterstitialAdManager
import com.fp.stickerbox.data_class.new_design.categories.CategoriesResponseItem
import com.fp.stickerbox.ui.stickers_ui.fragments.CategoriesNewFragment

class CategorySelectAction(val fragment: CategoriesNewFragment) : (CategoriesResponseItem) -> Unit {
    override fun invoke(item: CategoriesResponseItem) {
        InterstitialAdManager.maybeShowInterstitial(fragment.requireActivity(), null)
        fragment.catList.forEach { it.isSelected = false }
        // indexOf compares with equals; if item is not in catList it returns -1 and the next line
        // throws.
        val index = fragment.catList.indexOf(item)
        fragment.catList[index].isSelected = true
        fragment.topCategoriesAdapter.let {
            it.categories = fragment.catList
            it.notifyDataSetChanged()
        }
        fragment.category = item.catname
        fragment.binding!!.secondaryList.scrollToPosition(index)
        fragment.getViewModel().fetchStickerPacks(fragment.database, fragment.requireContext(), item.catname)
    }
}

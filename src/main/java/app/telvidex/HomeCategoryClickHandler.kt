/*
 * Routes a tap on a home-screen row to the categories screen, passing a category name and where
 * the tap came from.
 */
package app.telvidex

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.fp.stickerbox.R
import com.fp.stickerbox.data_class.new_design.HomeRecycleViewsModel
import com.fp.stickerbox.ui.stickers_ui.activities.DashboardActivity
import com.fp.stickerbox.ui.stickers_ui.fragments.HomeNewFragment

class HomeCategoryClickHandler(private val fragment: HomeNewFragment) : (HomeRecycleViewsModel) -> Unit {
    override fun invoke(item: HomeRecycleViewsModel) {
        // The row's cat_name is stored before any branch, so it is recorded even when navigation
        // is skipped.
        DashboardActivity.cachedDate = item.cat_name
        // The "Categories" row with d_type 10 opens the first loaded category with from=cats, and
        // does nothing if catList is empty. Any other row opens its own name with from=seeMore.
        if (item.cat_name == "Categories" && item.d_type == 10) {
            if (fragment.catList.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putString("cat", fragment.catList[0].catname)
                bundle.putString("from", "cats")
                try {
                    NavHostFragment.findNavController(fragment).navigate(R.id.categoriesNewFragment, bundle, null)
                } catch (_: Exception) {
                }
            }
        } else {
            val bundle = Bundle()
            bundle.putString("cat", item.cat_name)
            bundle.putString("from", "seeMore")
            try {
                NavHostFragment.findNavController(fragment).navigate(R.id.categoriesNewFragment, bundle, null)
            } catch (_: Exception) {
            }
        }
    }
}

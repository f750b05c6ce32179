/*
 * Routes a click to one of five handlers chosen by an integer code fixed at construction: a home
 * item, a legacy sticker pack, a category, a weekly-purchase dialog, or a splash dialog. Codes 0
 * to 2 only forward the payload to the target's own click method; code 3 and every other value act
 * on dialogs directly.
 */
package app.home

import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.billing.BillingManager
import app.home.CategoryListAdapter
import com.fp.stickerbox.data_class.new_design.HomeRecycleViewsModel
import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.fp.stickerbox.prank.api.response.Category
import com.fp.stickerbox.prank.home.HomeFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.SplashFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * `action` picks the branch. The types of `target` and `payload` are fixed per branch, and a
 * mismatch throws ClassCastException. The constructor takes action first, unlike
 * MultiClickListener2.
 */
class ItemClickListener(
    private val action: Int,
    private val target: Any,
    private val payload: Any) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (action) {
            0 -> {
                val homeAdapter = target as HomeAdapter
                val model = payload as HomeRecycleViewsModel
                homeAdapter.onItemClick(model)
            }
            1 -> {
                val legacyStickerPackAdapter = target as LegacyStickerPackAdapter
                val pack = payload as Pack
                legacyStickerPackAdapter.listener(pack)
            }
            2 -> {
                val categoryListAdapter = target as CategoryListAdapter
                val category = payload as com.fp.stickerbox.data_class.new_design.categories.CategoriesResponseItem
                categoryListAdapter.onCategoryClick(category)
            }
            3 -> {
                val dialog = target as Dialog
                val fragment = payload as HomeFragment
                // When the weekly product details are absent, the dialog stays open and the click
                // does nothing.
                if (BillingManager.detailsNewWeekly != null) {
                    dialog.dismiss()
                    BillingManager.launchPurchaseFlow(
                        fragment.requireActivity(),
                        BillingManager.detailsNewWeekly!!
                    )
                }

            }

            else -> {
                // Any code other than 0 to 3 lands here. The delayed navigation is launched on
                // Dispatchers.IO and returns at once, so startSplashFlow runs without waiting for
                // it, and the dialog is dismissed last.
                val fragment = target as SplashFragment
                val dialog = payload as AlertDialog
                CoroutineScope(Dispatchers.IO).launch(
                    block =
                    SplashFragment
                        .DelayedNavigationCoroutine(fragment),
                )
                fragment.startSplashFlow()
                dialog.dismiss()
            }

        }
    }

}

/*
 * Handles state values for five screens and one activity, picked by the integer given at
 * construction: 0 create, 1 top ranked, 2 billing activity, 3 categories, 4 new home, and any
 * other value my stickers. The owner is typed Any because one branch casts it to an activity
 * rather than a fragment. Most branches only switch views between the shimmer, no-connection and
 * list states. The new-home branch instead stores the category list and starts one IO coroutine
 * per regular category row; ad and premium rows load nothing, and when the last row is one of
 * those, that branch itself ends the initial loading state.
 */
package app.create.callbacks

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.stickers.home.HomeFetchStickerPacksTask
import com.fp.stickerbox.prank.create.CreateFragment
import com.fp.stickerbox.prank.toprank.TopRankedFragment
import com.fp.stickerbox.prank.utils.Extensions
import com.fp.stickerbox.subscription.BillingActivity
import com.fp.stickerbox.ui.stickers_ui.fragments.CategoriesNewFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.HomeNewFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.MyStickersFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

// flag selects which owner this observer was registered for
class FragmentStateObserver(val parent: Any, val flag: Int) : Observer<Any?> {

    /**
     * A wrong owner or value type for the flag throws ClassCastException, and the binding must
     * exist wherever !! is used.
     */
    override fun onChanged(value: Any?) {
        when(flag){
            0 -> {
                val createFragment = parent as CreateFragment
                val isLinearContainer = value as Boolean
                // Only false schedules CreateFragmentCoroutine, which swaps to the refresh layout
                // after a short delay; true does nothing here.
                if (!isLinearContainer) {
                    createFragment.viewLifecycleOwner.lifecycleScope.launch { CreateFragmentCoroutine(createFragment) }
                }
            }
            1 -> {
                val fragment = parent as TopRankedFragment
                // The cast only checks that the value is a String; its text is not shown.
                value as String
                // Shows the no-connection view, hides the shimmer and the list, and stops the
                // spinner.
                Extensions.visible(fragment.binding!!.noConnectionLayout)
                Extensions.invisible(fragment.binding!!.shimmerRecyclerView)
                Extensions.invisible(fragment.binding!!.swipeRefreshLayout)
                fragment.binding!!.swipeRefreshLayout.isRefreshing = false
            }
            2 -> {
                val activity = parent as BillingActivity
                val isFinish = value as Boolean
                // False leaves the activity open.
                if (isFinish) {
                    activity.finish()
                }
            }
            3 -> {
                val fragment = parent as CategoriesNewFragment
                value as String
                // Same view switch as the top-ranked branch, but this branch does not reset the
                // spinner.
                fragment.binding!!.noConnectionLayout.visibility = View.VISIBLE
                fragment.binding!!.shimmerRecyclerView.visibility = View.INVISIBLE
                fragment.binding!!.swipeRefreshLayout.visibility = View.INVISIBLE
            }
            4 -> {
                val homeNewFragment = parent as HomeNewFragment
                // The generic cast is unchecked; only the List type is verified at runtime.
                val localCatList = value as MutableList<com.fp.stickerbox.data_class.new_design.categories.CategoriesResponseItem>

                // The fragment keeps this same list object, not a copy.
                homeNewFragment.catList = localCatList

                val recyclerViewInstance = homeNewFragment.viewModel

                val db = homeNewFragment.database

                val context = homeNewFragment.requireContext()

                // The size is read once as the loop bound, and the loop starts at 1, so row 0 is
                // never loaded here. With 5 rows, i runs from 1 to 4 and only i = 4 is the last
                // index. With one row or none, nothing runs.
                val moreVal = homeNewFragment.recyclerViews.size

                for (i in 1 until moreVal) {
                    // This recomputes the size on every pass instead of reusing moreVal.
                    val isLastIndex = i == homeNewFragment.recyclerViews.size - 1
                    // Any name containing "Admob" is skipped, but "premium" must match exactly.
                    if (!homeNewFragment.recyclerViews[i].cat_name.contains("Admob") && homeNewFragment.recyclerViews[i].cat_name != "premium") {
                        // Load the packs of a regular category
                        recyclerViewInstance.viewModelScope
                            .launch(Dispatchers.IO) {
                                // Each category loads in its own coroutine on the IO dispatcher, so loads can
                                // finish in any order.
                                HomeFetchStickerPacksTask(
                                    db,
                                    homeNewFragment.recyclerViews,
                                    i,
                                    isLastIndex,
                                    recyclerViewInstance,
                                    context
                                )()
                            }
                    } else {
                        // Ad and premium slots load nothing; on the last one, finish the loading state
                        if (isLastIndex && recyclerViewInstance.initialLoad) {
                            // postValue delivers the false value later on the main thread, whereas
                            // stickersLoaded is set at once. The loading state ends here only when
                            // the last row is an ad or premium row during the initial load.
                            recyclerViewInstance.loadingData.postValue(false)
                            recyclerViewInstance.stickersLoaded = true
                        }
                    }

                }
            }
            else -> {
                // Reached for any flag outside 0 to 4. It shows the same shimmer-or-list switch as
                // the categories branch of FragmentResultObserver.
                val myStickersFragment = parent as MyStickersFragment
                val fetchedResponse = value as Boolean
                if (fetchedResponse) {
                    myStickersFragment.binding!!.shimmerRecyclerView.visibility = View.VISIBLE
                    myStickersFragment.binding!!.noConnectionLayout.visibility = View.INVISIBLE
                    myStickersFragment.binding!!.swipeRefreshLayout.visibility = View.INVISIBLE
                } else {
                    myStickersFragment.binding!!.shimmerRecyclerView.visibility = View.INVISIBLE
                    myStickersFragment.binding!!.noConnectionLayout.visibility = View.INVISIBLE
                    myStickersFragment.binding!!.swipeRefreshLayout.visibility = View.VISIBLE
                    myStickersFragment.binding!!.swipeRefreshLayout.isRefreshing = false
                }
            }
        }
    }
}

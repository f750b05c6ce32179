/*
 * The fragment is cast to the screen type that kind expects, and the value is cast to that
 * screen's data type. Branches refresh adapters, switch loading, list and no-connection layouts,
 * post MentionEvent on the EventBus and show ads. Some branches also write static fields on
 * MainActivity and CreateFragment. A kind that does not match its fragment, or a value of the
 * wrong type, throws ClassCastException at the cast. Any kind outside 0–7 takes the
 * MyStickersFragment branch.
 */
package app.categories

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdConfig
import app.ads.BannerAdManager
import app.ads.NativeAdManager
import app.telvidex.HomeCategoryClickHandler
import app.telvidex.HomeLoadingHideCoroutine
import app.home.HomeAdapter
import app.home2.SelectedFirstComparator
import app.images.ImagesFragment
import utils.DebugLog
import com.fp.stickerbox.prank.MainActivity
import com.fp.stickerbox.prank.api.response.CategoriesResponseItem
import com.fp.stickerbox.prank.api.response.SoundsResponseItem
import com.fp.stickerbox.prank.choosecats.ChooseCategoriesFragment
import com.fp.stickerbox.prank.create.CreateFragment
import com.fp.stickerbox.prank.home.HomeFragment
import com.fp.stickerbox.prank.saved.SavedFragment
import com.fp.stickerbox.prank.soundsscreen.SoundsFragment
import com.fp.stickerbox.prank.utils.Extensions
import com.fp.stickerbox.ui.stickers_ui.activities.DashboardActivity
import com.fp.stickerbox.ui.stickers_ui.fragments.CategoriesNewFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.HomeNewFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.MyStickersFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Shared LiveData observer; [kind] selects which fragment it updates.
 */
class FragmentUpdateObserver(
    val fragment: Fragment,
    val kind: Int
) : Observer<Any?> {
    /**
     * The list casts are unchecked: only List itself is checked at runtime, so wrong element types
     * fail later, when items are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            // kind 0: false means loading finished. The reveal runs in the view lifecycle scope,
            // so it is cancelled when the view is destroyed.
            0 -> {
                val frag = fragment as ChooseCategoriesFragment
                value as Boolean
                if (!value) {
                    frag.viewLifecycleOwner.lifecycleScope.launch{
                        ChooseCategoriesLoadingCoroutine(frag)
                    }
                }
            }
            1 -> {
                val frag = fragment as CreateFragment
                value as List<SoundsResponseItem>
                // kind 1: the playing flag and sound list go into MainActivity's static fields, so
                // other code sees them. fragmentCount records how many sounds arrived.
                MainActivity.isPlaying = true
                frag.sounds = value
                MainActivity.soundList = frag.sounds
                frag.soundsAdapter.sounds = frag.sounds
                frag.soundsAdapter.notifyDataSetChanged()
                CreateFragment.fragmentCount = frag.sounds.size
                // The mention event needs a non-empty list and promo displays enabled. The banner
                // needs only a non-empty list, and the view binding must still exist.
                if (frag.sounds.isNotEmpty() && AdConfig.maxPromoDisplays != 0)
                    EventBus.getDefault().post(MainActivity.MentionEvent(true))
                if(frag.sounds.isNotEmpty()) BannerAdManager.showAd(AdConfig.appOpenPosition, frag.requireContext(), frag.binding!!.frameContainer, false)
            }
            2 -> {
                val frag = fragment as HomeFragment
                value as List<CategoriesResponseItem>
                frag.catList = value
                // kind 2: the list is re-sorted only when the user has selected names. The adapter
                // then gets either the sorted copy or the list as received.
                if (frag.selectedCatNames.isNotEmpty()) {
                    frag.catList = frag.catList.sortedWith(SelectedFirstComparator(frag))
                }
                frag.categoriesAdapter.categories = frag.catList
                frag.categoriesAdapter.notifyDataSetChanged()
                // An empty list posts nothing. Otherwise the event's flag is true only when promo
                // displays are enabled.
                if (value.isNotEmpty()) {
                    if (AdConfig.maxPromoDisplays != 0)
                        EventBus.getDefault().post(MainActivity.MentionEvent(true))
                    else EventBus.getDefault().post(MainActivity.MentionEvent(false))
                }
            }
            3 -> {
                val frag = fragment as SavedFragment
                value as String
                // kind 3: the string itself is never read. Any emission is treated as a failure:
                // it shows the no-connection layout and hides the list and shimmer.
                EventBus.getDefault().post(MainActivity.MentionEvent(false))
                with(Extensions) {
                    frag.binding!!.noConnectionLayout.visible()
                    frag.binding!!.shimmerRecyclerView.invisible()
                    frag.binding!!.swipeRefreshLayout.invisible()
                }
                frag.binding!!.swipeRefreshLayout.isRefreshing = false
            }
            4 -> {
                // kind 4: the value is neither cast nor read, so any emission shows the
                // no-connection state.
                val frag = fragment as SoundsFragment
                with(Extensions) {
                    frag.binding!!.noConnectionLayout.visible()
                    frag.binding!!.shimmerRecyclerView.invisible()
                    frag.binding!!.swipeRefreshLayout.invisible()
                }
                frag.binding!!.swipeRefreshLayout.isRefreshing = false
            }
            5 -> {
                val frag = fragment as ImagesFragment
                value as List<Int>
                DebugLog.log("images list: "+value)
                // kind 5: the list is copied into a mutable list for the adapter's images holder.
                // Nothing happens while the adapter is null.
                frag.imagesAdapter?.let { it.images.setImages(value.toMutableList()) }
            }
            6 -> {
                val frag = fragment as CategoriesNewFragment
                // kind 6: the fully qualified type keeps this apart from the imported
                // CategoriesResponseItem of the other package.
                value as List<com.fp.stickerbox.data_class.new_design.categories.CategoriesResponseItem>
                frag.catList = value
                // Sticker packs are fetched for frag.category whatever the source. Only source
                // "cats" marks and scrolls to the matching category.
                frag.getViewModel().fetchStickerPacks(frag.database,frag.requireContext(),frag.category)
                if (frag.source == "cats") {
                    for (item in value) {
                        if (item.catname == frag.category) {
                            // catList was just set to value, so an index taken from value points
                            // to the same element in catList.
                            val position = value.indexOf(item)
                            frag.catList[position].isSelected = true
                            frag.topCategoriesAdapter.categories = frag.catList
                            frag.topCategoriesAdapter.notifyDataSetChanged()
                            frag.binding!!.secondaryList.scrollToPosition(position)
                        }
                    }
                } else {
                    frag.topCategoriesAdapter.categories = frag.catList
                    frag.topCategoriesAdapter.notifyDataSetChanged()
                }
            }
            7 -> {
                val frag = fragment as HomeNewFragment
                value as Boolean
                // kind 7: on false, each ad slot is filled only when its config value is non-zero,
                // and that value is passed as the ad position.
                if (!value) {
                    if(AdConfig.nativeEnabled != 0) BannerAdManager.showAd(AdConfig.nativeEnabled, frag.requireContext(), frag.binding!!.bannerContainer, false)
                    if(AdConfig.adLoadCount != 0) {
                        frag.binding!!.bannerContainer.visibility = View.VISIBLE
                        NativeAdManager.showNativeAd(AdConfig.adLoadCount, frag.requireContext(), frag.binding!!.bannerContainer, false)
                    }
                    frag.homeRecyclerViewsAdapter = HomeAdapter(frag.recyclerViews,frag.database,frag.requireContext(),frag.requireActivity(),frag.findNavController(),HomeCategoryClickHandler(frag))
                    val recyclerList = frag.binding!!.recyclerList
                    // If attaching the layout manager or adapter throws, the fragment starts
                    // DashboardActivity with a fade and finishes the current activity. The hide
                    // coroutine below is still launched.
                    try {
                        recyclerList.layoutManager = LinearLayoutManager(frag.requireContext())
                        recyclerList.adapter = frag.homeRecyclerViewsAdapter
                    } catch (e: Exception) {
                        frag.startActivity(Intent(frag.requireActivity(), DashboardActivity::class.java))
                        frag.requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                        frag.requireActivity().finish()
                    }
                    frag.viewLifecycleOwner.lifecycleScope.launch{HomeLoadingHideCoroutine(frag).run()}
                }
            }
            else -> {
                // Fallback for every other kind: the value must still be a String, though it is
                // not read, and the no-connection layout is shown.
                val frag = fragment as MyStickersFragment
                value as String
                frag.binding!!.run {
                    noConnectionLayout.visibility = View.VISIBLE
                    shimmerRecyclerView.visibility = View.INVISIBLE
                    swipeRefreshLayout.visibility = View.INVISIBLE
                }
            }
        }
    }
}

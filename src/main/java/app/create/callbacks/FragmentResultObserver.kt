/*
 * Routes each LiveData value to one of six screens, chosen by the integer given at construction: 0
 * create, 1 emoji merge, 2 home, 3 saved sounds, 4 categories, and any other value my stickers.
 * Each branch casts both the fragment and the value to the types it expects, so a fragment of the
 * wrong type throws ClassCastException on the first emission. The branches hand new lists to
 * adapters and redraw them, toggle views through the fragment's binding, and in some cases show a
 * banner or post a MentionEvent on the default EventBus.
 */
package app.create.callbacks

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ads.AdConfig
import app.ads.BannerAdManager
import app.home2.HomeRefreshCoroutine
import com.fp.stickerbox.prank.MainActivity
import com.fp.stickerbox.prank.create.CreateFragment
import com.fp.stickerbox.prank.emojimerge.EmojiMerge
import com.fp.stickerbox.prank.home.HomeFragment
import com.fp.stickerbox.prank.saved.SavedFragment
import com.fp.stickerbox.prank.utils.Extensions
import com.fp.stickerbox.ui.stickers_ui.fragments.CategoriesNewFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.MyStickersFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

// flag selects which fragment this observer was registered for
class FragmentResultObserver(val fragment: Fragment, val flag: Int) : Observer<Any?> {
    /**
     * Every branch except 2 dereferences the binding with !!, so the fragment's view must still
     * exist when a value arrives.
     */
    override fun onChanged(value: Any?) {
        when(flag) {
            0 -> {
                val createFragment = fragment as CreateFragment
                // The cast only checks that the value is a String; its text is never used.
                value as String
                EventBus.getDefault().post(MainActivity.MentionEvent(false))
                Extensions.visible(createFragment.binding!!.linearContainer)
                Extensions.invisible(createFragment.binding!!.shimmerLayout)
                Extensions.invisible(createFragment.binding!!.refreshLayout)
                createFragment.binding!!.refreshLayout.isRefreshing = false
            }
            1 -> {
                val emojiMergeFragment = fragment as EmojiMerge
                // Because of erasure, this cast only checks that the value is a List, not what its
                // elements are.
                val emojiList = value as List<Nothing>

                emojiMergeFragment.emojiAdapter.emojis = emojiList
                // The adapter's list is replaced as a whole, so the full list is redrawn.
                emojiMergeFragment.emojiAdapter.notifyDataSetChanged()
                emojiMergeFragment.binding!!.progressBar.visibility = View.GONE
            }
            2 -> {
                val fragment = fragment as HomeFragment
                val isRefreshLoadMore = value as Boolean
                // Only a false value starts a refresh; it runs in the view lifecycle scope, so it
                // is cancelled along with the fragment's view.
                if (!isRefreshLoadMore)
                    fragment.viewLifecycleOwner.lifecycleScope.launch { HomeRefreshCoroutine(fragment).run() }
            }
            3 -> {
                val savedFragment = fragment as SavedFragment
                val sounds = value as List<Nothing>
                savedFragment.sounds = sounds
                // The same list is also stored in the shared MainActivity.soundList, where other
                // code can read it.
                MainActivity.soundList = sounds
                savedFragment.soundsAdapter.sounds = sounds
                savedFragment.soundsAdapter.notifyDataSetChanged()

                // An empty list updates the adapter but shows no banner and posts no MentionEvent.
                if(sounds.isNotEmpty()){
                    BannerAdManager.showAd(AdConfig.adsClickedToday, savedFragment.requireContext(), savedFragment.binding!!.bannerContainer, false)

                    // Posts MentionEvent(true) when maxPromoDisplays is nonzero, for example 3,
                    // and MentionEvent(false) when it is 0.
                    if(AdConfig.maxPromoDisplays != 0)
                        EventBus.getDefault().post(MainActivity.MentionEvent(true))
                    else EventBus.getDefault().post(MainActivity.MentionEvent(false))
                }
            }
            4 -> {
                val fragment = fragment as CategoriesNewFragment
                val isLoaded = value as Boolean
                // True shows the shimmer placeholder. False shows the list and stops its spinner.
                // The no-connection view is hidden in both cases.
                if (isLoaded) {
                    fragment.binding!!.shimmerRecyclerView.visibility = View.VISIBLE
                    fragment.binding!!.noConnectionLayout.visibility = View.INVISIBLE
                    fragment.binding!!.swipeRefreshLayout.visibility = View.INVISIBLE
                } else {
                    fragment.binding!!.shimmerRecyclerView.visibility = View.INVISIBLE
                    fragment.binding!!.noConnectionLayout.visibility = View.INVISIBLE
                    fragment.binding!!.swipeRefreshLayout.visibility = View.VISIBLE
                    fragment.binding!!.swipeRefreshLayout.isRefreshing = false
                }
            }
            else -> {
                // Reached for any flag outside 0 to 4; for example, 7 lands here.
                val createFragment = fragment as MyStickersFragment
                val packList = value as List<Nothing>
                createFragment.packs = packList
                createFragment.fitnessPackAdapter.packs = packList
                createFragment.fitnessPackAdapter.notifyDataSetChanged()
                // An empty list hides the list and shows the no-stickers message. Otherwise a
                // banner is loaded into frameContainer.
                if (packList.isEmpty()) {
                    createFragment.binding!!.swipeRefreshLayout.visibility = View.INVISIBLE
                    createFragment.binding!!.noStickersTV.visibility = View.VISIBLE
                }else{
                    BannerAdManager.showAd(AdConfig.interstitialRetryEnabled, createFragment.requireContext(), createFragment.binding!!.frameContainer, false)
                }
                // The spinner is stopped whether or not the list is empty.
                createFragment.binding!!.swipeRefreshLayout.isRefreshing = false
            }
        }
    }
}

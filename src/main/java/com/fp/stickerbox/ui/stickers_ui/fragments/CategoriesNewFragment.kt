/*
 * Shows a screen with a horizontal list of categories and a two-row horizontal grid of sticker
 * packs, loaded through a shared view model. onCreateView binds the layout and calls setupViews,
 * which reads the arguments, sets ad and list visibility, attaches the adapters and observers, and
 * then starts the fetch. The observers and click handlers receive this fragment, so they can reach
 * its fields. onPause sets a flag that onResume checks, and onResume runs setupViews again when
 * either list is still empty.
 */
package com.fp.stickerbox.ui.stickers_ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.data_class.new_design.categories.CategoriesResponseItem
import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.fp.stickerbox.db.StickersDatabase
import app.ads.AdConfig
import app.telvidex.CategorySelectAction
import app.telvidex.PackSelectAction
import app.billing.BillingManager
import app.categories.FragmentUpdateObserver
import app.create.callbacks.ActionDispatcher
import app.create.callbacks.FragmentResultObserver
import app.create.callbacks.FragmentStateObserver
import app.databinding.FeedListBinding
import app.emoji.support.CallbackDispatcher
import app.home.CategoryAdapter
import app.home.ClickDispatcher
import app.home.LegacyStickerPackAdapter
import app.stickers.home.CategoriesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CategoriesNewFragment : Fragment() {

    /**
     * Nullable so onDestroyView can drop the view; every `!!` use throws if the view is already
     * gone.
     */
    var binding: FeedListBinding? = null

    lateinit var topCategoriesAdapter: CategoryAdapter
    lateinit var fitnessPackAdapter: LegacyStickerPackAdapter

    val categoriesViewModel by viewModels<CategoriesViewModel>()

    lateinit var database: StickersDatabase

    var category = ""
    var source = ""
    var paused = false

    lateinit var catList: List<CategoriesResponseItem>
    lateinit var fitnessPackList: List<Pack>

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun getViewModel() = categoriesViewModel

    /**
     * Depends on `database`, which setupViews assigns before it calls this method.
     */
    fun fetchData() {
        categoriesViewModel.let { vm ->
            vm.fetchData(database, requireContext())
        }
    }

    fun setupViews() {
        // Arguments are read only while either field is empty, so later reruns keep the first
        // values; a missing "cat" or "from" key throws at `!!`.
        arguments?.apply {
            if (category == "" || source == "") {
                category = getString("cat")!!
                source = getString("from")!!
            }
        }

        // The first banner is hidden when the rewarded setting equals DEFAULT_STATE (0).
        if (AdConfig.rewardedEnabled == DEFAULT_STATE) binding!!.bannerContainer.visibility = View.GONE

        // Only one of the two slots is left visible here: a count of 2 keeps bannerContainer2, and
        // any other count keeps nativeFrameLayout.
        if (AdConfig.nativeAdCount == 2 ) {
            binding!!.nativeFrameLayout.visibility = View.GONE
        } else {
            binding!!.bannerContainer2.visibility = View.GONE
        }

        // When the billing flag is set, both slots are hidden, whatever the count check chose.
        if (BillingManager.isConnected) {
            binding!!.nativeFrameLayout.visibility = View.GONE
            binding!!.bannerContainer2.visibility = View.GONE
        }

        database = (requireContext().applicationContext as StickersApplication).stickersDatabase!!

        if (source.equals("seeMore")) {
            binding!!.topCategoriesRV.visibility = View.GONE
        } else {
            binding!!.topCategoriesRV.visibility = View.VISIBLE
        }

        // The loading placeholder starts visible, and the content and error layouts start hidden.
        // Each rerun resets them to this state.
        binding!!.shimmerRecyclerView.visibility = View.VISIBLE
        binding!!.noConnectionLayout.visibility = View.INVISIBLE
        binding!!.swipeRefreshLayout.visibility = View.INVISIBLE

        topCategoriesAdapter = CategoryAdapter(
            requireContext(),
            CategorySelectAction(this),
        )

        val categoryManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding!!.topCategoriesRV.apply {
            layoutManager = categoryManager
            adapter = topCategoriesAdapter
        }

        fitnessPackAdapter = LegacyStickerPackAdapter(
            PackSelectAction(this)
        )

        // Two rows that scroll sideways, so items fill column by column.
        val fitnessStickerManager = GridLayoutManager(requireContext(), 2, LinearLayoutManager.HORIZONTAL, false)
        binding!!.fitnessPackRV.apply {
            layoutManager = fitnessStickerManager
            adapter = fitnessPackAdapter
        }


        // setupViews can run more than once on the same view lifecycle, from onResume. Removing
        // the old observers first stops each LiveData from holding more and more observers and
        // sending duplicate callbacks.
        categoriesViewModel.categoriesLiveData.removeObservers(viewLifecycleOwner)
        categoriesViewModel.stickerPacksLiveData.removeObservers(viewLifecycleOwner)
        categoriesViewModel.loadingLiveData.removeObservers(viewLifecycleOwner)
        categoriesViewModel.errorMessageLiveData.removeObservers(viewLifecycleOwner)

        categoriesViewModel.categoriesLiveData.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 6), )
        categoriesViewModel.stickerPacksLiveData.observe(viewLifecycleOwner, CallbackDispatcher(this, 3), )

        categoriesViewModel.loadingLiveData.observe(viewLifecycleOwner, FragmentResultObserver(this, 4), )
        categoriesViewModel.errorMessageLiveData.observe(viewLifecycleOwner, FragmentStateObserver(this, 3), )

        fetchData()
        binding!!.btnTryAgain.setOnClickListener ( ClickDispatcher(this, 12) )
        binding!!.swipeRefreshLayout.setOnRefreshListener( ActionDispatcher(this, 5) )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_categories_new, container, false)
        binding = FeedListBinding.bind(root)
        setupViews()

        return binding!!.root
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }


    /**
     * Reacts only when a pause came first, so the first resume after creation does nothing.
     */
    override fun onResume() {
        super.onResume()
        if (paused) {
            paused = false
            // This scope is not tied to the fragment's lifecycle, so the block can run after the
            // view is destroyed. The catch covers that case.
            CoroutineScope(Dispatchers.Main).launch {
                delay(2000)
                try {
                    // With catList holding 5 items and fitnessPackList empty, the views are
                    // rebuilt. With catList empty, they are rebuilt no matter what the packs list
                    // holds. Reading either lateinit list before it has been assigned throws.
                    if (catList.isNotEmpty()){
                        if (fitnessPackList.isEmpty()){
                            setupViews()
                        }
                    }else{
                        setupViews()
                    }
                // lists not loaded yet or view already destroyed
                }catch (e:Exception){}
            }
        }

    }

    companion object {
        /**
         * The value that rewardedEnabled is compared against when deciding whether to hide the
         * first banner.
         */
        const val DEFAULT_STATE = 0
    }

}

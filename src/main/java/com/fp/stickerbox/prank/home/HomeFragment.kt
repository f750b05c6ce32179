/*
 * Builds the home screen's grid of categories and loads it through HomeViewModel. onCreateView
 * binds every child view by hand, throwing if any required id is missing. It then sets up the ad
 * slot, database, adapter and grid, and registers LiveData observers before the first fetch. The
 * observers, click handler and back-press callback are separate classes, each given this fragment.
 * Its public members (binding, catList, selectedCatNames, categoriesAdapter, fetchCategories and
 * openUrl) are therefore reachable from them. onResume writes the unlocked state of
 * MainActivity.currentCategory back to the database.
 */
package com.fp.stickerbox.prank.home

import app.ads.AdConfig
import app.ads.BannerAdManager
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.create.callbacks.FragmentResultObserver
import app.categories.FragmentUpdateObserver
import com.facebook.shimmer.ShimmerFrameLayout
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.prank.api.response.CategoriesResponseItem
import com.fp.stickerbox.prank.db.PrankDatabase
import com.fp.stickerbox.prank.utils.Extensions
import com.fp.stickerbox.prank.utils.SharedPreferencesHelper
import app.databinding.DialogReconnectBinding
import app.databinding.FragmentHomeBinding
import app.home2.CategoryAdapter
import app.home2.CategoryClickHandler
import homescreen.HomeBackPressCallback
import app.home2.HomeClickListener
import app.home2.HomeViewModel
import app.emoji.support.CallbackDispatcher
import com.fp.stickerbox.prank.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFragment : Fragment() {

    var binding: FragmentHomeBinding? = null
    private val viewModel: HomeViewModel by viewModels()
    lateinit var categoriesAdapter: CategoryAdapter
    private lateinit var database: PrankDatabase
    /**
     * Null until onCreateView runs, so catList throws on access before then.
     */
    private var categories: List<CategoriesResponseItem>? = null
    /**
     * Read once per view creation, so choices saved while this view exists are not seen until the
     * view is rebuilt.
     */
    private var savedStrings: List<String>? = null

    /** The categories as shown, selected ones first. */
    var catList: List<CategoriesResponseItem>
        get() = categories!!
        set(value) {
            categories = value
        }

    /** The names chosen on the choose-categories screen. */
    val selectedCatNames: List<String>
        get() = savedStrings!!

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout and bind its views

        val view = inflater.inflate(R.layout.fragment_home, container, false)

        // Returns Nothing, so it can stand on the right of each elvis. The message names the
        // missing view by its resource name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // The result is discarded; the lookup only asserts that the view exists.
        ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.banner_Ad_shimmer_view)
            ?: missingView(R.id.banner_Ad_shimmer_view)

        val frameContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.banner_container)
            ?: missingView(R.id.banner_container)

        val recyclerList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.categoriesRV)
            ?: missingView(R.id.categoriesRV)

        ViewBindings.findChildViewById<TextView>(view, R.id.loading_tv_)
            ?: missingView(R.id.loading_tv_)

        val noInternetLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.no_connection_layout)
            ?: missingView(R.id.no_connection_layout)

        val noInternetView = ViewBindings.findChildViewById<View>(view, R.id.noInternetView)
            ?: missingView(R.id.noInternetView)
        // Binds the included layout so its reconnect button can be reached as
        // innerPanel.reconnectButton.
        val innerPanel = DialogReconnectBinding.bind(noInternetView)

        val shimmerLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmer_recycler_view)
            ?: missingView(R.id.shimmer_recycler_view)

        val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeRefreshLayout)
            ?: missingView(R.id.swipeRefreshLayout)

        // Arguments must follow FragmentHomeBinding's constructor order. The root cast throws
        // ClassCastException if the layout root is not a ConstraintLayout.
        val binding = FragmentHomeBinding(
            view as ConstraintLayout,
            frameContainer,
            recyclerList,
            noInternetLayout,
            innerPanel,
            shimmerLayout,
            refreshLayout
        )

        // Qualified because the local val shadows the property of the same name.
        this@HomeFragment.binding = binding

        // An empty list lets catList be read before the first load finishes.
        categories = mutableListOf()

        savedStrings = SharedPreferencesHelper.getStringList(requireContext())

        // Show banner ad
        BannerAdManager.showAd(
            AdConfig.homeBanner,
            requireContext(),
            binding.frameContainer,
            false
        )

        // Get Prank Database instance
        database =
            (requireContext().applicationContext as StickersApplication).prankDatabase!!

        // This is the starting state while the first fetch runs: placeholder shown, error panel
        // and content hidden.
        Extensions.visible(binding.shimmerRecyclerView) // Show shimmer
        Extensions.invisible(binding.noConnectionLayout) // Hide no-connection layout
        Extensions.invisible(binding.swipeRefreshLayout) // Hide refresh layout

        categoriesAdapter = CategoryAdapter(
            requireContext(),
            CategoryClickHandler(this)
        )
        // Three columns, scrolling vertically, not reversed.
        binding.recyclerList.layoutManager = GridLayoutManager(
            requireContext(),
            3,
            RecyclerView.VERTICAL,
            false
        )
        binding.recyclerList.adapter = categoriesAdapter

        // Observe categories LiveData
        viewModel.categories.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 2))
        // The categories observer is registered before the fetch starts.
        fetchCategories()

        binding.innerPanel.reconnectButton.setOnClickListener(HomeClickListener(this, 0))

        // Pull-to-refresh goes through the same fetch path as the initial load.
        binding.swipeRefreshLayout.setOnRefreshListener { fetchCategories() }

        // Observe error and loading states
        viewModel.error.observe(viewLifecycleOwner, CallbackDispatcher(this, 1))
        viewModel.loading.observe(viewLifecycleOwner, FragmentResultObserver(this, 2))

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again with the next one.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            HomeBackPressCallback(this)
        )

        // POST_NOTIFICATIONS is a runtime permission only from API 33. The SDK check keeps older
        // devices from requesting it, and the request repeats on every view creation while it is
        // denied.
        val permission = Manifest.permission.POST_NOTIFICATIONS

        // First, check if the permission is already granted
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                requireActivity(),
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // If permission is not granted, request it
            ActivityCompat.requestPermissions(requireActivity(),arrayOf(permission), 1)
        }


        return binding.root

    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        val isAdPlaying = StickersApplication.isAdLoading
        // Clears the flag that openUrl sets before leaving the app.
        StickersApplication.skipNextForegroundAd = false
        // Back from a rewarded ad: the category it unlocked (EarnedRewardListener) stays unlocked.
        MainActivity.currentCategory?.takeIf { it.isUnlocked }?.let { category ->
            CoroutineScope(Dispatchers.IO).launch { database.categoriesDao().updateCategoryLockStatus(category) }
        }
    }

    /**
     * Shared by the first load and pull-to-refresh; requireContext throws if the fragment is
     * detached.
     */
    fun fetchCategories() {
        viewModel.fetchCategories(database, requireContext())
    }

    fun openUrl(url: String) {
        try {

            // Set before the activity checks, so it stays set even when no intent is launched.
            StickersApplication.skipNextForegroundAd = true

            // Launching external app via implicit intent to open URL
            if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {

                // NEW_TASK opens the link in the handling app's own task.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    // Starting a new task for external app launch
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK
                }

                // Failures such as no installed app handling the URL fall into the catch and are
                // dropped silently.
                startActivity(intent)
            }
        } catch (e: Exception) {
            // Exceptions while attempting to open the URL are ignored
        }

    }

}

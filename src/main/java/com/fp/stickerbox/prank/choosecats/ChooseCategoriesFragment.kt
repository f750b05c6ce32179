/*
 * Runs a first-launch screen where the user picks categories and then moves on to the home screen.
 * onCreate reads the "chooseCatShown" preference and navigates home at once if the screen was
 * already completed. onCreateView sets up the binding, a flexbox list backed by CategoriesAdapter,
 * and observers on the view model's categories, error and loading data, then asks the view model
 * to fetch categories. Reconnect and swipe-to-refresh fetch again. Skip only sets the flag, while
 * save also stores selectedCategories and requires at least one selection.
 */
package com.fp.stickerbox.prank.choosecats

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.categories.CategoriesAdapter
import app.categories.CategoriesBackCallback
import app.categories.CategoriesObserver
import app.categories.CategorySelectionToggle
import app.categories.FragmentUpdateObserver
import app.databinding.FeedScreenBinding
import app.home2.HomeViewModel
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.prank.api.response.CategoriesResponseItem
import com.fp.stickerbox.prank.db.PrankDatabase
import com.fp.stickerbox.prank.utils.Extensions
import com.fp.stickerbox.prank.utils.SharedPreferencesHelper
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class ChooseCategoriesFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the many binding!! calls are only valid
     * while the view exists.
     */
    var binding: FeedScreenBinding?= null
    private lateinit var database: PrankDatabase
    lateinit var categories : List<CategoriesResponseItem>
    lateinit var selectedCategories: ArrayList<String>
    lateinit var categoriesAdapter: CategoriesAdapter
    /**
     * A getter that returns the current categories list itself, not a copy.
     */
    val catList get() = categories

    companion object{
        const val DEFAULT_INDEX = 0
    }

    private val viewModel: HomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is stored as a string. A missing key reads as "false", and any other stored
        // value, not only "true", counts as shown.
        val sp = requireActivity().getSharedPreferences("FUNNY_PRANK_SPF", Context.MODE_PRIVATE)
        // Categories were already chosen once, so go straight to home
        if (sp.getString("chooseCatShown", "false") != "false") {
            findNavController().navigate(R.id.homeFragment, null, null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FeedScreenBinding
            .inflate(inflater, container, false)

        // Both lists are rebuilt on every view creation, so a selection is lost when the view is
        // recreated.
        categories = arrayListOf()
        selectedCategories = arrayListOf()

        // Throws if the application's prankDatabase is null.
        database =
            (requireContext().applicationContext as StickersApplication).prankDatabase!!

        // The shimmer placeholder starts visible, with the no-connection and content layouts
        // hidden.
        Extensions.visible(binding!!.shimmerRecyclerView)
        Extensions.invisible(binding!!.noConnectionLayout)
        Extensions.invisible(binding!!.swipeRefreshLayout)
        // The toggle flips the tapped category and keeps selectedCategories to the selected names.
        categoriesAdapter = CategoriesAdapter(requireContext(), CategorySelectionToggle(this))
        // Lays the category items out in centered rows.
        val layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
            alignItems = AlignItems.CENTER
            justifyContent = JustifyContent.CENTER
        }

        binding!!.categoriesRV.apply {
            this.layoutManager = layoutManager
            adapter = categoriesAdapter
        }

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed, not when the
        // fragment is.
        viewModel.categories.observe(viewLifecycleOwner, CategoriesObserver(this, 1))

        loadCategories()

        val sp = requireActivity().getSharedPreferences("FUNNY_PRANK_SPF", Context.MODE_PRIVATE)

        binding!!.noInternetView.reconnectButton.setOnClickListener {
            loadCategories()
        }

        binding!!.swipeRefreshLayout.setOnRefreshListener({
            loadCategories()
            // The spinner is cleared right after the fetch starts, without waiting for its result.
            binding!!.swipeRefreshLayout.isRefreshing = false
        })

        viewModel.error.observe(viewLifecycleOwner, CategoriesObserver(this, 0))
        viewModel.loading.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 0))

        // Tied to the view's lifecycle, so the back callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, CategoriesBackCallback(this, sp))

        binding!!.btnskip.setOnClickListener {
            // Skipping marks the screen as shown but saves no categories.
            sp.edit().putString("chooseCatShown", "true").apply()
            findNavController().navigate(R.id.homeFragment, null, null)
        }

        binding!!.saveBtn.setOnClickListener {
            // If nothing is selected, nothing is saved, the flag stays unset and the user stays on
            // this screen.
            if (selectedCategories.isNotEmpty()) {
                SharedPreferencesHelper.saveStringList(requireContext(), selectedCategories)
                // apply() writes in the background and returns at once, before navigation.
                sp.edit().putString("chooseCatShown", "true").apply()
                findNavController().navigate(R.id.homeFragment, null, null)
            } else {
                Extensions.showToast(
                    activity = requireActivity(),
                    text = "At least one category should be selected."
                )
            }
        }

    return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun loadCategories() {
        // Every call starts a new fetch, so repeated taps or refreshes request categories again.
        viewModel.fetchCategories(database, requireContext())
    }

}

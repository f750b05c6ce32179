/*
 * Shows the saved sounds screen. It inflates the layout, checks that each required child view
 * exists, wraps them in a ListLoadingBinding and starts with a shimmer placeholder while the list
 * and the no-connection views are hidden. loadSounds marks the view model as loading and runs
 * fetchSounds with the view model and the prank database on an IO coroutine. It runs when the view
 * is created, on each swipe-to-refresh and on each resume. Results and events come back through
 * LiveData observers bound to the view lifecycle, and MainActivity's isPlaying flag is set when
 * the view is created and cleared on stop.
 */
package com.fp.stickerbox.prank.saved

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.prank.MainActivity
import com.fp.stickerbox.prank.api.response.CategoriesResponseItem
import com.fp.stickerbox.prank.api.response.SoundsResponseItem
import com.fp.stickerbox.prank.db.PrankDatabase
import com.fp.stickerbox.prank.utils.Extensions
import app.billing.BillingManager
import saved.BackPressedCallback
import saved.CategoryClickListener
import saved.SavedViewModel
import app.create.callbacks.FragmentResultObserver
import app.databinding.ListLoadingBinding
import app.emoji.support.CallbackDispatcher
import app.sounds.SoundsAdapter
import app.categories.FragmentUpdateObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SavedFragment: Fragment(){


    /**
     * Holds the binding only between onCreateView and onDestroyView, where it is nulled so the
     * fragment does not keep the destroyed view tree.
     */
    private var _binding: ListLoadingBinding? = null
    /**
     * Assigned in onCreateView before the first loadSounds call, which reads it; calling
     * loadSounds earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var database: PrankDatabase

    /**
     * Reading this before onCreateView builds the binding, or after onDestroyView, throws a
     * NullPointerException.
     */
    val binding get() = _binding!!
    lateinit var soundsAdapter: SoundsAdapter
    lateinit var sounds: List<SoundsResponseItem>

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewModel: SavedViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        MainActivity.Companion.isPlaying = true
        val view = inflater.inflate(R.layout.fragment_saved, container, false)

        // Every listed child is required by the layout; a missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // This view and the two text views below are only checked for presence; the binding does
        // not keep them.
        view.findViewById<ShimmerFrameLayout>(R.id.banner_Ad_shimmer_view) ?: missingView(R.id.banner_Ad_shimmer_view)
        val bannerContainer = view.findViewById<FrameLayout>(R.id.banner_container)
            ?: missingView(R.id.banner_container)
        val categoriesRV = view.findViewById<RecyclerView>(R.id.categoriesRV)
            ?: missingView(R.id.categoriesRV)
        view.findViewById<TextView>(R.id.dialogMessage) ?: missingView(R.id.dialogMessage)
        view.findViewById<TextView>(R.id.loading_tv_) ?: missingView(R.id.loading_tv_)
        val noConnectionLayout = view.findViewById<LinearLayout>(R.id.no_connection_layout)
            ?: missingView(R.id.no_connection_layout)
        val shimmerRecyclerView = view.findViewById<ShimmerFrameLayout>(R.id.shimmer_recycler_view)
            ?: missingView(R.id.shimmer_recycler_view)
        val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            ?: missingView(R.id.swipeRefreshLayout)
        _binding = ListLoadingBinding(
            view as ConstraintLayout,
            bannerContainer,
            categoriesRV,
            noConnectionLayout,
            shimmerRecyclerView,
            swipeRefreshLayout
        )
        sounds = mutableListOf()

        // When BillingManager reports a connection, the banner container is hidden.
        if (BillingManager.isConnected) {
            binding.bannerContainer.visibility = View.GONE
        }

        // The non-null assertion throws if the application's prankDatabase is null.
        database = (requireContext().applicationContext as StickersApplication).prankDatabase!!
        setUpView()


        // Observers bound to viewLifecycleOwner are detached when the view is destroyed and
        // registered again on the next onCreateView.
        viewModel.state.observe(viewLifecycleOwner, FragmentResultObserver(this , 3))

        loadSounds()

        binding.swipeRefreshLayout.setOnRefreshListener { loadSounds() }
        viewModel.setEvent.observe(viewLifecycleOwner, FragmentUpdateObserver(this , 3))
        viewModel.paginationLoading.observe(viewLifecycleOwner, CallbackDispatcher(this , 2))
        // The callback is removed automatically when the view lifecycle ends.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressedCallback(this))
        return binding.root
    }

    /**
     * Sets the loading look: shimmer visible, refresh layout and no-connection message hidden. The
     * adapter starts with an empty list, so nothing is listed until data arrives.
     */
    private fun setUpView() {
        with(Extensions) {
            binding.shimmerRecyclerView.visible()
            binding.noConnectionLayout.invisible()
            binding.swipeRefreshLayout.invisible()
        }

        soundsAdapter =  SoundsAdapter(emptyList(), CategoryClickListener(this))

        binding.categoriesRV.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = soundsAdapter
        }
    }


    fun loadSounds() {
        val savedViewModel = viewModel
        val savedDatabase = database
        // Throws IllegalStateException when the fragment is not attached, so no loading flag is
        // posted in that case.
        requireContext()
        // postValue queues the change for the main thread, so observers see it later rather than
        // during this call.
        savedViewModel.isLoading.postValue(true)
        // Runs in the view model's scope, so the fetch continues after the view is destroyed and
        // is cancelled only when the view model is cleared.
        savedViewModel.viewModelScope.launch(Dispatchers.IO) {
            fetchSounds(savedViewModel, savedDatabase)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one, which follows the load already started in
        // onCreateView.
        loadSounds()
    }

    override fun onStop() {
        super.onStop()
        val item: CategoriesResponseItem? = MainActivity.Companion.currentCategory
        // Clears the flag that onCreateView set.
        MainActivity.Companion.isPlaying = false
    }
}

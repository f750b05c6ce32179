/*
 * Shows a list of sounds read from the app's Room-style database and keeps the list, shimmer and
 * status views in step with a fragment-scoped SoundsViewModel. onCreateView binds the layout,
 * captures the database, installs the adapter, observers, refresh listener, back callback and
 * click router, and sets MainActivity.isPlaying. onResume then calls loadSounds, which flags
 * loading and runs FetchSoundsCoroutine on the IO dispatcher, so onCreateView must have assigned
 * the database before that call. The view model's live data feeds results back to the observers,
 * and onStop clears the playing flag.
 */
package com.fp.stickerbox.prank.create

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
import app.ads.AdConfig
import app.billing.BillingManager
import app.categories.FragmentUpdateObserver
import app.create.callbacks.CreateBackCallback
import app.create.callbacks.FetchSoundsCoroutine
import app.create.callbacks.FragmentResultObserver
import app.create.callbacks.FragmentStateObserver
import app.create.callbacks.SoundSelectListener
import app.create.callbacks.SoundsViewModel
import app.databinding.FragmentCreateBinding
import app.home.ClickRouter
import app.sounds.SoundsAdapter
import com.facebook.shimmer.ShimmerFrameLayout
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.prank.MainActivity
import com.fp.stickerbox.prank.api.response.SoundsResponseItem
import com.fp.stickerbox.prank.db.PrankDatabase
import com.fp.stickerbox.prank.utils.Extensions.invisible
import com.fp.stickerbox.prank.utils.Extensions.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class CreateFragment : Fragment() {
    /**
     * Reset to an empty ArrayList each time the view is created.
     */
    var sounds: List<SoundsResponseItem> = emptyList()
    /**
     * Stays null until every required view has been found in onCreateView.
     */
    var binding: FragmentCreateBinding? = null
    /**
     * The delegate yields the same fragment-scoped view model on every .value read, so the several
     * reads below all reach one instance.
     */
    private val viewModelLazy: Lazy<SoundsViewModel> = viewModels()
    lateinit var soundsAdapter: SoundsAdapter
    /**
     * Assigned in onCreateView; calling loadSounds before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var database: PrankDatabase

    // Marks the list as loading and fetches the sounds from the database in the background
    fun loadSounds() {
        val soundsViewModel = viewModelLazy.value
        val prankDatabase = database
        // The result is discarded, but the call throws IllegalStateException when the fragment is
        // detached, so nothing is posted or launched in that case.
        requireContext()
        // postValue works from any thread and delivers the value on the main thread.
        soundsViewModel.loadingData.postValue(true)
        // Runs in viewModelScope, so the fetch is cancelled only when the view model is cleared,
        // not when the view is destroyed.
        soundsViewModel.viewModelScope.launch(Dispatchers.IO) { FetchSoundsCoroutine(soundsViewModel, prankDatabase)() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        MainActivity.isPlaying = true
        val root_view = inflater.inflate(R.layout.fragment_create, container, false)
        // missingId always holds the ID currently being looked up and moves to the next one after
        // each successful lookup. For example, if banner_container is absent, the throw at the end
        // reports banner_container.
        var missingId = R.id.banner_Ad_shimmer_view
        if (root_view.findViewById<ShimmerFrameLayout>(R.id.banner_Ad_shimmer_view) != null) {
            missingId = R.id.banner_container
            val frameContainer = root_view.findViewById<FrameLayout>(R.id.banner_container)
            if (frameContainer != null) {
                missingId = R.id.createBtn
                val contentLayout = root_view.findViewById<ConstraintLayout>(R.id.createBtn)
                if (contentLayout != null) {
                    missingId = R.id.dialogMessage
                    if (root_view.findViewById<TextView>(R.id.dialogMessage) != null) {
                        missingId = R.id.loading_tv_
                        if (root_view.findViewById<TextView>(R.id.loading_tv_) != null) {
                            missingId = R.id.no_connection_layout
                            val linearContainer = root_view.findViewById<LinearLayout>(R.id.no_connection_layout)
                            if (linearContainer != null) {
                                missingId = R.id.shimmer_recycler_view
                                val shimmerLayout = root_view.findViewById<ShimmerFrameLayout>(R.id.shimmer_recycler_view)
                                if (shimmerLayout != null) {
                                    missingId = R.id.soundsRV
                                    val recyclerView = root_view.findViewById<RecyclerView>(R.id.soundsRV)
                                    if (recyclerView != null) {
                                        missingId = R.id.swipeRefreshLayout
                                        val refreshLayout = root_view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                                        if (refreshLayout != null) {
                                            // dialogMessage and loading_tv_ are checked for
                                            // presence but are not passed into the binding.
                                            binding = FragmentCreateBinding(root_view as ConstraintLayout, frameContainer, contentLayout, linearContainer, shimmerLayout, recyclerView, refreshLayout)
                                            sounds = ArrayList<SoundsResponseItem>()

                                            // When BillingManager reports a connection, the banner
                                            // container is removed from layout entirely.
                                            if (BillingManager.isConnected) {
                                                binding!!.frameContainer.visibility = View.GONE
                                            }

                                            // Throws NullPointerException if the application has
                                            // no database yet.
                                            database = (requireContext().applicationContext as StickersApplication).prankDatabase!!
                                            // Starting state: the shimmer is shown and the list
                                            // and no-connection views are hidden until the
                                            // observers update them.
                                            binding!!.shimmerLayout.visible()
                                            binding!!.linearContainer.invisible()
                                            binding!!.refreshLayout.invisible()
                                            // The adapter starts empty and is filled later through
                                            // the sounds observer.
                                            soundsAdapter = SoundsAdapter(emptyList(), SoundSelectListener(this))
                                            var fragmentUpdateObserver: FragmentUpdateObserver
                                            binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                                            binding!!.recyclerView.adapter = soundsAdapter
                                            val soundsViewModel = viewModelLazy.value
                                            fragmentUpdateObserver = FragmentUpdateObserver(this, 1)
                                            // Observing with viewLifecycleOwner removes the
                                            // observers when the view is destroyed, so they never
                                            // touch a view that has been released.
                                            soundsViewModel.sounds.observe(viewLifecycleOwner, fragmentUpdateObserver)
                                            // Pull-to-refresh repeats the same load path that
                                            // onResume uses.
                                            binding!!.refreshLayout.setOnRefreshListener({

                                                loadSounds()
                                            })
                                            val soundsViewModel2 = viewModelLazy.value
                                            val fragmentResultObserver = FragmentResultObserver(this, 0)
                                            soundsViewModel2.message.observe(viewLifecycleOwner, fragmentResultObserver)
                                            val soundsViewModel3 = viewModelLazy.value
                                            val fragmentStateObserver = FragmentStateObserver(this, 0)
                                            soundsViewModel3.loading.observe(viewLifecycleOwner, fragmentStateObserver)

                                            // The callback is tied to the view lifecycle, so it is
                                            // removed together with the view.
                                            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, CreateBackCallback(this))
                                            binding!!.contentLayout.setOnClickListener(ClickRouter(this, 1))
                                            return binding!!.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; getResourceName turns the ID
        // into its resource name for the message.
        throw NullPointerException("Missing required view with ID: ${root_view.resources.getResourceName(missingId)}")
    }

    override fun onResume() {
        super.onResume()
        // Loading on every resume means returning to this screen always refetches the list.
        loadSounds()
        // Subscribers on the default EventBus receive true when adMinIntervalA is non-zero and
        // false when it is zero.
        if (AdConfig.adMinIntervalA != 0) {
            EventBus.getDefault().post(MainActivity.MentionEvent(true))
        } else {
            EventBus.getDefault().post(MainActivity.MentionEvent(false))
        }
    }

    override fun onStop() {
        super.onStop()
        // Undoes the flag that onCreateView sets, so it is true only between view creation and
        // stop.
        MainActivity.isPlaying = false
    }

    companion object {
        @JvmField
        var fragmentCount = 0
    }
}

/*
 * Lists the sounds of every category in rank order. It clears MainActivity.currentCategory and
 * asks the view model for sounds with a null category id. On each delivery it sorts them by
 * ascending rank, publishes the sorted list to both MainActivity.soundList and the adapter, and
 * swaps the shimmer and offline views for the list. Tapping a row stores that sound in
 * MainActivity.currentSound before navigating, so the next screen reads the choice from that
 * shared state. Swipe-to-refresh and the reconnect button both repeat the same load.
 */
package com.fp.stickerbox.prank.toprank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.create.callbacks.FragmentStateObserver
import app.databinding.ListLoadingBinding
import app.sounds.SoundsAdapter
import app.sounds.SoundsViewModel
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.prank.MainActivity
import com.fp.stickerbox.prank.db.PrankDatabase
import com.fp.stickerbox.prank.utils.Extensions

/** The server's sounds of every category, rank 1 first, cached as a category's sounds are. */
class TopRankedFragment : Fragment() {

    var binding: ListLoadingBinding? = null
    private lateinit var soundsAdapter: SoundsAdapter
    private lateinit var database: PrankDatabase
    private val viewModel: SoundsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ListLoadingBinding.bind(inflater.inflate(R.layout.fragment_top_ranked, container, false))
        this.binding = binding
        database = (requireContext().applicationContext as StickersApplication).prankDatabase!!
        // Without a category the rows and the player read "Ranked N".
        MainActivity.currentCategory = null

        soundsAdapter = SoundsAdapter(emptyList()) { sound ->
            MainActivity.currentSound = sound
            findNavController().navigate(R.id.welneRiaFragment, null, null)
        }
        binding.categoriesRV.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.categoriesRV.adapter = soundsAdapter
        binding.swipeRefreshLayout.setOnRefreshListener { loadRankedSounds() }
        binding.noConnectionLayout.findViewById<View>(R.id.btnReconnect).setOnClickListener { loadRankedSounds() }
        viewModel.soundsLiveData.observe(viewLifecycleOwner) { sounds ->
            val ranked = sounds.sortedBy { it.rank }
            // MainActivity.soundList receives the same sorted list the adapter shows, so positions
            // in both match.
            MainActivity.soundList = ranked
            soundsAdapter.sounds = ranked
            // The whole list is replaced, so every row is redrawn.
            soundsAdapter.notifyDataSetChanged()
            Extensions.invisible(binding.shimmerRecyclerView)
            Extensions.invisible(binding.noConnectionLayout)
            Extensions.visible(binding.swipeRefreshLayout)
            // Stops the swipe-refresh spinner once fresh data has arrived.
            binding.swipeRefreshLayout.isRefreshing = false
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner, FragmentStateObserver(this, 1))
        loadRankedSounds()
        return binding.root
    }

    /** No category: the view model reads every cached sound, then asks the server for all. */
    fun loadRankedSounds() {
        viewModel.loadSounds(database, null, requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

/*
 * Shows the sounds of the category held in MainActivity.currentCategory. onCreateView inflates the
 * layout and shows the shimmer placeholder while hiding both the list and the offline view. It
 * then wires the adapter and attaches observers to the view model's sound, loading and error
 * LiveData. Finally it starts the first load. The same loadSounds call is reached from
 * swipe-to-refresh. The observers and click listeners are given the fragment itself. The binding
 * is nulled in onDestroyView, while observers are tied to viewLifecycleOwner, so they stop
 * receiving updates when the view goes away.
 */
package com.fp.stickerbox.prank.soundsscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.categories.FragmentUpdateObserver
import app.databinding.SoundsFragmentBinding
import app.sounds.RetryClickListener
import app.sounds.SoundSelectedHandler
import app.sounds.SoundsAdapter
import app.sounds.SoundsObserver
import app.sounds.SoundsViewModel
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.prank.MainActivity
import com.fp.stickerbox.prank.api.response.SoundsResponseItem
import com.fp.stickerbox.prank.db.PrankDatabase
import com.fp.stickerbox.prank.utils.Extensions

/** The sounds of the category chosen on the prank home (MainActivity.currentCategory). */
class SoundsFragment : Fragment() {

    var binding: SoundsFragmentBinding? = null
    var sounds: List<SoundsResponseItem> = emptyList()
    lateinit var soundsAdapter: SoundsAdapter
    private lateinit var database: PrankDatabase
    private val viewModel: SoundsViewModel by viewModels()

    companion object {
        const val startOffset = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SoundsFragmentBinding.inflate(inflater, container)
        this.binding = binding
        // The application's prankDatabase is asserted non-null; if it is null, this throws before
        // any view is set up.
        database = (requireContext().applicationContext as StickersApplication).prankDatabase!!
        binding.appBarTitle.text = MainActivity.currentCategory?.categoryName

        Extensions.visible(binding.shimmerRecyclerView)
        Extensions.invisible(binding.noConnectionLayout)
        Extensions.invisible(binding.swipeRefreshLayout)

        // The adapter starts empty; sounds arrive later through the LiveData observers.
        soundsAdapter = SoundsAdapter(emptyList(), SoundSelectedHandler(this))
        binding.categoriesList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.categoriesList.adapter = soundsAdapter

        // Observing with viewLifecycleOwner removes these observers together with the view, before
        // the binding is cleared in onDestroyView.
        viewModel.soundsLiveData.observe(viewLifecycleOwner, SoundsObserver(0, this))
        viewModel.loadingLiveData.observe(viewLifecycleOwner, SoundsObserver(1, this))
        viewModel.errorLiveData.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 4))

        binding.noInternetView.reconnectButton.setOnClickListener(RetryClickListener(0, this))
        binding.backIcon.setOnClickListener(RetryClickListener(1, this))
        binding.swipeRefreshLayout.setOnRefreshListener { loadSounds() }

        loadSounds()
        return binding.root
    }

    fun loadSounds() {
        // With no current category, the id falls back to 0 and is passed to the view model as it
        // is.
        viewModel.loadSounds(database, MainActivity.currentCategory?.id ?: 0, requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

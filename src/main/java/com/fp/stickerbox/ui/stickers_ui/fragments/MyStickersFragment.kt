/*
 * Shows the user's packs in a two-column grid. onCreateView first shows a shimmer placeholder and
 * hides the content. It then attaches the adapter and observes the view model's packs, loading and
 * error LiveData, each through an observer built from this fragment and an integer code. Finally
 * it asks the view model to fetch packs from the application database. Pull-to-refresh and title
 * taps go to further listeners. The binding exists only between onCreateView and onDestroyView.
 */
package com.fp.stickerbox.ui.stickers_ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.telvidex.NavigateHomeBackCallback
import app.telvidex.PackOpenHandler
import app.categories.FragmentUpdateObserver
import app.create.callbacks.FragmentResultObserver
import app.create.callbacks.FragmentStateObserver
import app.databinding.FullScreenListBinding
import app.home.ClickRouter
import app.home.LegacyStickerPackAdapter
import app.stickers.home.MyStickersViewModel
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.fp.stickerbox.db.StickersDatabase
import refresh.RefreshListener

class MyStickersFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var database: StickersDatabase
    var binding: FullScreenListBinding? = null
    var packs: List<Pack>? = null
    lateinit var fitnessPackAdapter: LegacyStickerPackAdapter
    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation and
     * configuration changes.
     */
    val viewModel: MyStickersViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FullScreenListBinding.bind(
            inflater.inflate(R.layout.fragment_my_stickers, container, false)
        )

        // The !! throws if StickersApplication has no database yet, so the application must create
        // it before this screen opens.
        database = (requireContext().applicationContext as StickersApplication).stickersDatabase!!
        // Starting state: shimmer shown, and content and refresh layout INVISIBLE, so they keep
        // their space. The second list and the subtitle are GONE, so they take none.
        binding!!.secondRecycler.visibility = View.GONE
        binding!!.shimmerView.visibility = View.VISIBLE
        binding!!.contentLayout.visibility = View.INVISIBLE
        binding!!.refreshLayout.visibility = View.INVISIBLE
        binding!!.subtitleText.visibility = View.GONE
        fitnessPackAdapter = LegacyStickerPackAdapter(PackOpenHandler(this))

        val layoutManager = GridLayoutManager(requireContext(), 2)
        binding!!.recyclerList.layoutManager = layoutManager
        binding!!.recyclerList.adapter = fitnessPackAdapter

        // Observing with viewLifecycleOwner stops delivery after onDestroyView, when binding has
        // already been cleared.
        viewModel.packsLiveData.observe(viewLifecycleOwner, FragmentResultObserver(this, 5))
        viewModel.loadingLiveData.observe(viewLifecycleOwner, FragmentStateObserver(this, 5))
        viewModel.errorData.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 8))

        // This runs on every view creation, so returning from the back stack starts a fresh fetch.
        viewModel.fetchStickerPacks(database, requireContext(), "my")
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, NavigateHomeBackCallback(this)
        )

        binding!!.titleText.setOnClickListener(ClickRouter(this, 13))
        binding!!.refreshLayout.setOnRefreshListener(RefreshListener(this, 6))
        return binding!!.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; any later binding!! read would throw.
        binding = null
    }

    companion object {
        const val DEFAULT_ARG = 0
    }
}

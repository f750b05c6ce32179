package com.fp.stickerbox.prank.toprank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.create.callbacks.FragmentStateObserver
import app.databinding.ListLoadingBinding
import app.sounds.SoundsAdapter
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.prank.MainActivity
import com.fp.stickerbox.prank.db.PrankDatabase
import com.fp.stickerbox.prank.utils.Extensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The server's sounds of every category seen so far, rank 1 first. */
class TopRankedFragment : Fragment() {

    var binding: ListLoadingBinding? = null
    private lateinit var soundsAdapter: SoundsAdapter
    private lateinit var database: PrankDatabase
    private val errorData = MutableLiveData<String>()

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
        errorData.observe(viewLifecycleOwner, FragmentStateObserver(this, 1))
        loadRankedSounds()
        return binding.root
    }

    fun loadRankedSounds() {
        viewLifecycleOwner.lifecycleScope.launch {
            val ranked = withContext(Dispatchers.IO) { database.soundsDao().getRankedSounds() }
            val binding = binding ?: return@launch
            MainActivity.soundList = ranked
            soundsAdapter.sounds = ranked
            soundsAdapter.notifyDataSetChanged()
            if (ranked.isEmpty()) {
                errorData.value = "No ranked sounds yet."
                return@launch
            }
            Extensions.invisible(binding.shimmerRecyclerView)
            Extensions.invisible(binding.noConnectionLayout)
            Extensions.visible(binding.swipeRefreshLayout)
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

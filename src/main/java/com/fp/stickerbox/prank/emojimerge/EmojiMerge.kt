/*
 * Fragment screen that lists emoji categories and emojis in two four-column grids, fills its ad
 * slots, and fetches a merged picture of two emojis from a remote API. onViewCreated wires the
 * adapters to click handlers that receive this fragment, starts the view model loading both lists
 * from the prank database, and observes the resulting LiveData through CallbackDispatcher and
 * FragmentResultObserver. loadMergedEmoji shows the loading layout and hands the first result's
 * PNG URL to Glide, whose bitmap goes to EmojiBitmapTarget, while hideAnimation hides that layout
 * again. binding is non-null only between onCreateView and onDestroyView.
 */
package com.fp.stickerbox.prank.emojimerge

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.AdConfig
import app.ads.BannerAdManager
import app.ads.NativeAdManager
import app.databinding.EmojiPickerBaseBinding
import picker.CategoriesAdapter
import picker.EmojiPicker
import app.emoji.support.BackPressedCallback
import app.emoji.support.CallbackDispatcher
import app.emoji.support.CategoryClickHandler
import app.emoji.support.EmojiBitmapTarget
import app.emoji.support.EmojiClickHandler
import app.emoji.support.EmojiViewModel
import app.create.callbacks.FragmentResultObserver
import app.home.ClickRouter
import app.api.ApiService
import com.bumptech.glide.Glide
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.prank.db.PrankDatabase
import com.fp.stickerbox.prank.db.dao.EmojiImageDao
import com.fp.stickerbox.prank.utils.Extensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class EmojiMerge : Fragment(R.layout.fragment_emoji_merge) {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! below throws if it is
     * reached outside that window.
     */
    var binding: EmojiPickerBaseBinding? = null

    lateinit var navController: NavController

    lateinit var database: PrankDatabase
    lateinit var emojiImageDao: EmojiImageDao

    lateinit var categoryAdapter: CategoriesAdapter
    lateinit var emojiAdapter: EmojiPicker

    var loadingStarted = false

    val viewModel: EmojiViewModel by viewModels()

    companion object {
        const val initialCount = 0
    }

    /**
     * Must run in a coroutine while the view exists, since it touches binding first; only the
     * request itself moves to the IO dispatcher. This method never hides the loading layout, which
     * is left to hideAnimation.
     */
    suspend fun loadMergedEmoji(first: String, second: String) {
        binding!!.animationLL.visibility = View.VISIBLE
        val retrofit =
            Retrofit.Builder().baseUrl(AdConfig.baseUrl).addConverterFactory(GsonConverterFactory.create())
                .build()

        val service = retrofit.create(ApiService::class.java)
        // Joins the two emoji codes with an underscore, so "a" and "b" become "a_b", which is sent
        // as the query.
        val combo = "${first}_${second}"

        // Any thrown exception, such as a network or parsing failure, is caught and only printed,
        // so the caller never sees it.
        try {
            val response = withContext(Dispatchers.IO) {
                service.getGuessEmoji(
                    "YOUR_TENOR_API_KEY",
                    "YOUR_TENOR_CLIENT_KEY",
                    combo,
                    "emoji_kitchen_v6",
                    "high"
                )
            }
            if (response.isSuccessful) {
                // Handle the successful response here
                val emojiResponse = response.body()
                // A null body, null results or an empty list do nothing; otherwise only the first
                // result's transparent PNG is used.
                emojiResponse?.results?.let { results ->
                    if (results.isNotEmpty()) {
                        val firstEmoji = results[0]
                        val url = firstEmoji.media_formats.png_transparent.url
                        Log.d("EmojiMerge", "clicked $url")

                        // Glide.with(this) ties the load to this fragment's lifecycle, so it is
                        // dropped when the fragment is destroyed; the decoded bitmap goes to
                        // EmojiBitmapTarget.
                        Glide.with(this)
                            .asBitmap()
                            .load(url)
                            .into(EmojiBitmapTarget(this))
                    }
                }
            } else {
                // Handle the error case (e.g., API error)
                Log.e("EmojiMerge", "Error: ${response.message()}")
            }
        } catch (e: Exception) {
            e.printStackTrace() // Handle any errors
        }

    }

    fun hideAnimation() {
        Extensions.gone(binding!!.animationLL)
    }


    var animationEnabled = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The returned root is the binding's own view, so the binding and the fragment's view
        // always match.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_emoji_merge, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()

        // Throws if the application's prankDatabase is still null at this point.
        database = (requireContext().applicationContext as StickersApplication).prankDatabase!!
        emojiImageDao = database.emojiImageDao()

        BannerAdManager.showAd(
            AdConfig.EMOJI_MERGE_BANNER_BOTTOM, requireContext(), binding!!.bannerBottom.container, false
        )
        BannerAdManager.showAd(
            AdConfig.EMOJI_MERGE_BANNER_TOP, requireContext(), binding!!.bannerTop.container, false
        )

        NativeAdManager.showShimmer(binding!!.nativeFrameLayoutTop.shimmerLayout, AdConfig.EMOJI_MERGE_NATIVE_TOP)
        NativeAdManager.showNativeAd(
            AdConfig.EMOJI_MERGE_NATIVE_TOP, requireContext(), binding!!.nativeFrameLayoutTop.container, false
        )
        NativeAdManager.showShimmer(binding!!.nativeFrameLayoutBottom.shimmerLayout, AdConfig.EMOJI_MERGE_NATIVE_BOTTOM)
        NativeAdManager.showNativeAd(
            AdConfig.EMOJI_MERGE_NATIVE_BOTTOM, requireContext(), binding!!.nativeFrameLayoutBottom.container, false
        )

        binding!!.iconView.setOnClickListener {
            // Back to the prank home the merge screen was opened from.
            findNavController().popBackStack(R.id.homeFragment, false)
        }

        // Registered with viewLifecycleOwner, so the callback is removed when this view is
        // destroyed and not stacked when it is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, onBackPressed = BackPressedCallback(this)
        )
        binding!!.actionButton.setOnClickListener(ClickRouter(this, 3))


        categoryAdapter = CategoriesAdapter(CategoryClickHandler(this))

        binding!!.secondRecyclerView.layoutManager =
            GridLayoutManager(requireContext(), 4)
        binding!!.secondRecyclerView.adapter = categoryAdapter

        emojiAdapter = EmojiPicker(EmojiClickHandler(this))

        binding!!.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding!!.recyclerView.adapter = emojiAdapter

        binding!!.progressBar.visibility = View.VISIBLE

        // Categories and emojis are loaded in parallel on the IO dispatcher
        val emojiViewModel = viewModel
        val prankDatabase = database
        val context = requireContext()
        // postValue delivers true on the main thread later, not immediately, but it is queued
        // before either load starts.
        emojiViewModel.isLoading.postValue(true)
        // viewModelScope keeps both loads running across view recreation, and since they finish in
        // no fixed order, each list reaches its own observer independently.
        emojiViewModel.viewModelScope.launch(Dispatchers.IO) {
            emojiViewModel.loadCategories(prankDatabase, context)
        }
        emojiViewModel.viewModelScope.launch(Dispatchers.IO) {
            emojiViewModel.loadEmojis(prankDatabase, context)
        }
        // viewLifecycleOwner stops delivery after onDestroyView, when binding is null, and the
        // latest values are redelivered to a recreated view.
        viewModel.categories.observe(viewLifecycleOwner, CallbackDispatcher(this, 0))
        viewModel.emojis.observe(viewLifecycleOwner, FragmentResultObserver(this, 1))

    }

}

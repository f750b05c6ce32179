/*
 * Lets the user search sticker packs and shows the matches in a two-column grid. The view binding
 * is built lazily; setContentView in onCreate is its first access, and every later access reuses
 * the same views. Typed text goes to a SearchTextWatcher, and editor submit goes to an
 * EditorSubmitListener. Results arrive through the SearchState view model's searchResults
 * LiveData, and each emission hides the progress bar and replaces the adapter's data. The activity
 * opens with focus on the search field and asks for the soft keyboard.
 */
package com.fp.stickerbox.ui.stickers_ui.search_stickers

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.AdConfig
import app.ads.BannerAdManager
import app.home.LegacyStickerPackAdapter
import app.databinding.SearchBinding
import app.stickers.home.SearchState
import com.facebook.shimmer.ShimmerFrameLayout
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.fp.stickerbox.db.StickersDatabase
import com.google.android.material.appbar.AppBarLayout
import search.BaseActivity
import sticker.download.HideKeyboardAction
import sticker.download.PackClickHandler
import sticker.download.SearchTextWatcher
import ui.util.EditorSubmitListener

class SearchStickersActivity : BaseActivity() {

    companion object{
        const val DEFAULT_ZERO = 0
    }
    /**
     * by lazy is synchronized by default, so the inflate and lookups run only once. Each break
     * leaves missingId naming the first absent view, which the throw reports.
     */
    val binding: SearchBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_search_stickers, null, false)
        // Look up the layout's views; a missing required view throws with its resource name
        var missingId = R.id.appbar
        do {
            ViewBindings.findChildViewById<AppBarLayout>(view, missingId) ?: break
            missingId = R.id.backIV
            val backIV = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: break
            missingId = R.id.banner_Ad_shimmer_view
            ViewBindings.findChildViewById<ShimmerFrameLayout>(view, missingId) ?: break
            missingId = R.id.banner_container
            val bannerContainer = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: break
            missingId = R.id.fitnessPackRV
            val fitnessPackRV = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: break
            missingId = R.id.inputSearch
            val inputSearch = ViewBindings.findChildViewById<AppCompatEditText>(view, missingId) ?: break
            missingId = R.id.layoutSearch
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break
            missingId = R.id.loading_tv_
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: break
            missingId = R.id.logout_iv
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: break
            missingId = R.id.toolbar_details_activity
            ViewBindings.findChildViewById<Toolbar>(view, missingId) ?: break
            missingId = R.id.topbar_layout
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break
            missingId = R.id.tvv1
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: break
            // Only five views are kept. The rest are looked up solely to require that they exist,
            // and the root must be a ConstraintLayout.
            return@lazy SearchBinding(view as ConstraintLayout, backIV, bannerContainer, fitnessPackRV, inputSearch)
        } while (false)
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    lateinit var database: StickersDatabase
    var packs: List<Pack>? = null
    lateinit var fitnessPackAdapter: LegacyStickerPackAdapter
    /**
     * Obtained through viewModels, so it is scoped to this activity and the same SearchState
     * survives configuration changes.
     */
    val viewModel: SearchState by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first access to binding inflates the layout, so every view use below sees the same
        // instances.
        setContentView(binding.root)

        BannerAdManager.showAd(AdConfig.searchBannerAdType, this, binding.bannerContainer, false)

        // The !! throws NullPointerException if the application holds no stickersDatabase.
        database = (applicationContext as StickersApplication).stickersDatabase!!

        fitnessPackAdapter = LegacyStickerPackAdapter(PackClickHandler(this))


        // Two columns per row; the adapter set next supplies the pack items.
        binding.fitnessPackRV.layoutManager = GridLayoutManager(this, 2)
        binding.fitnessPackRV.adapter = fitnessPackAdapter
        binding.backIV.setOnClickListener {
            finish()
        }

        binding.inputSearch.setOnEditorActionListener(
            EditorSubmitListener(binding.inputSearch, HideKeyboardAction(this)),
        )

        binding.inputSearch.addTextChangedListener(SearchTextWatcher(this))

        // Observing with this activity as lifecycle owner delivers updates only while it is
        // started and stops them after onDestroy.
        viewModel.searchResults.observe(this) { it ->
            viewModel.hideProgressBar()
            fitnessPackAdapter.updateData(it!!)

        }

        // Request focus on the search input
        binding.inputSearch.requestFocus()

        // Show the keyboard
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT is only a request; the system may decline to show the keyboard.
        imm.showSoftInput(binding.inputSearch, InputMethodManager.SHOW_IMPLICIT)
    }




}

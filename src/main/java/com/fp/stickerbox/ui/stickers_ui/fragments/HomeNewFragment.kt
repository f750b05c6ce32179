/*
 * Builds the home list screen by inflating the layout, verifying its views, binding them into a
 * LoadingListBinding and then calling initViews. initViews fills recyclerViews with a fixed
 * "Categories" row plus one row for each entry in AdConfig.categoriesJson, re-registers observers
 * on the view model's LiveData and calls loadContent. loadContent marks loading as started and
 * launches two IO coroutines, one to fetch categories and one to fetch sticker packs. The
 * observers then switch the screen between the shimmer, the list and the no-connection layout.
 * Swipe-to-refresh, and a resume after a pause that finds empty lists, both run initViews again
 * from the start.
 */
package com.fp.stickerbox.ui.stickers_ui.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.data_class.new_design.HomeRecycleViewsModel
import com.fp.stickerbox.data_class.new_design.categories.CategoriesResponseItem
import com.fp.stickerbox.db.StickersDatabase
import app.home.HomeAdapter
import app.ads.AdConfig
import app.ads.InterstitialAdManager
import app.billing.BillingManager
import app.databinding.LoadingListBinding
import app.stickers.home.HomeNewViewModel
import androidx.viewbinding.ViewBindings
import app.categories.FragmentUpdateObserver
import app.create.callbacks.FragmentStateObserver
import app.home.MultiClickListener2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.ArrayList

class HomeNewFragment : Fragment() {

    /**
     * Null before onCreateView and after onDestroyView, so every binding!! use outside that window
     * throws NullPointerException.
     */
    var binding : LoadingListBinding?=null

    val viewModel by viewModels<HomeNewViewModel>()
    /**
     * loadContent reads this field directly, so initViews must have assigned it first; if the
     * lookup in initViews throws, the field stays unset and that read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var database: StickersDatabase;
    lateinit var adHelper:HomeAdapter
    /**
     * Only an alias for adHelper, so reading it before adHelper is assigned throws
     * UninitializedPropertyAccessException.
     */
    var homeRecyclerViewsAdapter: HomeAdapter
        get() = adHelper
        set(value) { adHelper = value }
    /**
     * Replaced with a new empty list on each initViews call and cleared on refresh; onResume
     * treats a count of zero as a sign that the screen needs rebuilding.
     */
    lateinit var catList:MutableList<CategoriesResponseItem>

    /**
     * Holds the home rows in display order, with the fixed "Categories" row always first.
     */
    lateinit var recyclerViews:ArrayList<HomeRecycleViewsModel>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home_new, container, false)

        // Every required view is looked up in turn; the first missing one stops the lookup
        var missingId = R.id.banner_Ad_shimmer_view
        // Uses the same labelled-block pattern as the exit screen: an early return@lookup falls
        // through to the throw, with missingId naming the view that is absent.
        run lookup@{
            ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.banner_Ad_shimmer_view) ?: return@lookup
            missingId = R.id.banner_container
            val bannerContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.banner_container) ?: return@lookup
            missingId = R.id.btn_try_again
            val btnTryAgain = ViewBindings.findChildViewById<TextView>(view, R.id.btn_try_again) ?: return@lookup
            missingId = R.id.loading_tv_
            ViewBindings.findChildViewById<TextView>(view, R.id.loading_tv_) ?: return@lookup
            missingId = R.id.no_connection
            ViewBindings.findChildViewById<ImageView>(view, R.id.no_connection) ?: return@lookup
            missingId = R.id.no_connection_layout
            val noConnectionLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.no_connection_layout) ?: return@lookup
            missingId = R.id.recycleViewsRV
            val recycleViewsRV = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycleViewsRV) ?: return@lookup
            missingId = R.id.shimmer_recycler_view
            val shimmerRecyclerView = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmer_recycler_view) ?: return@lookup
            missingId = R.id.swipeRefreshLayout
            val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeRefreshLayout) ?: return@lookup
            missingId = R.id.tv_no_result
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_no_result) ?: return@lookup
            missingId = R.id.tv_two
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_two) ?: return@lookup

            binding = LoadingListBinding(view as ConstraintLayout, bannerContainer, btnTryAgain, noConnectionLayout,
                recycleViewsRV, shimmerRecyclerView, swipeRefreshLayout)
            // initViews runs before the root is returned, so the binding must already be assigned
            // at this point.
            initViews()

            return binding!!.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private fun initViews(){

         // When BillingManager.isConnected is true, the banner container is hidden, and the Admob
         // and InApp rows below are also skipped.
         if(BillingManager.isConnected){
                binding!!.bannerContainer.visibility = View.GONE
        }

        catList = ArrayList<CategoriesResponseItem>()
        recyclerViews= ArrayList<HomeRecycleViewsModel>()
        recyclerViews.add(HomeRecycleViewsModel("Categories",10,"white"))

        // The org.json getters throw JSONException when an entry lacks cat_name, d_type or
        // background, or holds a value of the wrong type, and that exception ends initViews at
        // this point.
        for (i in 0 until AdConfig.categoriesJson.length()) {


            val test= HomeRecycleViewsModel(
                AdConfig.categoriesJson.getJSONObject(i).getString("cat_name"),
                AdConfig.categoriesJson.getJSONObject(i).getInt("d_type"),
                AdConfig.categoriesJson.getJSONObject(i).getString("background"));
            // The match is case-sensitive, so names such as "Admob Banner" or exactly "InApp" are
            // added only while billing is not connected, but "admob banner" is always added.
            if(test.cat_name.contains("Admob", false) || test.cat_name=="InApp"){
                if(!BillingManager.isConnected){
                       recyclerViews.add(test);
                }
            }else{
                recyclerViews.add(test);
            }

        }

        // Any exception here is swallowed, so the database field can stay unassigned and
        // loadContent's read of it fails later.
        try {
            database = (requireContext().applicationContext as StickersApplication).stickersDatabase!!
        } catch (e: Exception) {
        }

        // The screen starts in its loading state, with only the shimmer shown, until one of the
        // observers below changes the visibilities.
        binding!!.shimmerRecyclerView.visibility = View.VISIBLE
         binding!!.noConnectionLayout.visibility = View.INVISIBLE
         binding!!.swipeRefreshLayout.visibility = View.INVISIBLE
        // initViews runs again on refresh and on resume, so the old observers are removed first;
        // without this, each rerun would add another copy of every observer on the same owner.
        viewModel.errorLiveData.removeObservers(viewLifecycleOwner)
        viewModel.categoriesLiveData.removeObservers(viewLifecycleOwner)
        viewModel.isLoading.removeObservers(viewLifecycleOwner)
        viewModel.errorData.removeObservers(viewLifecycleOwner)
        // Any value emitted on errorLiveData shows the no-connection layout and the swipe layout,
        // so the user can retry or pull to refresh.
        viewModel.errorLiveData.observe(viewLifecycleOwner){
            binding!!.shimmerRecyclerView.visibility = View.GONE
            binding!!.noConnectionLayout.visibility = View.VISIBLE
            binding!!.swipeRefreshLayout.visibility = View.VISIBLE
        }
        // Categories start the row loads; the end of loading builds the list's adapter.
        viewModel.categoriesLiveData.observe(viewLifecycleOwner, FragmentStateObserver(this, 4))
        viewModel.isLoading.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 7))

        // Each errorData value is shown directly as the toast's text.
        viewModel.errorData.observe(viewLifecycleOwner){
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }


        loadContent()

        binding!!.btnTryAgain.setOnClickListener(MultiClickListener2(this, 12))

        // The spinner is stopped at once, and both lists are cleared before initViews rebuilds the
        // rows, resets the observers and starts a new load.
        binding!!.swipeRefreshLayout.setOnRefreshListener {

            binding!!.swipeRefreshLayout.isRefreshing = false

            if(catList!=null)
                catList!!.clear()
            if(recyclerViews!=null)
                recyclerViews!!.clear()
            // This check avoids UninitializedPropertyAccessException when a refresh happens before
            // any adapter has been built.
            if(::adHelper.isInitialized)
                adHelper.notifyDataSetChanged()

            initViews()
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU) onward, so it is
        // requested, with request code 1, on every initViews call while it is not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1
            )
        }

    }

    fun loadContent(){
        // The view model, database and context are read here on the calling thread before
        // launching, so the IO coroutines never call requireContext themselves. The two fetches
        // run at the same time with no set order, and they live in viewModelScope, so they keep
        // running after the view is destroyed.
        val model = viewModel
        val db = database
        val context = requireContext()
        model.isLoading.postValue(true)
        model.viewModelScope.launch(Dispatchers.IO) { model.fetchCategories(db, context) }
        model.viewModelScope.launch(Dispatchers.IO) { model.fetchStickerPacks(db, context) }
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped here, so no view reference is held after the view is destroyed.
        binding = null
    }

    /**
     * Set on the first pause and not reset in this class, so every later resume schedules the
     * delayed check.
     */
    var gotOut=false
    override fun onPause() {
        super.onPause()

        gotOut=true
        Log.wtf("fromBAckCheck","gotOut true");
    }
    override fun onResume() {
        super.onResume()

        // After coming back, rebuild the screen if its lists are still empty
        if(gotOut){
            // This scope is not tied to the fragment's lifecycle; after 2000 ms it rebuilds the
            // screen only if either list is still empty. The catch swallows any failure, such as a
            // NullPointerException from initViews when the view was destroyed during the delay.
            CoroutineScope(Dispatchers.Main).launch {
                delay(2000)
                try {
                    if (catList.count() == 0 || recyclerViews.count() == 0) {
                        Log.wtf("fromBAckCheck","onOnCreateView() called");
                        initViews()
                    }
                }catch (e: Exception){
                }

            }
        }

        // Cleared on every resume, whether or not the fragment was paused before.
        InterstitialAdManager.isShowing = false
    }




    companion object {


        val defaultValue = 0
    }
}

/*
 * Hosts the main dashboard. It inflates the layout by hand into a binding, starts the ad SDK with
 * a key picked at random from configuration, and connects the bottom navigation to the
 * NavHostFragment's controller. Toolbar icons and navigation items get listener objects built from
 * this activity and integer codes. When the "Emoji" folder is missing from app files, an emoji
 * download runs on an IO coroutine that onDestroy cancels. The gift icon's visibility depends on a
 * stored "lastGiftGiven" value, and both the gift and premium icons are hidden whenever
 * BillingManager reports a connection, which is checked again on each resume. Back presses are
 * routed by the destination ID held in AppState.
 */
package com.fp.stickerbox.ui.stickers_ui.activities

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.ads.AdConfig
import app.ads.InterstitialAdManager
import app.billing.BillingManager
import app.dashboard.DashboardBaseActivity
import app.dashboard.DashboardDestinationListener
import app.dashboard.DownloadEmojisTask
import app.dashboard.MenuClickListener
import app.dashboard.ToolbarClickListener
import app.databinding.ActivityMain2Binding
import app.home.DispatchClickListener
import app.home.ClickDispatcher
import callbacks.MultiListener
import app.common.AppState
import com.bumptech.glide.Glide
import com.fp.stickerbox.R
import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sdk.AdSdk
import sdk.AdSdkConfig
import kotlin.jvm.internal.Ref
import ui.util.setGone

class DashboardActivity : DashboardBaseActivity() {
    lateinit var binding: ActivityMain2Binding
    private lateinit var navController: NavController

    /**
     * Valid only after onCreate has assigned navController; an earlier call throws
     * UninitializedPropertyAccessException.
     */
    fun getNavController(): NavController = navController

    companion object {

        /**
         * A companion field is one slot shared by every instance in the process; reading it before
         * any assignment throws.
         */
        lateinit var selectedPack: Pack

        var cachedDate = ""

        /**
         * Reads the string as epoch milliseconds and formats it as day-month-year in the device's
         * default time zone. In a UTC zone, "0" gives "01-01-1970". A non-numeric string throws
         * NumberFormatException.
         */
        fun formatDate(timestamp: String): String {
            val dateFormat = SimpleDateFormat("dd-MM-yyyy")
            val dateMillis = timestamp.toLong()  // Convert to Long
            val formattedDate = dateFormat.format(Date(dateMillis))
            return formattedDate
        }

        /**
         * Treats both strings as epoch milliseconds. Integer division drops partial hours:
         * 43,200,000 ms gives 12, which returns true, while 43,199,999 ms gives 11, which returns
         * false. If the second time is earlier than the first, the negative difference also
         * returns false.
         */
        fun isTwelveHoursPassed(date1String: String, date2String: String): Boolean {
            val firstDate = Date(date1String.toLong())
            val secondDate = Date(date2String.toLong())

            // Calculate the difference in milliseconds
            val differenceMillis = secondDate.time - firstDate.time

            // Calculate the difference in hours
            val differenceHours = (differenceMillis / (1000 * 60 * 60)).toInt()

            // Check if at least 12 hours have passed
            return differenceHours >= 12
        }
    }

    /**
     * From create-sticker, back goes to home; from the exit screen, it goes to welcome; from home,
     * it returns to welcome. Every other destination uses the default behaviour. If navigating
     * throws, the activity restarts itself instead.
     */
    override fun onBackPressed() {
        val destinationId = AppState.currentDestinationId
        if (destinationId == R.id.createStickerNewFragment) {
            navController.navigate(R.id.navigation_home)
        } else if (destinationId == R.id.exitFragment) {
            try {
                navController.navigate(
                    R.id.welcomeFragment,
                    null,
                    null
                )
            } catch (e: Exception) {
                 // Starts a fresh dashboard, applies a fade to that switch, and then finishes this
                 // instance so only the new one remains.
                 Intent(this, DashboardActivity::class.java).apply {
                    startActivity(this)
                    @Suppress("DEPRECATION")
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    finish()
                }
            }
        } else if (destinationId == R.id.navigation_home) {
            try {
                // Pops every entry above welcomeFragment and keeps welcome itself. If welcome is
                // not on the back stack, nothing changes.
                navController.popBackStack(R.id.welcomeFragment, false)
            } catch (e: Exception) {
                Intent(this, DashboardActivity::class.java).apply {
                    startActivity(this)
                    @Suppress("DEPRECATION")
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    finish()
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The downloaded zip that DecompressZipTask unzips into the files directory.
     */
    var zipFile: File? = null

    /**
     * Set only when the emoji download is launched; onDestroy cancels it.
     */
    private var emojiDownloadJob: Job? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the layout and bind its views, failing on any missing one
        val root = layoutInflater.inflate(R.layout.activity_main2, null, false)
        val appbar = root.findViewById<AppBarLayout>(R.id.appbar)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.appbar)}")
        val backButton = root.findViewById<ImageView>(R.id.back_button)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.back_button)}")
        root.findViewById<ImageView>(R.id.backgroundImage)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.backgroundImage)}")
        val bottomCL = root.findViewById<ConstraintLayout>(R.id.bottomCL)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.bottomCL)}")
        val rootLayout = root as ConstraintLayout
        val fabChangeProfile = root.findViewById<AppCompatImageView>(R.id.fabChangeProfile)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.fabChangeProfile)}")
        val giftIV = root.findViewById<ImageView>(R.id.giftIV)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.giftIV)}")
        root.findViewById<FragmentContainerView>(R.id.nav_host_fragment)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.nav_host_fragment)}")
        root.findViewById<BottomNavigationView>(R.id.navView)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.navView)}")
        val premiumIv = root.findViewById<ImageView>(R.id.premium_iv)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.premium_iv)}")
        val searchIv = root.findViewById<ImageView>(R.id.search_iv)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.search_iv)}")
        val threeDotIv = root.findViewById<ImageView>(R.id.threeDotIv)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.threeDotIv)}")
        root.findViewById<Toolbar>(R.id.toolbar_details_activity)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.toolbar_details_activity)}")
        val toolbarTitle = root.findViewById<TextView>(R.id.toolbar_title)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.toolbar_title)}")
        root.findViewById<LinearLayout>(R.id.topbar_layout)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.topbar_layout)}")

        // The argument order must match ActivityMain2Binding's constructor.
        binding = ActivityMain2Binding(
            rootLayout,
            appbar,
            backButton,
            bottomCL,
            fabChangeProfile,
            giftIV,
            premiumIv,
            searchIv,
            threeDotIv,
            toolbarTitle
        )
        setContentView(rootLayout)

        Log.wtf("test", "oncreate main")

        // Picks a random index in [0, length) from promoCodesJson. With three entries, the index
        // is 0, 1 or 2. Any exception in this block sends control to the fixed key below: an empty
        // array making nextInt(0) throw, an empty entry, or a failure inside AdSdk.start.
        try {
            val randomPromoCode = AdConfig.promoCodesJson.getString(
                Random().nextInt(AdConfig.promoCodesJson.length())
            )
            val builder = AdSdkConfig.Builder(this)
            if (TextUtils.isEmpty(randomPromoCode)) {
                throw IllegalStateException("API key cannot be null or empty.")
            }
            builder.apiKey = randomPromoCode
            AdSdk.start(this, builder)
        } catch (e: Exception) {
            val builder = AdSdkConfig.Builder(this)
            if (TextUtils.isEmpty("YOUR_API_KEY")) {
                throw IllegalStateException("API key cannot be null or empty.")
            }
            builder.apiKey = "YOUR_API_KEY"
            AdSdk.start(this, builder)
        }

        val navView: BottomNavigationView = findViewById(R.id.navView)
        // The cast requires the fragment in nav_host_fragment to be a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        navView.apply {
            setupWithNavController(navController)
        }


        // Glide loads the raw gift_box resource into the gift icon asynchronously.
        val pRequestManager = Glide.with(this).load(R.raw.gift_box)
        pRequestManager.into(binding.giftIV)


        binding.giftIV.setOnClickListener(ToolbarClickListener(this, 0))

        binding.premiumIv.setOnClickListener(MenuClickListener(this, 0))

        // Both views share code 7, so a tap on either one goes to the same handling.
        binding.fabChangeProfile.setOnClickListener(ClickDispatcher(this, 7))
        binding.backButton.setOnClickListener(ClickDispatcher(this, 7))

        binding.searchIv.setOnClickListener(DispatchClickListener(this, 5))

        binding.threeDotIv.setOnClickListener(ToolbarClickListener(this, 1))


        // Retrieve the SharedPreferences instance
        val sharedPreferences =
            getSharedPreferences("STICKERS_SPF", MODE_PRIVATE)


        // setupWithNavController had already installed an item-selected listener; this call
        // replaces it, so item taps are handled by MultiListener from here on.
        navView.setOnItemSelectedListener(
            MultiListener(
                this,
                5
            )
        )

        navController.addOnDestinationChangedListener(
            DashboardDestinationListener(
                this,
                sharedPreferences
            )
        )


        // The value passed to the download task is 11111, or 11 when AdConfig.paywallTitle is
        // non-empty. It is wrapped in a mutable Ref.LongRef holder.
        var milliSecs = 11111L

        if (AdConfig.paywallTitle.isNotEmpty()) {
            milliSecs = 11L
        }


        // The download is gated on the "Emoji" folder existing, so once the folder is there, later
        // launches skip it.
        if (!File(getFilesDir(), "Emoji").exists()) {
            try {
                // The try covers only the launch call; an exception thrown inside the coroutine
                // body is not caught here.
                emojiDownloadJob = CoroutineScope(Dispatchers.IO).launch {
                    DownloadEmojisTask(this@DashboardActivity, Ref.LongRef().apply { element = milliSecs }).execute()

                }
            } catch (_: Exception) {

            }
        }


        // The first run stores "27". On the next launch, that is read as 27 ms after the epoch, so
        // the date check differs from today, twelve hours have passed, and the gift stays visible.
        val lastGiftGiven = sharedPreferences.getString("lastGiftGiven", "0")

        if (lastGiftGiven == "0") {
            sharedPreferences.edit().putString("lastGiftGiven", "27").apply()
        } else {
            val date1 = formatDate(System.currentTimeMillis().toString())
            val date2 = formatDate(lastGiftGiven!!)

            // Hide the gift on the same day or within 12 hours of the last one
            if (date1 == date2 || !isTwelveHoursPassed(
                    lastGiftGiven,
                    System.currentTimeMillis().toString()
                )
            ) {
                binding.giftIV.visibility = View.GONE
            }
        }
        // Runs after the gift check, so a billing connection hides the gift whatever that check
        // decided.
        if (BillingManager.isConnected) {
            binding.premiumIv.visibility = View.GONE
            binding.giftIV.visibility = View.GONE
        }

    }


    /**
     * Cancelling is cooperative: the download stops only where its code suspends or checks for
     * cancellation. Clearing the field drops this activity's reference to the job.
     */
    override fun onDestroy() {
        emojiDownloadJob?.cancel()
        emojiDownloadJob = null
        super.onDestroy()
        Log.wtf("test", "onDestroy main")
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request code 0 is looked at; any other code returns after the default handling.
        if (requestCode != 0) {
            return
        }
        if (grantResults.isNotEmpty()) {
            grantResults[0] == 0
        }
    }

    override fun onResume() {
        super.onResume()
        InterstitialAdManager.isShowing = false

        // Repeated on each resume, so a connection gained while another screen was in front hides
        // both icons on return.
        if (BillingManager.isConnected) {
            setGone(binding.premiumIv)
            setGone(binding.giftIV)
        }
    }


}

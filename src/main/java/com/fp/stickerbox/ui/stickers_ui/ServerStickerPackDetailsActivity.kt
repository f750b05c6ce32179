/*
 * Shows one server sticker pack. The pack's metadata comes from the launching intent and fills the
 * header, and the stickers are listed from a folder under the app's files directory that is named
 * after the pack identifier. When the device is online and that folder is missing,
 * DownloadViewModel downloads and unzips the pack behind a progress dialog that cannot be
 * cancelled. Its finished observer then builds the grid and records the pack in SharedData.
 * onCreate binds the view fields before it calls checkPackFiles, because the loaders write into
 * those fields. onResume checks the files again after the first resume and asks whether the pack
 * is whitelisted, which switches the screen between its added and not-added states.
 */
package com.fp.stickerbox.ui.stickers_ui

import app.home.Actionable
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import app.ads.AdConfig
import app.ads.BannerAdManager
import app.ads.NativeAdManager
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.BillingManager
import com.facebook.drawee.view.SimpleDraweeView
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.custom_view.BottomFadingRecyclerView
import app.databinding.ActivityStickerPackDetailsBinding
import com.fp.stickerbox.whats_stickers_related_code.WhitelistCheck
import com.fp.stickerbox.whats_stickers_related_code.content_provider.StickerContentProviderServer
import com.fp.stickerbox.whats_stickers_related_code.model.StickerPack
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.telvidex.StickerAddedDialog
import sticker.download.DownloadViewModel
import java.io.File
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.ActionListener
import ui.util.logDebug
import network.NetworkHelper
import app.sticker.callbacks.AddStickersTask
import app.sticker.callbacks.InjectableActivity
import app.sticker.callbacks.PackDetailsActionListener
import app.sticker.callbacks.PackDetailsBillingListener
import app.sticker.callbacks.PackDetailsNavListener
import app.sticker.callbacks.PackListFetchTask
import app.sticker.callbacks.StickerDetailsClickListener
import app.sticker.callbacks.StickerDetailsKeyListener
import app.sticker.callbacks.StickerDetailsLayoutListener
import app.sticker.callbacks.TextSetterFunction
import storage.SharedData

/**
 * The activity is registered as the click listener of the no-connection placeholder, so onClick
 * handles only that retry.
 */
class ServerStickerPackDetailsActivity : InjectableActivity(), View.OnClickListener {

    /**
     * These fields are static, so they hold the values of the last screen that set them.
     * packIdentifier is written in onCreate and onResume, and checkPackFiles builds the folder
     * path from it.
     */
    companion object {
        var filesDir: File? = null
        var packIdentifier: String? = null

        /**
         * overridePendingTransition is called after finish so that the fade replaces the default
         * exit animation.
         */
        fun finishActivity(activity: Activity) {
            activity.finish()
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    /**
     * This is lateinit and is read by checkPackFiles during onCreate, so it must be set before
     * then or the read throws UninitializedPropertyAccessException.
     */
    lateinit var networkHelper: NetworkHelper
    private var stickerList: BottomFadingRecyclerView? = null
    lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Whichever path first finds the folder's files creates this adapter. Later loads see that it
     * is non-null and keep it.
     */
    var stickerAdapter: Actionable? = null
    var pendingCount: Int = 0
    private var progressContainer: FrameLayout? = null
    private var infoText: TextView? = null
    private var fab: FloatingActionButton? = null
    private var scrollShadowView: View? = null
    private var supportText: TextView? = null
    private var isAnimated = false
    /**
     * Points to <files>/<packName>.zip and is deleted once the download reports that it has
     * finished.
     */
    var zipFile: File? = null
    private var packLink: String? = null
    var packName: String? = null
    private var packListSize: Int = 0
    private var description: String? = null
    private var likes: String? = null
    private var watched: String? = null
    private var downloads: String? = null
    var stickerFolder: File? = null
    private var trayImageView: ImageView? = null
    var loadingDialog: AlertDialog? = null
    private var placeholderLayout: LinearLayout? = null
    private var packNameText: TextView? = null
    private var packSizeText: TextView? = null
    var stickerPack: StickerPack? = null
    private var expandedStickerView: SimpleDraweeView? = null
    /**
     * Set by the finished observer. After that, onResume no longer rechecks the pack files.
     */
    private var downloadFinished = false
    /**
     * Set in onCreate when billing is not connected and premiumType is neither 1 nor 3.
     */
    @JvmField var isWatchVideoMode: Boolean = false
    @JvmField var rewardedInterstitialAd: RewardedInterstitialAd? = null
    @JvmField var dialog: Dialog? = null
    /**
     * Comes from getInt("isPremium"), which returns 0 when the key is absent. With no extras it
     * stays null. Both cases fall into the watch-video branch of onCreate.
     */
    private var premiumType: Int? = null
    @JvmField val rewardedAdTag = "RewardedInterstitialAdMob"
    private lateinit var downloadViewModel: DownloadViewModel

    /**
     * Attached to the grid's global layout in onCreate, before any adapter is set.
     */
    private val layoutListener = StickerDetailsLayoutListener(this)

    // Shows the divider only while the sticker grid is scrolled away from the top
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // The offset is 0 at the very top, so any positive offset shows the divider. Both
            // callbacks apply the same test, so the divider updates on every state change and
            // every scroll step.
            val verticalOffset = recyclerView.computeVerticalScrollOffset()
            scrollShadowView?.visibility = if (verticalOffset > 0) View.VISIBLE else View.INVISIBLE
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val verticalOffset = recyclerView.computeVerticalScrollOffset()
            scrollShadowView?.visibility = if (verticalOffset > 0) View.VISIBLE else View.INVISIBLE
        }
    }
    /**
     * One instance is reused across resumes. onResume checks isVisible and isAdded so the sheet is
     * not added twice.
     */
    private val whitelistDialog = StickerAddedDialog()
    private var resumedOnce = false

    /**
     * The flag is set before the early return, so it stays set even when no viewer is opened.
     * onResume clears it again. NEW_TASK lets the viewer open in its own task.
     */
    fun openUrl(url: String) {
        try {
            StickersApplication.skipNextForegroundAd = true
            if (isFinishing || isDestroyed) return
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    // Shows the unpacked stickers, downloading the pack first when its folder is missing
    private fun loadStickerFiles() {
        // stickerFolder is assigned in checkPackFiles, so this must run after checkPackFiles.
        // Later callers (onRestart, onClick) run after onCreate has called it.
        if (!stickerFolder!!.exists()) {
            try {
                // This only starts the download. The grid is filled later by the finished observer
                // that startDownloadAndUnzip registers.
                startDownloadAndUnzip(packLink, packName)
            } catch (e: Exception) {

            }
        } else {
            // The order of listFiles is unspecified, so the tray shows whichever file comes first.
            // In an empty folder firstOrNull() is null and toString() gives the text "null".
            // createFromPath finds no such file and returns null, which clears the tray image.
            val stickerCache = stickerFolder?.listFiles()

            if (stickerAdapter == null) {
                stickerAdapter = Actionable(
                    this,
                    layoutInflater,
                    resources.getDimensionPixelSize(R.dimen.sticker_pack_details_image_size),
                    resources.getDimensionPixelSize(R.dimen.sticker_pack_details_image_padding),
                    stickerCache,
                    expandedStickerView
                )
                stickerList?.adapter = stickerAdapter
            }

            logDebug("Pack tray icon 2: ${Drawable.createFromPath(stickerCache?.firstOrNull().toString())}")
            trayImageView?.setImageDrawable(
                Drawable.createFromPath(
                    stickerCache?.firstOrNull().toString()
                )
            )
        }
        // The placeholder is hidden on both branches, including while a download is only starting.
        placeholderLayout?.visibility = View.GONE
    }

    private fun checkPackFiles() {
        // The right side is the context's files directory. The left side is the static companion
        // field of the same name.
        ServerStickerPackDetailsActivity.filesDir = this.filesDir
        // For identifier abc this is <files>/abc. A null identifier gives a path ending in /null,
        // which does not exist.
        stickerFolder = File("${ServerStickerPackDetailsActivity.filesDir?.absolutePath}/$packIdentifier")
        logDebug("StickerPackDetailsActivity:: check File: $stickerFolder")

        // Online: show the folder or download it. Offline with a folder: show the cached stickers.
        // Offline without a folder: show the placeholder with a retry label.
        if (networkHelper.isConnected()) {
            loadStickerFiles()
        } else if (stickerFolder!!.exists()) {
            placeholderLayout?.visibility = View.GONE
            // progressContainer is the add-button container bound in onCreate, so this shows the
            // add button.
            progressContainer?.visibility = View.VISIBLE

            val stickerCache = stickerFolder?.listFiles()

            if (stickerAdapter == null) {
                stickerAdapter = Actionable(
                    this,
                    layoutInflater,
                    resources.getDimensionPixelSize(R.dimen.sticker_pack_details_image_size),
                    resources.getDimensionPixelSize(R.dimen.sticker_pack_details_image_padding),
                    stickerCache,
                    expandedStickerView
                )
                stickerList?.adapter = stickerAdapter
            }

            logDebug("Pack tray icon: ${Drawable.createFromPath(stickerCache?.firstOrNull().toString())}")
            trayImageView?.setImageDrawable(
                Drawable.createFromPath(
                    stickerCache?.firstOrNull().toString()
                )
            )
        } else {
            placeholderLayout?.visibility = View.VISIBLE
            // onRestart puts back the normal add label once the device is online again.
            binding.value.textAdder.text = "Try Again"
        }
    }

    private fun startDownloadAndUnzip(downloadUrl: String?, destinationDirectory: String?) {
        // Example: destinationDirectory Cats gives <files>/Cats.zip.
        zipFile = File("${this.filesDir.absolutePath}/$destinationDirectory.zip")
        // Runs on the main thread when the view model reports completion. It closes the dialog,
        // removes the zip and builds the grid from the unpacked folder. Any exception in this
        // block is swallowed.
        downloadViewModel.finished.observe(this) {
            try {
                downloadFinished = true
                loadingDialog?.dismiss()
                zipFile?.delete()
                // listFiles returns null when the folder was not created. In that case nothing is
                // saved and the adapter receives null.
                val stickerCache = stickerFolder?.listFiles()
                if (stickerCache != null) {
                    // The downloaded pack is saved as the one this screen may delete
                    stickerPack = StickerPack(packIdentifier!!, packName ?: "", "", "", "", "", "", "", "1", false, isAnimated)
                    // Stored under the same key that onCreate reads back into stickerPack.
                    SharedData["save_downloaded_stickers"] = stickerPack
                }

                // No adapter exists yet when the download was started from loadStickerFiles, so
                // this normally builds it.
                if (stickerAdapter == null) {
                    stickerAdapter = Actionable(
                        this,
                        layoutInflater,
                        resources.getDimensionPixelSize(R.dimen.sticker_pack_details_image_size),
                        resources.getDimensionPixelSize(R.dimen.sticker_pack_details_image_padding),
                        stickerCache,
                        expandedStickerView
                    )
                    stickerList?.adapter = stickerAdapter
                }
                if (stickerCache != null) {
                    // An empty folder makes index 0 throw. The surrounding catch absorbs that, and
                    // the tray is left unchanged.
                    trayImageView?.setImageDrawable(Drawable.createFromPath(stickerCache[0].toString()))
                }
            } catch (e: Exception) {
            }
        }
        // lifecycleScope runs on the main thread, so the dialog is built and shown before the
        // download is requested.
        lifecycleScope.launch {
            // Closes any dialog left by an earlier call before a new one replaces the reference.
            loadingDialog?.dismiss()
            val builder = AlertDialog.Builder(this@ServerStickerPackDetailsActivity)
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogView = inflater.inflate(R.layout.loading_layout, null)
            val textView = dialogView.findViewById<TextView>(R.id.progTV)
            // Each progress value the view model emits is written into the dialog's text view.
            downloadViewModel.progress.observe(this@ServerStickerPackDetailsActivity) {
                TextSetterFunction(textView!!).invoke(it)
            }
            builder.setView(dialogView)
            loadingDialog = builder.create()
            // The dialog cannot be cancelled by touch or back. Key events go to
            // StickerDetailsKeyListener instead.
            loadingDialog?.setCancelable(false)
            loadingDialog?.setCanceledOnTouchOutside(false)
            loadingDialog?.setOnKeyListener(StickerDetailsKeyListener(this@ServerStickerPackDetailsActivity))
            if (!this@ServerStickerPackDetailsActivity.isDestroyed) {
                if (!this@ServerStickerPackDetailsActivity.isDestroyed) {
                    loadingDialog?.show()
                }
            }

            // The dismiss below runs when this call returns. The finished observer also dismisses
            // the dialog.
            downloadViewModel.downloadAndUnzip(downloadUrl, destinationDirectory)


            try {
                loadingDialog?.dismiss()
            } catch (e: Exception) {

            }
        }

    }


    /**
     * Closes with the same fade that finishActivity uses.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Inflated on first access, which is setContentView in onCreate. Every later binding.value
     * returns that same instance.
     */
    val binding: Lazy<ActivityStickerPackDetailsBinding> =
        lazy { ActivityStickerPackDetailsBinding.inflate(layoutInflater) }
    /**
     * The placeholder is shown first and then hidden on each path that can show stickers. Offline
     * with no folder leaves it visible. stickerFolder is non-null here because onCreate ran
     * checkPackFiles before any click.
     */
    override fun onClick(v: View) {
        placeholderLayout!!.visibility = View.VISIBLE
        if (networkHelper.isConnected()) {
            placeholderLayout?.visibility = View.GONE
            // When online, the add button is shown even before a download completes.
            progressContainer?.visibility = View.VISIBLE
            loadStickerFiles()
        } else {
            if (stickerFolder!!.exists()) {
                val stickerCache = stickerFolder?.listFiles()
                placeholderLayout?.visibility = View.GONE

                if (stickerAdapter == null) {
                    stickerAdapter = Actionable(
                        this,
                        layoutInflater,
                        resources.getDimensionPixelSize(R.dimen.sticker_pack_details_image_size),
                        resources.getDimensionPixelSize(R.dimen.sticker_pack_details_image_padding),
                        stickerCache,
                        expandedStickerView
                    )
                    stickerList!!.adapter = stickerAdapter
                }
                logDebug("Pack tray icon 3: ${Drawable.createFromPath(stickerCache?.firstOrNull().toString())}")
                trayImageView!!.setImageDrawable(
                    Drawable.createFromPath(
                        stickerCache?.firstOrNull().toString()
                    )
                )
            }
        }
    }

    /**
     * The order matters here. The content view and view model come first, then the intent extras
     * and premium state, then the view fields, and checkPackFiles runs only after the fields that
     * it and the adapter use are bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.value.root)

        downloadViewModel = ViewModelProvider(this).get(DownloadViewModel::class.java)

        // Runs only while the provider's static pack list is null. If the paywall title is still
        // empty after loading the remote config, AddStickersTask is started and PackListFetchTask
        // waits 11111 ms on a Timer thread. Otherwise it waits 11 ms.
        if (StickerContentProviderServer.stickerPackList == null) {
            CoroutineScope(Dispatchers.IO).launch {
                if (AdConfig.paywallTitle.isEmpty()) {
                    AdConfig.loadRemoteConfig(applicationContext)
                }
                val delay: Int = if (AdConfig.paywallTitle.isNotEmpty()) {
                    11
                } else {
                    CoroutineScope(Dispatchers.IO).launch {
                        AddStickersTask(this@ServerStickerPackDetailsActivity, null).invoke(this, null)
                    }
                    11111
                }
                val timer = Timer()
                timer.schedule(
                    PackListFetchTask(this@ServerStickerPackDetailsActivity),
                    delay.toLong()
                )
            }
        }

        downloadFinished = false
        binding.value.imgViewToolbar.setOnClickListener(
            PackDetailsBillingListener(
                this,
                1
            )
        )
        // SharedData keeps a single entry for the last finished download, so this can belong to
        // another pack. It is null until a download has finished.
        stickerPack = SharedData["save_downloaded_stickers"] as StickerPack?
        val extras = intent.extras
        if (extras != null) {
            extras.getString("tray_icon_1")
            packLink = extras.getString("packLink")
            packName = extras.getString("packName")
            packIdentifier = extras.getString("packIdentifier")
            extras.getString("packPublisher")
            // Launcher puts this value as a String. "24" becomes 24 and the header reads "24
            // Stickers". A missing value throws at !!, and a non-numeric one throws
            // NumberFormatException.
            packListSize = extras.getString("pack_list_size")!!.toInt()
            isAnimated = extras.getBoolean("is_animated")
            description = extras.getString("description")
            likes = extras.getString("likes")
            watched = extras.getString("watched")
            downloads = extras.getString("downloads")
            premiumType = extras.getInt("isPremium")
            extras.getString("from")

            logDebug("Values are :$isAnimated")
            // The animation indicator is shown only for animated packs.
            if (!isAnimated) {
                binding.value.stickerPackAnimationIndicator.visibility = View.INVISIBLE
            }
        } else {
            logDebug(" StickerPackDetailsSererBase:: No values")
        }

        if (BillingManager.isConnected) {
            binding.value.premiumIV.visibility = View.GONE
        }

        // Premium packs hide their premium badges; other packs unlock through a video
        if (BillingManager.isConnected) {
            binding.value.premiumTag.visibility = View.GONE
            binding.value.premiumCL.visibility = View.GONE
        } else {
            // Example: 1 hides the premium tag and bar, and 3 hides the add control. 0, 2, an
            // absent key or null extras all switch to watch-video mode with the video icon.
            if (premiumType == 1) {
                binding.value.premiumTag.visibility = View.GONE
                binding.value.premiumCL.visibility = View.GONE
            } else if (premiumType == 3) {
                binding.value.addToWhatsAppCL.visibility = View.GONE
            } else {
                isWatchVideoMode = true
                binding.value.mainBtnIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_watch_video
                    )
                )
            }
        }
        placeholderLayout = binding.value.noConnection
        packNameText = binding.value.packName
        packSizeText = binding.value.author
        trayImageView = binding.value.trayImage
        supportText = binding.value.howToUseTv
        progressContainer = binding.value.addToWhatsappButton
        infoText = binding.value.alreadyAddedText
        fab = binding.value.alreadyAddedTextFab
        gridLayoutManager = GridLayoutManager(applicationContext, 1)
        stickerList = binding.value.stickerList
        stickerList?.setLayoutManager(gridLayoutManager)
        // Registered before the adapter exists, so the listener also sees the layouts that come
        // before the grid is filled.
        stickerList?.getViewTreeObserver()?.addOnGlobalLayoutListener(layoutListener)
        stickerList?.addOnScrollListener(scrollListener)
        scrollShadowView = binding.value.divider
        packNameText?.text = packName
        packSizeText?.text = "$packListSize Stickers"
        binding.value.description.text = description
        binding.value.likesTV.text = likes
        binding.value.viewsTV.text = watched
        binding.value.downloadedTV.text = downloads
        binding.value.shareTV.visibility = View.GONE

        BannerAdManager.showAd(
            AdConfig.promoEnabled,
            this,
            binding.value.bannerContainer,
            false
        )
        NativeAdManager.showNativeAd(
            AdConfig.bannerRefreshSeconds,
            this,
            binding.value.nativeAdLayout,
            false
        )

        // Retries go to this activity's onClick.
        placeholderLayout?.setOnClickListener(this)

        stickerPack = SharedData["save_downloaded_stickers"] as StickerPack?
        binding.value.deleteIv.setOnClickListener(
            PackDetailsActionListener(
                this,
                0
            )
        )
        binding.value.deleteIv.visibility = View.VISIBLE
        binding.value.backButton.setOnClickListener(
            PackDetailsNavListener(
                this,
                0
            )
        )
        binding.value.premiumIV.setOnClickListener(
            StickerDetailsClickListener(
                this,
                1
            )
        )
        binding.value.subscribeBtn.setOnClickListener(
            PackDetailsBillingListener(
                this,
                0
            )
        )
        binding.value.privacyPolicyTV.setOnClickListener(
            PackDetailsActionListener(
                this,
                1
            )
        )
        binding.value.termsOfServices.setOnClickListener(
            PackDetailsNavListener(
                this,
                1
            )
        )
        binding.value.cancelAnytimeTV.setOnClickListener(
            StickerDetailsClickListener(
                this,
                2
            )
        )

        // This must be found before checkPackFiles, because the adapter receives it when it is
        // constructed and would otherwise get null.
        expandedStickerView = findViewById(R.id.sticker_details_expanded_sticker)
        checkPackFiles()
        binding.value.addToWhatsAppCL.setOnClickListener(
            StickerDetailsClickListener(
                this,
                0
            )
        )
        supportText?.setOnClickListener(ActionListener(1))
    }

    /**
     * Runs when the screen returns from being stopped. Only when online does it restore the add
     * label and reload. Offline, the retry state stays as it was.
     */
    override fun onRestart() {
        super.onRestart()
        if (networkHelper.isConnected()) {
            binding.value.textAdder.text = resources.getString(R.string.add_to_whatsapp)
            loadStickerFiles()
        }
    }

    /**
     * Re-reads the intent extras, so the static packIdentifier points back to this pack after
     * another screen has changed it.
     */
    override fun onResume() {
        super.onResume()

        val extras = intent.extras
        if (extras != null) {
            extras.getString("tray_icon_1")
            packLink = extras.getString("packLink")
            packName = extras.getString("packName")
            packIdentifier = extras.getString("packIdentifier")
        }

        // The first resume comes right after onCreate, which already checked the files
        if (downloadFinished || !resumedOnce) {
            resumedOnce = true
        } else {
            checkPackFiles()
        }

        lifecycleScope.launch {
            // Queried on the IO dispatcher. A null packIdentifier yields null, which takes the
            // not-added branch below.
            val whiteListed = withContext(Dispatchers.IO) {
                packIdentifier?.let {
                    WhitelistCheck.isWhitelisted(
                        this@ServerStickerPackDetailsActivity,
                        it,
                        "com.fp.stickerbox.whats_stickers_related_code.content_provider.StickerContentProviderServer"
                    )
                }
            }
            logDebug("WhiteListed Check : $whiteListed")
            val b = whitelistDialog
            try {
                // The comparison with true treats null and false alike. The added state shows the
                // info text and the fab, hides the add button and opens the sheet.
                if (whiteListed == true) {
                    infoText?.visibility = View.VISIBLE
                    fab?.visibility = View.VISIBLE
                    progressContainer?.visibility = View.GONE
                    stickerList?.visibility = View.VISIBLE
                    // The sheet's "more packs" grid lists the packs saved from the server.
                    if (StickerAddedDialog.addedPacks.isEmpty()) {
                        // A null database or DAO leaves addedPacks empty, so the query is tried
                        // again on the next whitelisted resume.
                        val db = (application as StickersApplication).stickersDatabase
                        withContext(Dispatchers.IO) { db?.stickerPacksDao()?.getAllStickerPacks() }?.let { StickerAddedDialog.addedPacks.addAll(it) }
                    }
                    if (!b.isVisible) {
                        // A sheet that is added but not visible is dismissed first so that show
                        // does not add the same fragment twice.
                        if (b.isAdded) b.dismiss()
                        b.show(supportFragmentManager, b.tag)
                    }
                } else {
                    stickerList?.visibility = View.VISIBLE
                    progressContainer?.visibility = View.VISIBLE
                    infoText?.visibility = View.GONE
                }
            } catch (e: Exception) {
            }
        }
        // Clears the flag that openUrl set before leaving the app.
        StickersApplication.skipNextForegroundAd = false
    }
    /**
     * Writes the keys that onCreate and onResume read. packListSize must be a numeric string
     * because onCreate parses it with toInt. isPremium is put as an Int so that getInt reads it
     * back.
     */
    object Launcher {
        fun launch(
            context: Context,
            packWebsiteLink: String,
            packName: String,
            packIdentifier: String,
            packPublisher: String,
            isAnimated: Boolean,
            packListSize: String,
            description: String,
            likes: String,
            watched: String,
            downloads: String,
            isPremium: Int,
            from: String?
        ) {
            val intent = Intent(context, ServerStickerPackDetailsActivity::class.java)
            intent.putExtra("packLink", packWebsiteLink)
            intent.putExtra("packName", packName)
            intent.putExtra("packIdentifier", packIdentifier)
            intent.putExtra("packPublisher", packPublisher)
            intent.putExtra("is_animated", isAnimated)
            intent.putExtra("pack_list_size", packListSize)
            intent.putExtra("description",description)
            intent.putExtra("likes",likes)
            intent.putExtra("watched",watched)
            intent.putExtra("downloads",downloads)
            intent.putExtra("isPremium", isPremium)
            intent.putExtra("from",from)
            context.startActivity(intent)
        }
    }
}

/*
 * Sets up the app process and drives app-open ads. onCreate prepares a preferences counter, remote
 * ad config, two Room databases, Firebase, the Fresco image pipeline and Hawk storage. init()
 * creates the AppOpenAdManager, registers lifecycle observers, and loads config and billing on an
 * IO coroutine. Each process ON_START asks the manager to show an ad over the last started
 * activity, unless billing is connected, an interstitial is showing or a one-time skip flag is
 * set. The manager either starts a load and reports completion at once, or shows a loaded ad; the
 * companion flags carry state between it, its callbacks and adLoadDelay.
 */
package com.fp.stickerbox

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.Room
import app.ads.AdConfig
import app.ads.InterstitialAdManager
import app.billing.BillingManager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.core.NativeCodeSetup
import com.facebook.imagepipeline.systrace.FrescoSystrace
import com.facebook.soloader.nativeloader.NativeLoader
import com.facebook.soloader.nativeloader.SystemDelegate
import com.google.firebase.FirebaseApp
import com.orhanobut.hawk.Hawk
import com.facebook.imagepipeline.nativecode.NativeCodeInitializer
import com.fp.stickerbox.db.StickersDatabase
import com.fp.stickerbox.prank.db.PrankDatabase
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class StickersApplication : Application(), Application.ActivityLifecycleCallbacks, LifecycleObserver,
    dagger.hilt.internal.GeneratedComponentManager<Any> {
    /**
     * Null until init() runs; while it is null, foreground events only clear skipNextForegroundAd.
     */
    var appOpenAdManager: AppOpenAdManager? = null
    /**
     * Activity the next foreground ad is shown over; it is not replaced while an ad is showing.
     */
    var currentActivity: Activity? = null

    companion object {
        /**
         * Set when a load starts and checked before another is started, so showAdIfAvailable
         * starts no second load while it stays true.
         */
        @JvmField
        var isAdLoading: Boolean = false

        @JvmStatic
        var adShown: Boolean = false

        /**
         * Starts true, so the first load shows no loading dialog; the ad callbacks set it false
         * after an ad is dismissed or fails to show, which enables the dialog for later loads.
         */
        @JvmStatic
        var loadingDialogSuppressed: Boolean = true

        /**
         * Set true on each foreground attempt and reset to false by adLoadDelay four seconds after
         * a loading dialog is shown.
         */
        @JvmStatic
        var isAdBlocked: Boolean = true
        /**
         * When true, the next foreground event shows no ad and resets it to false.
         */
        @JvmField
        var skipNextForegroundAd: Boolean = false
    }

    /**
     * Must run before foreground ads can appear, since it creates the manager and subscribes to
     * activity and process lifecycle events. Within the one coroutine, remote config is loaded
     * before billing is initialized, off the main thread.
     */
    fun init() {
        appOpenAdManager = AppOpenAdManager()
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        val scope = CoroutineScope(Dispatchers.IO)

        scope.launch {
            AdConfig.loadRemoteConfig(this@StickersApplication.applicationContext)

            BillingManager.initialize(this@StickersApplication.applicationContext)
        }
    }

    /**
     * Shows an app-open ad, or starts loading one, with the pause dialog enabled, and does so only
     * while BillingManager.isConnected is false.
     */
    fun showAppOpenAd(activity: FragmentActivity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        if (!BillingManager.isConnected) {
            appOpenAdManager?.showAdIfAvailable(activity, false, onShowAdCompleteListener)
        }
    }

    /**
     * Holds one loaded AppOpenAd at a time; AdFullScreenCallback clears ad and isShowingAd once
     * the shown ad is dismissed or fails, so a later call loads a new one.
     */
    class AppOpenAdManager {
         var ad: AppOpenAd? = null
         var isShowingAd: Boolean = false
         var isLoadingAd: Boolean = false
         var loadTime: Long = 0

        fun showAdIfAvailable(
            activity: Activity,
            disable: Boolean,
            onShowAdCompleteListener: OnShowAdCompleteListener
        ) {
            // Calls that arrive while an ad is on screen do nothing and do not notify the
            // listener.
            if (this.isShowingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.")
                return
            }

            // Without a loaded ad, the listener is told at once that the ad step is complete, so
            // the caller does not wait for the load; the load result goes to AppOpenLoadCallback.
            if (this.ad == null) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.")
                onShowAdCompleteListener.onShowAdComplete()
                Log.d("app_purchased", "not_purchase_app_open")
                Log.d("TAG_1", "AppOpenID : " + AdConfig.appOpenAdId)
                Log.d("AppOpenTag", "App: AppOpen Load method Call " + AdConfig.appOpenAdId)
                if (!isAdLoading && this.ad == null) {
                    StickersApplication.isAdLoading = true
                    val request = AdRequest.Builder().build()
                    // Holder shared by the timeout coroutine and the load callback; element stays
                    // null when the loading dialog is suppressed.
                    val dialog: Ref.ObjectRef<Dialog> = Ref.ObjectRef()
                    if (!loadingDialogSuppressed) {
                        val view: View = LayoutInflater.from(activity)
                            .inflate(R.layout.dialog_app_open_ad, null, false)
                        // Every child view of the loading layout has to be present
                        val missingId: Int? = when {
                            // The checks run in order, so only the first missing child is
                            // reported; for example, with animBom present and animHand absent, the
                            // exception names the animHand resource.
                            androidx.viewbinding.ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animBom) == null -> R.id.animBom
                            androidx.viewbinding.ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animHand) == null -> R.id.animHand
                            androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.gladTV) == null -> R.id.gladTV
                            androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(view, R.id.imageView32) == null -> R.id.imageView32
                            androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.loadingTV) == null -> R.id.loadingTV
                            androidx.viewbinding.ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar) == null -> R.id.progressBar
                            else -> null
                        }
                        if (missingId != null) {
                            val resourceName = view.resources.getResourceName(missingId)
                            throw NullPointerException("Missing required view with ID: $resourceName")
                        }
                        // The inflated root itself becomes the dialog content and must be a
                        // ConstraintLayout, or this cast throws.
                        val layout = view as ConstraintLayout
                        dialog.element = Dialog(activity)
                        dialog.element!!.setContentView(layout)
                        dialog.element!!.window
                            ?.setBackgroundDrawable(ColorDrawable(0))
                        dialog.element!!.show()
                        // adLoadDelay dismisses the dialog after four seconds on the main thread,
                        // whether or not the load succeeds.
                        val ioScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
                        ioScope.launch(block = {
                            adLoadDelay(dialog)
                        })
                    }

                    // The load starts even when no dialog was shown; the callback receives the
                    // manager, the dialog holder and the activity.
                    AppOpenAd.load(
                        activity,
                        AdConfig.appOpenAdId,
                        request,
                        1,
                        AppOpenLoadCallback(this, dialog, activity)
                    )
                } else {
                    Log.d("AppOpenTag", "App: AppOpen already loading return called")
                }
                // A missing ad always ends the call here; an ad is shown only on a later call,
                // once ad is set.
                return
            }

            Log.d("AppOpenAdManager", "Will show ad.")
            val ioScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
            // Runs on the main dispatcher because the dialog and ad.show touch the UI; delay(1000)
            // suspends without blocking the thread.
            ioScope.launch(block = withContext@{
                if (!disable) {
                    // Short full-screen pause before the ad is shown
                    val dialog: Dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(false)
                    dialog.setContentView(R.layout.layout_ad_timer_dialog)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.show()
                    delay(1000)
                    dialog.dismiss()
                }

                // The callback is attached before show, so dismissal or failure reaches this
                // manager and listener.
                this@AppOpenAdManager.ad?.setFullScreenContentCallback(
                    AdFullScreenCallback(this@AppOpenAdManager, onShowAdCompleteListener, activity)
                )
                // Set before show, so calls arriving during the ad are ignored by the first check.
                this@AppOpenAdManager.isShowingAd = true
                this@AppOpenAdManager.ad?.show(activity)
            })
        }

        class AdFullScreenCallback(
            private val manager: AppOpenAdManager,
            private val listener: OnShowAdCompleteListener,
            private val activity: Activity,
        ) : FullScreenContentCallback() {
            /**
             * Failure and dismissal reset the same state, so either outcome lets the next call
             * load a fresh ad with the loading dialog enabled.
             */
            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                manager.ad = null
                manager.isShowingAd = false
                StickersApplication.loadingDialogSuppressed = false

                val errorMessage = error.message
                Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: $errorMessage")
                listener.onShowAdComplete()
                Log.d("AppOpenTag", "App: onAdFailedToShowFullScreenContent $errorMessage")
            }

            override fun onAdShowedFullScreenContent() {
                StickersApplication.adShown = true
                Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.")
            }

            override fun onAdDismissedFullScreenContent() {
                manager.ad = null
                manager.isShowingAd = false

                StickersApplication.loadingDialogSuppressed = false
                Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.")
                listener.onShowAdComplete()
            }

            override fun onAdClicked() {
                AdConfig.recordAdClick(activity.applicationContext)
            }
        }
    }

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    override fun onCreate() {
        super.onCreate()
        Log.wtf("test", "app oncreate")
        Log.wtf("LIST_OF_MEDIA", "Control was here")

        val sharedPreferences = applicationContext.getSharedPreferences(
            "STICKERS_SPF",
            Context.MODE_PRIVATE
        )
        // Reads the stored click counter and writes it back one lower on every process start; a
        // missing value counts as 0 and is saved as -1.
        val adsClicked = sharedPreferences.getInt("adsClicked", 0)
        sharedPreferences.edit().putInt("adsClicked", adsClicked - 1).apply()

        AdConfig.loadRemoteConfig(this@StickersApplication.applicationContext)

        // With fallbackToDestructiveMigration, a schema version change that has no matching
        // migration drops and recreates the database, and its stored rows are lost.
        stickersDatabase = Room.databaseBuilder(
            applicationContext,
            StickersDatabase::class.java,
            "databaseDB"
        ).fallbackToDestructiveMigration().build()

        prankDatabase = Room.databaseBuilder(
            applicationContext,
            PrankDatabase::class.java,
            "databaseFPS"
        ).fallbackToDestructiveMigration().build()

        FirebaseApp.initializeApp(applicationContext)

        // Image pipeline and drawee setup
        val appContext = applicationContext
        FrescoSystrace.isTracing()

        if (Fresco.hasBeenInitialized()) {
            Log.println(
                Log.WARN,
                "unknown:" + Fresco::class.java.simpleName,
                "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!"
            )
        }

        NativeCodeSetup.setUseNativeCode(true)

        var logBytesInFresco = false
        // logBytesInFresco becomes true only when NativeLoader is already initialized, and in that
        // case the native setup below is skipped.
        synchronized(NativeLoader::class.java) {
            if (NativeLoader.isInitialized()) {
                logBytesInFresco = true
            }
        }

        if (!logBytesInFresco) {
            FrescoSystrace.isTracing()
            // NativeCodeInitializer.init(Context) is called by reflection; if the class or method
            // is missing or the call fails, NativeLoader falls back to a SystemDelegate.
            try {
                val initMethod = NativeCodeInitializer::class.java.getMethod("init", Context::class.java)
                initMethod.invoke(null, appContext)
            } catch (e: ClassNotFoundException) {
                NativeLoader.init(SystemDelegate())
            } catch (e: IllegalAccessException) {
                NativeLoader.init(SystemDelegate())
            } catch (e: InvocationTargetException) {
                NativeLoader.init(SystemDelegate())
            } catch (e: NoSuchMethodException) {
                NativeLoader.init(SystemDelegate())
            } finally {
                FrescoSystrace.isTracing()
            }
        }

        // The nested lock is on the same class object, which a JVM monitor lets the holding thread
        // re-enter. The factory instance is replaced even when one already existed, after a
        // warning is logged.
        synchronized(ImagePipelineFactory::class.java) {
            FrescoSystrace.isTracing()

            val component = ImagePipelineConfig.newBuilder(appContext.applicationContext)
            val pipelineConfig = component.build()

            synchronized(ImagePipelineFactory::class.java) {
                if (ImagePipelineFactory.hasBeenInitialized()) {
                    Log.println(
                        Log.WARN,
                        "unknown:" + ImagePipelineFactory::class.java.simpleName,
                        "ImagePipelineFactory has already been initialized! `ImagePipelineFactory.initialize(...)` should only be called once to avoid unexpected behavior."
                    )
                }

                ImagePipelineFactory.setInstance(ImagePipelineFactory(pipelineConfig))
            }

            FrescoSystrace.isTracing()
        }

        FrescoSystrace.isTracing()
        val provider = PipelineDraweeControllerBuilderSupplier(appContext.applicationContext)

        SimpleDraweeView.initialize(provider)
        FrescoSystrace.isTracing()
        FrescoSystrace.isTracing()

        val application = applicationContext
        // Hawk.init clears the old value before the new one is built.
        val builder = Hawk.init(application)
        builder.build()
    }

    /** Hilt's application component (hand-written: app.sticker.callbacks.HiltComponents). */
    override fun generatedComponent(): Any = app.sticker.callbacks.HiltComponents.generatedComponent(this)

    /**
     * Both stay null until onCreate builds them.
     */
    var stickersDatabase: StickersDatabase? = null
    var prankDatabase: PrankDatabase? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    /**
     * When appOpenAdManager is null, the comparison is false, so no activity is recorded.
     */
    override fun onActivityStarted(activity: Activity) {
        if (appOpenAdManager?.isShowingAd == false) {
            currentActivity = activity
        }
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the process's first activity starts, that is, when
     * the app comes to the foreground, not once for each activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        Log.d("app_purchased", "not_purchase_app_MyApplication")
        if (BillingManager.isConnected) {
            return
        }
        // For example, with skipNextForegroundAd true, this branch is skipped and the flag is
        // cleared, so only the following foreground event tries to show an ad. If currentActivity
        // is still null, nothing is shown but isAdBlocked stays true.
        if (appOpenAdManager != null && !InterstitialAdManager.isShowing && !skipNextForegroundAd) {
            isAdBlocked = true
            if (currentActivity != null) {
                appOpenAdManager!!.showAdIfAvailable(
                    currentActivity!!, false,
                    NoOpInitListener()
                )
            }
        } else {
            skipNextForegroundAd = false
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}

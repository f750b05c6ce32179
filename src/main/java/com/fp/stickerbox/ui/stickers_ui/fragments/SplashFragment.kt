/*
 * Runs a start-up screen that waits for ad consent and ad setup, then offers a subscription or a
 * way to continue. onCreateView binds the required views by hand and calls startSplashFlow. That
 * method either shows a reconnect dialog, goes straight to setViews for a subscribed user, or
 * requests consent and reaches setViews through initializeAds. setViews starts the progress bar on
 * a main-thread Handler, shows an app-open ad, fills in the price text after 3 seconds, and
 * switches to the continue layout when premium is reported or 7 seconds later. showInterstitialAd
 * and navigateNext lead on to the welcome or privacy policy screen.
 */
package com.fp.stickerbox.ui.stickers_ui.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.ads.AdConfig
import app.ads.InterstitialAdManager
import app.billing.BillingManager
import app.databinding.DialogReconnectBinding
import app.databinding.ScreenContentBinding
import app.home.ClickRouter
import app.home.DispatchClickListener
import app.home.MultiClickListener2
import app.telvidex.ConsentUpdateListener
import app.telvidex.ShowAdCompleteListener
import app.telvidex.SplashInterstitialCallback
import com.facebook.shimmer.ShimmerFrameLayout
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SplashFragment : Fragment() {

    /**
     * Set only in onCreateView, once every required view has been found, and cleared in
     * onDestroyView; binding throws if it is read outside that window.
     */
    private var _binding: ScreenContentBinding? = null
    val binding get() = _binding!!
    /**
     * Assigned in onCreateView before startSplashFlow runs, because the subscribed path reaches
     * setViews and showAppOpenAd synchronously.
     */
    lateinit var application: StickersApplication
    /**
     * Assigned only on the unsubscribed path of startSplashFlow; the consent callbacks read this
     * field.
     */
    lateinit var consentInformation: ConsentInformation
    /**
     * Bound to the main looper so that progressRunnable can update the progress bar directly.
     */
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())
    /**
     * Counts from 1 to 100 at one step per 80 ms, so a full run takes 99 steps, or about 7.9
     * seconds.
     */
    private var progress = 1
    /**
     * While true, setViews keeps the current count, so a second start resumes the bar instead of
     * restarting it from 0.
     */
    var resetProgress = true

    /**
     * initializeAds can be reached both from the consent callback and from the direct check after
     * the request; this flag lets only the first caller proceed.
     */
    private val adsInitialized = AtomicBoolean(false)

    /**
     * Reposts itself every 80 ms. Once progress reaches 100 it returns without posting, which ends
     * the chain: at 99 it steps to 100 and posts once more, and that run then stops.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            if (progress < 100) {
                progress++
                binding.qrsProgressBar.progress = progress
            } else return
            handler.postDelayed(this, 80)
        }
    }

    /**
     * Called from onCreateView and again from the reconnect timer in showNoInternetDialog.
     */
    fun startSplashFlow() {
        // Without a network nothing else runs; the dialog's reconnect button calls this method
        // again once a connection is present.
        if (!isNetworkConnected()) {
            showNoInternetDialog(requireContext())
            return
        }
        val componentAnimation: Animation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.animation_splash
        )
        binding.topCL.startAnimation(componentAnimation)
        // Subscribed users skip consent and ad initialization and go straight to setViews after
        // application.init().
        if (BillingManager.isConnected) { //Subscribed State
            val application = requireActivity().applicationContext as StickersApplication
            application.init()
            setViews()
            return
        }
        try {
            // Starts the bar while consent is pending. setViews later removes and reposts the
            // runnable, so only one chain ticks.
            handler.postDelayed(progressRunnable, 27)
            // Debug settings are built but not passed to the request parameters
            val debugSettings = ConsentDebugSettings.Builder(requireContext())
            debugSettings.setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            debugSettings.addTestDeviceHashedId("75D8CF4C41918CC7C243D1845499DB53")

            debugSettings.build()

            val paramsBuilder = ConsentRequestParameters.Builder()
            val params = paramsBuilder.build()

            // Consent requests need a live activity, so a finishing or destroyed host skips them
            // entirely.
            if (!requireActivity().isFinishing && !requireActivity().isDestroyed && isAdded) {
                Log.wtf("Consent TAG", "Requested Consent")
                consentInformation = UserMessagingPlatform.getConsentInformation(requireContext())
                // On success, the consent form is loaded and shown if required, with
                // ConsentUpdateListener(this) as its listener. On failure, ads are still
                // initialized if the consent state already allows requests.
                consentInformation.requestConsentInfoUpdate(
                    requireActivity(),
                    params,
                    {
                        activity?.let { UserMessagingPlatform.loadAndShowConsentFormIfRequired(it, ConsentUpdateListener(this)) }
                    }) {
                    if (consentInformation.canRequestAds()) {
                        initializeAds()
                    }
                }
                // canRequestAds reflects consent stored from earlier sessions, so returning users
                // start ads without waiting for the callback; adsInitialized turns any later call
                // into a no-op.
                if (consentInformation.canRequestAds()) {
                    initializeAds()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Order matters: the flag is set first, then the Mobile Ads SDK, the application and the
     * interstitial preload start, and setViews runs last, so the layout appears only after ad
     * setup has begun.
     */
    fun initializeAds() {
        try {
            if (adsInitialized.getAndSet(true)) return // Prevent double initialization
            MobileAds.initialize(requireActivity().applicationContext)
            val application = requireActivity().applicationContext as StickersApplication
            application.init()
            InterstitialAdManager.loadInterstitial(requireActivity())
            setViews()
        } catch (e: Exception) {
        }
    }

    /**
     * Returns true only when an active network exists and reports itself connected. A missing
     * activity or any exception leaves the result false.
     */
    private fun isNetworkConnected(): Boolean {
        var isConnected = false
        try {
            val connMgr = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (connMgr.activeNetworkInfo != null && connMgr.activeNetworkInfo!!.isConnected
            ) isConnected = true
        } catch (e: Exception) {
        }
        return isConnected
    }


    /**
     * A missing "firstTime" key reads as "true". A first launch with no required privacy options
     * therefore goes to privacyPolicyFragment, while returning users, or users for whom privacy
     * options are REQUIRED, go to welcomeFragment.
     */
    fun navigateNext() {
        try {
            val consentInformation = UserMessagingPlatform.getConsentInformation(requireContext())
            val isConsentRequired =
                if (consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) true else false
            val sharedPref = requireActivity().getSharedPreferences("STICKERS_SPF", Context.MODE_PRIVATE)
            val firstTime = sharedPref.getString("firstTime", "true")
            if (firstTime == "false" || isConsentRequired) {
                findNavController().navigate(R.id.welcomeFragment, null, null)
            } else {
                findNavController().navigate(
                    R.id.privacyPolicyFragment,
                    null,
                    null
                )
            }
        } catch (e: Exception) {
        }
    }


    /**
     * The flag is set before the external view is opened; onResume clears it again when the user
     * comes back.
     */
    fun openUrl(url: String) {
        try {
            StickersApplication.skipNextForegroundAd = true;
            if (requireActivity().isFinishing() || requireActivity().isDestroyed()) return
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            this.startActivity(i)
        } catch (_: Exception) {
        }
    }

    /**
     * LiveData and flow observers are registered on each call and tied to viewLifecycleOwner, so
     * they end with the view.
     */
    private fun setViews() {
        BillingManager.connectedState.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (it) showSubscribedState()
        })
        binding.subscribeBtn.setOnClickListener(DispatchClickListener(this, 16))
        binding.continueTV.setOnClickListener(DispatchClickListener(this, 16))
        binding.privacyPolicyTV.setOnClickListener(ClickRouter(this, 16))
        binding.termsOfServices.setOnClickListener(MultiClickListener2(this, 15))
        binding.cancelAnytimeTV.setOnClickListener { openUrl("https://play.google.com/store/account/subscriptions") }
        // Removing before reposting keeps a single runnable chain even when startSplashFlow has
        // already posted one.
        if (!resetProgress) progress = 0
        handler.removeCallbacks(progressRunnable)
        handler.postDelayed(progressRunnable, 27)
        // Runs on the view lifecycle scope, so the delays below are cancelled in onDestroyView and
        // never touch a null binding.
        viewLifecycleOwner.lifecycleScope.launch {
            StickersApplication.loadingDialogSuppressed = true

            // The completion listener is empty; the screen moves on through the timed steps below,
            // not through ad completion.
            application.showAppOpenAd(
                requireActivity(),
                object : StickersApplication.OnShowAdCompleteListener {
                    override fun onShowAdComplete() {
                    }
                }
            )
            // After 3 seconds, the price line is chosen from the weekly offer's pricing phases.
            delay(3000)
            if (!BillingManager.isConnected) {
                try {
                    // Uses phase 1, the paid phase after a trial. If the list holds a single
                    // phase, get(1) throws and the catch shows phase 0 as a renewal price instead.
                    // If the offer details are null, the safe calls yield an empty price and no
                    // exception occurs.
                    binding.pricePer.text =
                        "Get Premium free for 7 days! Then,  ${BillingManager.detailsNewWeekly?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(1)?.formattedPrice.orEmpty()} per Week. Cancel before the trial ends to avoid charges"
                } catch (_: Exception) {
                    binding.pricePer.text = "You’ve enjoyed your free trial. Keep accessing Premium for Just  ${BillingManager.detailsNewWeekly?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice.orEmpty()} per Week. Your subscription will automatically renew"
                    binding.SubscribeNow.text = "Get Premium Stickers"
                }
            } else {
                binding.pricePer.text = "Thank You for being a Premium Member! Enjoy your experience."
            }
            // Pulses processTV: both axes shrink over 400 ms, then both overshoot back over 400
            // ms, about 0.8 seconds in total.
            val targetView = binding.processTV
            val shrinkX = ObjectAnimator.ofFloat(targetView, View.SCALE_X, 1f, 0f).apply {
                interpolator = AnticipateInterpolator()
                duration = 400
            }

            val expandX = ObjectAnimator.ofFloat(targetView, View.SCALE_X, 0f, 1f).apply {
                interpolator = OvershootInterpolator()
                duration = 400
            }

            val shrinkY = ObjectAnimator.ofFloat(targetView, View.SCALE_Y, 1f, 0f).apply {
                interpolator = AnticipateInterpolator()
                duration = 400
            }

            val expandY = ObjectAnimator.ofFloat(targetView, View.SCALE_Y, 0f, 1f).apply {
                interpolator = OvershootInterpolator()
                duration = 400
            }

            shrinkY.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Skips the expansion when the view has been detached during the shrink.
                    if (targetView.isAttachedToWindow) {
                        expandY.start()
                        expandX.start()
                    }
                }
            })

            expandY.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                }
            })

            shrinkX.start()
            shrinkY.start()
            // StateFlow replays its current value, so a user who is already premium gets the
            // subscribed state as soon as collection starts in STARTED.
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    premiumStateRef.collect { premium ->
                        if (premium) showSubscribedState()
                    }
                }
            }
            // Ten seconds after launch, the continue layout is shown even if premium was never
            // reported.
            delay(7000)
            showSubscribedState()
        }
    }

    /**
     * Can be called more than once, from the LiveData observer, the premium flow and the timeout,
     * and sets the same visibility each time. Only a connected billing state hides SubscribeNow
     * and shows the thank-you text.
     */
    fun showSubscribedState() {
        binding.subscribeBtn.visibility = View.VISIBLE
        binding.processTV.visibility = View.GONE
        binding.qrsProgressBar.visibility = View.GONE
        binding.continueTV.visibility = View.VISIBLE
        if (BillingManager.isConnected) {
            binding.pricePer.text = "Thank You for being a Premium Member! Enjoy your experience."
            binding.SubscribeNow.visibility = View.GONE
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each lookup below first records its id in missingId. A failed lookup leaves the run
        // block early, so the id still names the absent view; for example, a missing pricePer
        // yields a message naming R.id.pricePer. Some views are only checked for presence and are
        // not passed to the binding.
        val view = inflater.inflate(R.layout.fragment_splash, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.SubscribeNow
        run bind@{
            val subscribeNow = view.findViewById<TextView>(missingId) ?: return@bind
            missingId = R.id.adsWarning
            if (view.findViewById<AppCompatTextView>(missingId) == null) return@bind
            missingId = R.id.banner_Ad_shimmer_view
            if (view.findViewById<ShimmerFrameLayout>(missingId) == null) return@bind
            missingId = R.id.banner_container
            val bannerContainer = view.findViewById<FrameLayout>(missingId) ?: return@bind
            missingId = R.id.cancelAnytimeTV
            val cancelAnytimeTV = view.findViewById<TextView>(missingId) ?: return@bind
            missingId = R.id.continueTV
            val continueTV = view.findViewById<AppCompatTextView>(missingId) ?: return@bind
            missingId = R.id.descriptionTV
            if (view.findViewById<AppCompatTextView>(missingId) == null) return@bind
            missingId = R.id.guide
            if (view.findViewById<Guideline>(missingId) == null) return@bind
            missingId = R.id.iconIV
            if (view.findViewById<AppCompatImageView>(missingId) == null) return@bind
            missingId = R.id.loading_tv_
            if (view.findViewById<TextView>(missingId) == null) return@bind
            missingId = R.id.pricePer
            val pricePer = view.findViewById<TextView>(missingId) ?: return@bind
            missingId = R.id.privacyPolicyTV
            val privacyPolicyTV = view.findViewById<TextView>(missingId) ?: return@bind
            missingId = R.id.processTV
            val processTV = view.findViewById<AppCompatTextView>(missingId) ?: return@bind
            missingId = R.id.qrsProgressBar
            val qrsProgressBar = view.findViewById<ProgressBar>(missingId) ?: return@bind
            missingId = R.id.subscribeBtn
            val subscribeBtn = view.findViewById<LinearLayout>(missingId) ?: return@bind
            missingId = R.id.termsOfServices
            val termsOfServices = view.findViewById<TextView>(missingId) ?: return@bind
            missingId = R.id.titleTV
            if (view.findViewById<AppCompatTextView>(missingId) == null) return@bind
            missingId = R.id.topCL
            val topCL = view.findViewById<ConstraintLayout>(missingId) ?: return@bind

            _binding = ScreenContentBinding(
                view as ConstraintLayout,
                subscribeNow,
                bannerContainer,
                cancelAnytimeTV,
                continueTV,
                pricePer,
                privacyPolicyTV,
                processTV,
                qrsProgressBar,
                subscribeBtn,
                termsOfServices,
                topCL
            )
            application = requireActivity().application as StickersApplication
            // Started here, so the subscribed path populates and animates the views before
            // onCreateView returns.
            startSplashFlow()

            return binding.root
        }
        // Reached only when some lookup failed, since a full bind returns from onCreateView above.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Subscribed users navigate immediately. Otherwise a loaded interstitial is shown with
     * SplashInterstitialCallback, or else an app-open ad with ShowAdCompleteListener; any
     * exception navigates directly.
     */
    fun showInterstitialAd(activity: FragmentActivity) {
        if (BillingManager.isConnected) {
            navigateNext()
            return
        }
        try {
            if (InterstitialAdManager.interstitialAd != null) {
                InterstitialAdManager.interstitialAd?.show(activity)
                InterstitialAdManager.interstitialAd?.fullScreenContentCallback = SplashInterstitialCallback(activity, this)
            } else {
                application.showAppOpenAd(requireActivity(), ShowAdCompleteListener(this))
            }
        } catch (_: Exception) {
            navigateNext()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The runnable is removed before the binding is cleared, since it reads binding and would
        // otherwise throw on its next tick.
        handler.removeCallbacks(progressRunnable)
        _binding = null
        StickersApplication.skipNextForegroundAd = false
    }

    override fun onPause() {
        super.onPause()
        // The flag stays true while the fragment is paused and is cleared again in onResume and
        // onDestroyView.
        StickersApplication.skipNextForegroundAd = true
    }

    override fun onResume() {
        super.onResume()
        StickersApplication.skipNextForegroundAd = false
    }

    /**
     * The dialog cannot be cancelled; the reconnect button ignores taps until isNetworkConnected
     * returns true.
     */
    fun showNoInternetDialog(twindle: Context) {
        try {
            val layout = LayoutInflater.from(twindle).inflate(R.layout.dialog_no_internet, null, false)
            val binding = DialogReconnectBinding.bind(layout)

            val noInternetDialogBuilder = AlertDialog.Builder(twindle)
            noInternetDialogBuilder.setView(binding.root)
            noInternetDialogBuilder.setCancelable(false)

            val alert = noInternetDialogBuilder.create()
            alert.show()
            binding.reconnectButton.setOnClickListener {
                if (!isNetworkConnected()) return@setOnClickListener
                alert.dismiss()
                lifecycleScope.launch {
                    AdConfig.loadRemoteConfig(requireContext())
                    // Short wait when the config is already cached, otherwise load it in the background
                    val delayMillis = if (AdConfig.paywallTitle.isNotEmpty()) {
                        11
                    } else {
                        CoroutineScope(Dispatchers.IO).launch {
                            AdConfig.loadRemoteConfig(requireContext())
                        }
                        3333
                    }
                    // TimerTask runs off the main thread, so the flow is posted back to the UI
                    // thread. It is skipped when the fragment no longer has an activity or a view.
                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // The timer cancels itself on its first run, so its thread does not
                            // linger after this single task.
                            timer.cancel()
                            activity?.runOnUiThread { if (_binding != null) startSplashFlow() }
                        }
                    }, delayMillis.toLong())
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Reloads the settings after a reconnect, off the main thread; the caller restarts the splash
     * flow itself.
     */
    class DelayedNavigationCoroutine(private val fragment: SplashFragment) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // requireContext throws if the fragment has been detached by the time this runs.
            AdConfig.loadRemoteConfig(fragment.requireContext())
        }
    }

    /**
     * Shared by every SplashFragment instance; setting premiumState to true makes any collecting
     * setViews call showSubscribedState, and premiumStateRef exposes it read-only.
     */
    companion object {
        val premiumState = MutableStateFlow(false)
        val premiumStateRef: StateFlow<Boolean> = premiumState
    }
}

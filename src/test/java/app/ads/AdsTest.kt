/*
 * Robolectric tests of the ad and premium rules, driving the process-wide ad managers directly on
 * a fresh activity. reset returns the shared flags the tests touch to one start: no premium,
 * banner type 2, and no interstitial count, time or ad, because these objects keep their state
 * between tests. openedPack reads the next activity the shadow recorded, and idle drains the main
 * looper so queued load callbacks run.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import app.billing.BillingManager
import com.fp.stickerbox.R
import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.fp.stickerbox.ui.stickers_ui.ServerStickerPackDetailsActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.time.Duration
import java.util.Calendar
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Ads and settings: banner, native and interstitial ads never fill here (the SDK stand-in answers their loads like an offline device). */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: ComponentActivity

    @Before
    fun reset() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        BillingManager.isConnected = false
        AdConfig.bannerType = 2
        InterstitialAdManager.adCounter = 0
        InterstitialAdManager.lastAdTime = 0
        InterstitialAdManager.interstitialAd = null
    }

    /**
     * A pack with identifier pack1, the id every pack-opening assertion checks.
     */
    private fun pack() = Pack(0, false, false, "1", "", 0, 1, false, true, false, "", 0, "pack1", false,
        "", "", "pub", "http://127.0.0.1/pack1.zip", emptyList(), 3, "Cats", "tray.png", "", "", "", "", 0, 3, "", "")

    private fun openedPack(): String? =
        shadowOf(activity).nextStartedActivity?.takeIf {
            // Any other started activity, or none at all, yields null, so the assertion fails when
            // the tap opened nothing.
            it.component?.className == ServerStickerPackDetailsActivity::class.java.name
        }?.getStringExtra("packIdentifier")

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun withNoFillEveryPackTapOpensThePack() {
        // Tap 1 is not an ad turn, tap 2 is one with no ad ready, tap 3 has banners (bannerType) off.
        InterstitialAdManager.maybeShowInterstitial(activity, pack())
        assertEquals("pack1", openedPack())
        InterstitialAdManager.maybeShowInterstitial(activity, pack())
        assertEquals("pack1", openedPack())
        AdConfig.bannerType = 0
        InterstitialAdManager.maybeShowInterstitial(activity, pack())
        assertEquals("pack1", openedPack())

        // An ad that fails to show still opens the pack after the timer dialog.
        idle() // the load started by tap 2 fails first
        AdConfig.bannerType = 1
        // An ad whose show at once reports a show failure through the callback the manager set on
        // it, which drives the failure path.
        InterstitialAdManager.interstitialAd = object : InterstitialAd() {
            var callback: FullScreenContentCallback? = null
            override fun getFullScreenContentCallback() = callback
            override fun setFullScreenContentCallback(c: FullScreenContentCallback) { callback = c }
            override fun show(a: Activity) { callback!!.onAdFailedToShowFullScreenContent(AdError(0, "no", "test")) }
        }
        InterstitialAdManager.maybeShowInterstitial(activity, pack())
        // Advances the clock one second, so delayed posts such as the timer dialog's run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("pack1", openedPack())
    }

    @Test
    fun aFailedBannerFallsBackToANativeAdAndTheChainEnds() {
        val container = FrameLayout(activity)
        var nativeResults = 0
        NativeAdManager.adLiveData.observeForever { nativeResults++ }
        // Read after registering, since observeForever delivers an already set value at once.
        val before = nativeResults
        BannerAdManager.showAd(2, activity, container, false)
        idle()
        assertTrue("the native fallback was loaded and failed", nativeResults > before)
        // No manager is still loading, nothing was added to the container and no callbacks remain
        // queued, so the fallback chain stopped.
        assertFalse(BannerAdManager.isBannerLoading || NativeAdManager.isLoading)
        assertEquals(0, container.childCount)
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle)
    }

    @Test
    fun premiumShowsNoAdContainerAndNoInterstitial() {
        // With the connected flag set, both containers are hidden, and the pack opens with no
        // timer dialog.
        BillingManager.isConnected = true
        val banner = FrameLayout(activity)
        val native = FrameLayout(activity)
        BannerAdManager.showAd(1, activity, banner, false)
        NativeAdManager.showNativeAd(2, activity, native, false)
        assertEquals(View.GONE, banner.visibility)
        assertEquals(View.GONE, native.visibility)
        AdConfig.bannerType = 1
        InterstitialAdManager.maybeShowInterstitial(activity, pack())
        assertEquals("pack1", openedPack())
        assertFalse(InterstitialAdManager.timerDialog?.isShowing == true)
    }

    @Test
    fun threeAdClicksInADayTurnAdsOffAndANewDayTurnsThemOn() {
        val prefs = app.getSharedPreferences("STICKERS_SPF", Context.MODE_PRIVATE)
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        prefs.edit().putInt("adsClicked", 0).putInt("savedDateDay", today).apply()
        AdConfig.recordAdClick(app)
        AdConfig.recordAdClick(app)
        assertFalse(BillingManager.isConnected)
        AdConfig.recordAdClick(app)
        // The third click of the day sets the same flag the premium test uses to hide ads.
        assertTrue(BillingManager.isConnected)

        // today % 28 + 1 always names another day of the month: day 28 gives 1, day 31 gives 4,
        // and day 5 gives 6.
        prefs.edit().putInt("savedDateDay", today % 28 + 1).apply()
        AdConfig.recordAdClick(app)
        assertFalse(BillingManager.isConnected)
        // A new day clears the flag and resets the stored click count to 0.
        assertEquals(0, prefs.getInt("adsClicked", -1))
    }

    @Test
    fun configLoadsAtStartAndTheRemoteJsonIsReadRegionByRegion() {
        // Checks values loaded at app start: the bundled category JSON and the banner id from
        // resources.
        assertEquals(18, AdConfig.categoriesJson.length())
        assertEquals(app.getString(R.string.BannerID), AdConfig.bannerAdId)

        AdConfig.remoteConfigJson = JSONObject(
            """{"banner":{"id":{"in":"b-in","out":"b-out"},"show":"true"},
               "button":{"paywall":{"en":"Go","fr":"Allez"}}}"""
        )
        // Lookups go section, then key, then region or language. A region picks in or out, plain
        // strings ignore the language, and a missing language such as de yields the en entry.
        assertEquals("b-out", AdConfig.getJsonValue("banner", "id", "en", "out"))
        assertEquals("true", AdConfig.getJsonValue("banner", "show", "fr", ""))
        assertEquals("Allez", AdConfig.getJsonValue("button", "paywall", "fr", ""))
        assertEquals("Go", AdConfig.getJsonValue("button", "paywall", "de", ""))
        // Empty when the path resolves; none when the region, section or key is missing.
        assertEquals("", AdConfig.errorInKey("banner", "id", "en", "in"))
        assertEquals("none", AdConfig.errorInKey("banner", "id", "en", "middle"))
        assertEquals("none", AdConfig.errorInKey("native", "id", "en", ""))
        assertEquals("none", AdConfig.errorInKey("banner", "size", "en", ""))
    }
}

package app.billing

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.BannerAdManager
import callbacks.MultiListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.fp.stickerbox.subscription.BillingActivity
import com.fp.stickerbox.ui.stickers_ui.ServerStickerPackDetailsActivity
import com.fp.stickerbox.ui.stickers_ui.activities.DashboardActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
import java.time.Duration

/** Paywall, purchases and the premium flag; the gift and offer screens. No store answers here. */
@RunWith(RobolectricTestRunner::class)
class BillingTest {
    private val app = RuntimeEnvironment.getApplication() as StickersApplication

    @Before
    fun unpaid() {
        BillingManager.isConnected = false
        BillingManager.connectedState.value = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** What the store would hand over for a bought weekly plan, acknowledged by the store. */
    private fun buyAndAcknowledge() {
        val purchase = Purchase(
            """{"orderId":"GPA.0000","packageName":"com.fp.stickerbox","productId":"weekly_subs_sticker_box",
               "purchaseTime":1,"purchaseState":0,"purchaseToken":"token","acknowledged":false}""", "sig"
        )
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        MultiListener(purchase, 4).onAcknowledgePurchaseResponse(ok)
        idle()
    }

    @Test
    fun thePaywallListsThePlansAndContinueWithoutAStoreDoesNothing() {
        val controller = Robolectric.buildActivity(BillingActivity::class.java).setup()
        val activity = controller.get()
        val plans = activity.findViewById<RecyclerView>(R.id.packagesRV)
        assertEquals(6, plans.adapter!!.itemCount)
        activity.findViewById<View>(R.id.continuebtn).performClick()
        idle()
        assertFalse(activity.isFinishing)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun anAcknowledgedPurchaseTurnsPremiumOnClosesThePaywallAndHidesAds() {
        val paywall = Robolectric.buildActivity(BillingActivity::class.java).setup().get()
        buyAndAcknowledge()
        assertTrue(BillingManager.isConnected)
        assertTrue(paywall.isFinishing)
        val banner = FrameLayout(paywall)
        BannerAdManager.showAd(1, paywall, banner, false)
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun theGiftIconsRewardedAdReachesClaimGiftAndOpensAProPackUnlocked() {
        val pack = Pack(0, false, false, "1", "", 0, 7, false, true, false, "", 0, "pro7", true,
            "", "", "pub", "http://127.0.0.1/pro7.zip", emptyList(), 3, "Pro pack", "tray.png", "", "", "", "", 0, 3, "", "")
        runBlocking(Dispatchers.IO) { app.stickersDatabase!!.stickerPacksDao().insertAStickerPack(pack) }
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val nav = activity.getNavController()
        nav.navigate(R.id.navigation_home)
        idle()
        activity.findViewById<View>(R.id.giftIV).performClick()
        idle()
        assertEquals(R.id.specialGiftFragment, nav.currentDestination!!.id)
        // Claim shows the rewarded ad; once it is watched and closed, claim gift opens.
        activity.findViewById<View>(R.id.claimBtn).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(R.id.claimGiftFragment, nav.currentDestination!!.id)
        val end = System.currentTimeMillis() + 5000
        while (activity.findViewById<android.widget.TextView>(R.id.stickerNameTV).text.isEmpty() &&
            System.currentTimeMillis() < end) { Thread.sleep(20); idle() }
        activity.findViewById<View>(R.id.claimBtn).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ServerStickerPackDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals("pro7", opened.getStringExtra("packIdentifier"))
        assertEquals(1, opened.getIntExtra("isPremium", -1))
    }

    @Test
    fun theOfferScreenGoesHomeWhenPremiumTurnsOn() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val nav = activity.getNavController()
        nav.navigate(R.id.navigation_home)
        nav.navigate(R.id.specialOfferFragment)
        idle()
        assertEquals(R.id.specialOfferFragment, nav.currentDestination!!.id)
        buyAndAcknowledge()
        assertEquals(R.id.navigation_home, nav.currentDestination!!.id)
    }
}

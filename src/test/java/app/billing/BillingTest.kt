/*
 * Robolectric tests drive the dashboard, paywall, gift and offer screens and check shown prices,
 * navigation and the premium flag kept on BillingManager. The @Before hook clears that flag and
 * its observable state, so each test begins unpaid. start() clears detailsLifetime and waits for
 * it to be set again, which marks that this launch fetched the product details. A purchase is put
 * in place with putTestPurchase before a buy button is tapped. A tap with none put in place leaves
 * the user unpaid. idle() and waitFor() run the main looper so queued callbacks get to run.
 */
package app.billing

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Paywall, purchases and the premium flag; the gift and offer screens. The store is the billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class BillingTest {
    /**
     * The cast throws ClassCastException if Robolectric creates an Application of another class,
     * so every test here relies on the manifest naming StickersApplication.
     */
    private val app = RuntimeEnvironment.getApplication() as StickersApplication

    @Before
    fun unpaid() {
        // These values live on BillingManager itself rather than on an instance, so they outlive a
        // test; without this reset a purchase from an earlier test would carry into the next.
        BillingManager.isConnected = false
        BillingManager.connectedState.value = false
    }

    /**
     * Runs every main-looper task that is already due, without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls every 20 ms of real time for up to 20 s and runs the looper between polls. For
     * example, a fetch answering after 150 ms passes after about eight polls. The last assertTrue
     * fails the test, with no message, if the condition never came true.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(20); idle() }
        assertTrue(done())
    }

    /** Starts the app from the launcher; the splash connects billing, which fetches the products. */
    private fun start(): ActivityController<DashboardActivity> {
        // Cleared so that the wait below can only end on a value set by this launch, not one left
        // by an earlier test.
        BillingManager.detailsLifetime = null
        val controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        waitFor { BillingManager.detailsLifetime != null }
        return controller
    }

    private fun openPaywall(dashboard: DashboardActivity): BillingActivity {
        // Robolectric does not start the activity that the click asks for. The intent is taken
        // from the shadow, and nextStartedActivity also removes it, and the paywall is built from
        // it by hand.
        dashboard.findViewById<View>(R.id.premium_iv).performClick()
        val intent = shadowOf(dashboard).nextStartedActivity
        return Robolectric.buildActivity(BillingActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun thePaywallShowsTheCataloguePricesAndContinueLeavesTheUserUnpaid() {
        val paywall = openPaywall(start().get())
        val plans = paywall.findViewById<RecyclerView>(R.id.packagesRV)
        val rows = plans.adapter!!
        // Each row is bound into a fresh view holder rather than read from the laid-out list, so
        // every plan is read even if the RecyclerView has not laid it out. The order is the
        // adapter's order.
        val prices = (0 until rows.itemCount).map { i ->
            rows.createViewHolder(plans, rows.getItemViewType(i)).also { rows.bindViewHolder(it, i) }
                .itemView.findViewById<TextView>(R.id.price).text.toString()
        }
        assertEquals(listOf("\$89.99", "\$3.49", "\$7.99", "\$19.99", "\$34.99", "\$49.99"), prices)
        // The per-week line repeats the second plan's price, $3.49.
        assertEquals("\$3.49 / Week", paywall.findViewById<TextView>(R.id.pricePer).text.toString())
        // No purchase was put in place, so Continue must leave the flag off, the paywall open and
        // no toast shown.
        paywall.findViewById<View>(R.id.continuebtn).performClick()
        idle()
        assertFalse(BillingManager.isConnected)
        assertFalse(paywall.isFinishing)
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun aPurchaseOnThePaywallTurnsPremiumOnAndANewStartRestoresIt() {
        val controller = start()
        val paywall = openPaywall(controller.get())
        // Put in place before the tap, so the purchase flow that Continue starts finds this weekly
        // product bought.
        BillingClient.putTestPurchase(app, "weekly_subs_sticker_box")
        paywall.findViewById<View>(R.id.continuebtn).performClick()
        idle()
        assertTrue(BillingManager.isConnected)
        assertTrue(paywall.isFinishing)
        // Pausing and resuming the dashboard lets it redraw with premium on, after which both the
        // premium and the gift icons must be gone.
        val dashboard = controller.pause().resume().get()
        assertEquals(View.GONE, dashboard.findViewById<View>(R.id.premium_iv).visibility)
        assertEquals(View.GONE, dashboard.findViewById<View>(R.id.giftIV).visibility)
        // A premium pack opens ready to add, with no video to watch.
        ServerStickerPackDetailsActivity.Launcher.launch(dashboard, "http://127.0.0.1/pro7.zip", "Pro", "pro7", "Stub",
            false, "3", "A pack", "5", "6", "7", 2, "home")
        // launch only records an intent on the dashboard, so the details screen is built from that
        // intent.
        val pack = Robolectric.buildActivity(ServerStickerPackDetailsActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        assertFalse(pack.isWatchVideoMode)

        // Premium is kept in memory only: the next start finds the purchase in the store again.
        BillingManager.isConnected = false
        start()
        waitFor { BillingManager.isConnected }
    }

    @Test
    fun theWelcomeGiftGoesThroughTheLuckyCardToClaimGift() {
        // The plain launch here does not wait for product details; the gift flow under test is
        // navigation only.
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val nav = activity.getNavController()
        // The "from" argument set to "welcome" selects the welcome-gift path, which leads through
        // the lucky card.
        nav.navigate(R.id.specialGiftFragment, Bundle().apply { putString("from", "welcome") })
        idle()
        activity.findViewById<View>(R.id.claimBtn).performClick()
        idle()
        assertEquals(R.id.luckyCardFragment, nav.currentDestination!!.id)
        activity.findViewById<View>(R.id.iconLeft).performClick()
        idle()
        assertEquals(R.id.claimGiftFragment, nav.currentDestination!!.id)
    }

    @Test
    fun theGiftIconsRewardedAdReachesClaimGiftAndOpensAProPackUnlocked() {
        // The positional arguments give id 7, category "1", identifier "pro7", premium true, three
        // stickers and pack_status 3.
        val pack = Pack(0, false, false, "1", "", 0, 7, false, true, false, "", 0, "pro7", true,
            "", "", "pub", "http://127.0.0.1/pro7.zip", emptyList(), 3, "Pro pack", "tray.png", "", "", "", "", 0, 3, "", "")
        // Runs on Dispatchers.IO because Room by default refuses queries on the main thread.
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
        // Moves the looper clock 300 ms forward, so that tasks posted with a delay after the ad
        // closes also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(R.id.claimGiftFragment, nav.currentDestination!!.id)
        // The claim-gift screen fills its pack name later. The loop waits up to 5 s real time for
        // it before Claim is tapped, so that the tap has a pack to open.
        val end = System.currentTimeMillis() + 5000
        while (activity.findViewById<android.widget.TextView>(R.id.stickerNameTV).text.isEmpty() &&
            System.currentTimeMillis() < end) { Thread.sleep(20); idle() }
        activity.findViewById<View>(R.id.claimBtn).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ServerStickerPackDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals("pro7", opened.getStringExtra("packIdentifier"))
        // An isPremium extra of 1 opens the pack unlocked; -1 is the value read when the extra is
        // absent.
        assertEquals(1, opened.getIntExtra("isPremium", -1))
    }

    @Test
    fun theSpecialOfferShowsItsPricesAndGoesHomeOnceGrabDealBuysIt() {
        // start() waits for the product details, which the offer's prices are read from.
        val activity = start().get()
        val nav = activity.getNavController()
        nav.navigate(R.id.navigation_home)
        nav.navigate(R.id.specialOfferFragment)
        idle()
        // The promo price, and struck through the price before the 70% discount.
        assertEquals("Just \$14.99 49.97 \$14.99 14.99/year", activity.findViewById<TextView>(R.id.priceTV).text.toString())
        // Without a purchase put in place, the first tap keeps the user on the offer screen.
        activity.findViewById<View>(R.id.grabDealBtn).performClick()
        idle()
        assertEquals(R.id.specialOfferFragment, nav.currentDestination!!.id)
        // With the special-offer product bought, the same button now takes the user back home.
        BillingClient.putTestPurchase(app, "special_offer_sticker_box")
        activity.findViewById<View>(R.id.grabDealBtn).performClick()
        idle()
        assertEquals(R.id.navigation_home, nav.currentDestination!!.id)
    }
}

/*
 * Tests the home feed, the category browser, search and My Stickers by launching the dashboard and
 * getting past the splash. The launch and the tap on "Continue" happen in launch(). Views are
 * found by the text they show, and taps climb to the nearest clickable ancestor. idle() runs
 * main-thread tasks one at a time with real pauses while moving the clock forward. waitFor()
 * repeats that until a condition holds or 60 s pass. openHome() points the home load at a base URL
 * and, unless asked for the app's own rows, swaps in four test rows. @After puts the rows and the
 * premium flag back.
 */
package com.fp.stickerbox

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdConfig
import app.billing.BillingManager
import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.fp.stickerbox.ui.stickers_ui.activities.DashboardActivity
import com.fp.stickerbox.ui.stickers_ui.fragments.CategoriesNewFragment
import com.fp.stickerbox.ui.stickers_ui.search_stickers.SearchStickersActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.net.ServerSocket
import java.time.Duration

/** Home feed, category browser, search and My Stickers, reached from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h2400dp")
class HomeScreensTest {
    @get:Rule
    val server = StubServerRule()

    private val app = RuntimeEnvironment.getApplication() as StickersApplication
    private lateinit var activity: DashboardActivity
    private val bundledRows = AdConfig.categoriesJson

    @After
    fun restoreSettings() {
        AdConfig.categoriesJson = bundledRows
        // Premium is reset too, since the category test turns it on and the flag outlives the
        // test.
        BillingManager.isConnected = false
    }

    /** Launches the app and opens the home tab, by default with rows of three served categories (the last row ends the load). */
    private fun openHome(baseUrl: String = server.baseUrl(), bundled: Boolean = false) {
        launch()
        // The home load takes its server address from AdConfig.paywallTitle. The error tests pass
        // a missing path or a closed port here instead.
        AdConfig.paywallTitle = baseUrl
        // Four rows. Trending, Cats and Heart name categories the server holds, matching the pack
        // counts that allServedPacksCached expects.
        if (!bundled) AdConfig.categoriesJson = JSONArray(
            """[{"cat_name":"Trending","d_type":3,"background":"gray"},
                {"cat_name":"Cats","d_type":1,"background":"white"},
                {"cat_name":"Admob_1","d_type":0,"background":"gray"},
                {"cat_name":"Heart","d_type":2,"background":"gray_top_round"}]"""
        )
        activity.getNavController().navigate(R.id.navigation_home)
    }

    /** Launches the app and goes past the splash (Continue) to the screen that waits for the user. */
    private fun launch() {
        activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        waitFor("the splash") { view("Continue") != null }
        tap("Continue")
        // After Continue the flow stops at either the privacy-policy screen or the welcome screen,
        // and both count as arrived.
        val waiting = setOf(R.id.privacyPolicyFragment, R.id.welcomeFragment)
        waitFor("the start flow") { activity.getNavController().currentDestination?.id in waiting }
    }

    /** 200 ms of app time; the main thread's tasks run one by one with a pause between them, as on a device. */
    private fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        // Each of the 20 rounds runs tasks until the looper is idle, sleeping 20 ms of real time
        // after each task so work on other threads can deliver. It then moves the clock 10 ms, so
        // 20 × 10 ms = 200 ms of app time.
        repeat(20) {
            while (!looper.isIdle) {
                looper.runOneTask()
                Thread.sleep(20)
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(10))
        }
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            // The deadline is checked before each round, and the failure message lists every text
            // on screen to show where the flow stopped.
            assertTrue("$what; the screen shows ${texts()}", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(20)
        }
    }

    /**
     * Walks only views that are shown, meaning they and all their ancestors are visible, in
     * depth-first child order. Empty texts are kept.
     */
    private fun texts(root: View = activity.window.decorView): List<String> {
        if (!root.isShown) return emptyList()
        if (root is TextView) return listOf(root.text.toString())
        if (root !is ViewGroup) return emptyList()
        return (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
    }

    /**
     * Returns the first shown TextView whose text matches exactly, in depth-first order. That
     * order is why the chip is found before a row title with the same name.
     */
    private fun view(text: String, root: View = activity.window.decorView): View? {
        if (!root.isShown) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root !is ViewGroup) return null
        return (0 until root.childCount).firstNotNullOfOrNull { view(text, root.getChildAt(it)) }
    }

    /** Taps the list item that shows the text. */
    private fun tap(text: String) {
        var v = view(text)!!
        // Labels inside rows usually have no listener of their own, so the tap goes to the first
        // ancestor that has one, such as the row.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        idle()
    }

    private fun packsIn(category: String) =
        runBlocking(Dispatchers.IO) { app.stickersDatabase!!.stickerPacksDao().selectStickerPacksWithId(category) }

    /**
     * Each served category must hold exactly its count of packs in Room: 2, 2 and 1.
     */
    private fun allServedPacksCached() = listOf("Trending" to 2, "Cats" to 2, "Heart" to 1).all { packsIn(it.first).size == it.second }

    /** Leaves home for My Stickers and comes back, as the bottom bar does. */
    private fun revisitHome() {
        activity.getNavController().navigate(R.id.navigation_my_stickers)
        idle()
        activity.getNavController().navigate(R.id.navigation_home)
    }

    @Test
    fun homeShowsTheServersCategoriesAndPacksInItsRows() {
        // The app's own rows: the last of them ("Police") ends the first load.
        openHome(bundled = true)
        waitFor("the home list and the packs in Room") {
            // The last bundled row, Police, ends the first load, so its packs being in Room marks
            // the load as complete.
            activity.findViewById<RecyclerView>(R.id.recycleViewsRV)?.adapter != null && packsIn("Police").isNotEmpty() && allServedPacksCached()
        }
        // Coming back, every row is read from Room.
        revisitHome()
        waitFor("the rows") { texts().containsAll(listOf("Party Time", "Big Smiles", "Girl Power")) }
        val shown = texts()
        assertTrue(shown.containsAll(listOf("Categories", "Trending", "Girls", "See all", "3 Stickers")))
        // Texts shown must include these titles, while the "Admob_3" row must not show its name.
        assertFalse(shown.contains("Admob_3"))
    }

    @Test
    fun aCategoryChipShowsThatCategorysPacks() {
        openHome()
        waitFor("the categories row") { view("Heart") != null && texts().contains("Love Notes") }
        // The categories strip of home: the first "Heart" on screen is its chip.
        tap("Heart")
        waitFor("the Heart category") { texts().contains("Love Notes") && view("Cats") != null }
        assertFalse(texts().contains("Cute Cats"))
        tap("Cats")
        waitFor("the Cats packs") { texts().containsAll(listOf("Cute Cats", "Grumpy Cats")) }
        assertFalse(texts().contains("Love Notes"))
        // The premium badge marks premium packs, and a premium user sees none.
        assertEquals(listOf(true, false), listOf("Grumpy Cats", "Cute Cats").map { premiumBadgeShown(it) })
        BillingManager.isConnected = true
        // The finally block turns premium off even when the wait fails, so the flag does not leak
        // into other tests.
        try {
            tap("Cats")
            waitFor("the packs again without badges") { view("Grumpy Cats") != null && !premiumBadgeShown("Grumpy Cats") }
        } finally {
            BillingManager.isConnected = false
        }
    }

    private fun premiumBadgeShown(pack: String): Boolean {
        var card = view(pack)!!
        // Climbs from the title to the first ancestor that contains a premiumIV, which is the
        // pack's card.
        while (card.findViewById<View>(R.id.premiumIV) == null) card = card.parent as View
        return card.findViewById<View>(R.id.premiumIV).isShown
    }

    @Test
    fun searchFindsAPackByTagAndAnUnknownTagFindsNone() {
        openHome()
        waitFor("the packs in Room") { allServedPacksCached() }
        activity.findViewById<View>(R.id.search_iv).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SearchStickersActivity::class.java.name, started.component!!.className)
        // The search activity is built from the intent the search icon recorded.
        val search = Robolectric.buildActivity(SearchStickersActivity::class.java, started).setup().get()
        val input = search.binding.inputSearch
        val results = search.binding.fitnessPackRV

        // Each new text reruns the search. "grumpy" matches one pack, "animal" matches both Cats
        // packs, and an unknown tag matches none.
        input.setText("grumpy")
        waitForList(results) { it == listOf("Grumpy Cats") }
        input.setText("animal")
        waitForList(results) { it.toSet() == setOf("Cute Cats", "Grumpy Cats") }
        input.setText("nothing-like-this")
        waitForList(results) { it.isEmpty() }
        val keyboard = shadowOf(search.getSystemService(InputMethodManager::class.java))
        assertTrue(keyboard.isSoftInputVisible)
        // The keyboard shown while typing must be hidden by the Done action.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertFalse(keyboard.isSoftInputVisible)
    }

    private fun waitForList(list: RecyclerView, done: (List<String>) -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            idle()
            // Each result row is named by its first shown text. first() throws if a row shows no
            // text.
            val names = (0 until list.childCount).map { texts(list.getChildAt(it)).first() }
            if (done(names)) return
            assertTrue("search results: $names", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    @Test
    fun myStickersListsTheUsersOwnPackAndOpensIt() {
        launch()
        // A pack the user made, as the create flow saves it (cat_id "my").
        val pack = Pack(
            User = 1, animated_sticker_pack = false, avoid_cache = false, cat_id = "my", description = "", downloads = 0,
            id = 7, isNew = false, is_approved = true, is_private = true, license_Agreement_Link = "", likes = 0,
            pack_identifier = "my_pack_1", premium = false, privacy_policy = "", publisher_email = "",
            publisher_name = "me", publisher_website_zip = "", sticker_list = emptyList(), sticker_list_size = 3,
            tag_name = "My Pack", tray_image_fileName = "tray.png", tray_image_filelink = "", bannner_image = "",
            featured_image = "", updatedAt = "", watched = 0, pack_status = 1, publisher_website = "", tags = "mine"
        )
        runBlocking(Dispatchers.IO) { app.stickersDatabase!!.stickerPacksDao().insertAStickerPack(pack) }
        activity.findViewById<View>(R.id.navigation_my_stickers).performClick()
        waitFor("my pack") { texts().contains("My Pack") }
        tap("My Pack")
        assertEquals(
            "com.fp.stickerbox.ui.stickers_ui.ServerStickerPackDetailsActivity",
            shadowOf(activity).nextStartedActivity.component!!.className
        )
    }

    @Test
    fun aServerErrorOnTheCategoriesScreenShowsTheNoConnectionView() {
        // An unknown path under the server gives error answers rather than a refused connection.
        openHome(server.baseUrl() + "missing/")
        activity.getNavController().navigate(R.id.categoriesNewFragment, Bundle().apply { putString("cat", "Cats"); putString("from", "seeMore") })
        waitFor("the no-connection view") {
            // The current screen is the nav host's primary fragment, found through the host's
            // child fragment manager.
            val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
            (screen as? CategoriesNewFragment)?.binding?.noConnectionLayout?.visibility == View.VISIBLE
        }
    }

    @Test
    fun tryAgainAfterAFailedLoadFillsTheList() {
        // Binding port 0 gets a free port, and closing the socket at once leaves it without a
        // listener, so connections to it fail.
        val closedPort = ServerSocket(0).use { it.localPort }
        openHome("http://127.0.0.1:$closedPort/")
        waitFor("the offline state") { view(activity.getString(R.string.home_try_again)) != null }
        assertFalse(texts().contains("Love Notes"))
        // Pointing the address back at the server makes the next try succeed; the try-again
        // control must then be gone.
        AdConfig.paywallTitle = server.baseUrl()
        tap(activity.getString(R.string.home_try_again))
        waitFor("the list after trying again") { texts().contains("Love Notes") }
        assertTrue(view(activity.getString(R.string.home_try_again)) == null)
    }
}

/*
 * Drives the GIF route of sticker creation from start to finish under Robolectric. The dashboard
 * opens, the create screen's fifth slot is tapped, and the GIF source leads to the tag screen. A
 * search there opens the results screen, and a picked GIF is saved from the player into that slot.
 * The create fragment's companion state is shared between tests, so freshSession resets it before
 * each one. The helpers advance the main looper in fixed steps, poll in real time so background
 * loading can finish, and pick a started activity of the wanted class out of the shadow queue.
 */
package com.fp.stickerbox.create

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.elrivik.backgrounderaser.tenor.gifs.search.activity.GifsLoadingActivity
import com.elrivik.backgrounderaser.tenor.gifs.search.activity.SearchActivity
import com.fp.stickerbox.R
import com.fp.stickerbox.StubServerRule
import com.fp.stickerbox.ui.stickers_ui.activities.DashboardActivity
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.gif_stickers.GifMediaPlayerActivity
import com.fp.stickerbox.ui.stickers_ui.fragments.CreateStickerNewFragment
import items.GifItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** GIF stickers: the tags, a search with its next page, a GIF made a sticker in the tapped slot. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GifStickerTest {
    @get:Rule
    val server = StubServerRule()

    /**
     * The slots, the counter and the source live in the fragment's companion and outlive a test,
     * so the checks on slot 4 and pickedCount only hold if they start empty.
     */
    @Before
    fun freshSession() {
        CreateStickerNewFragment.stickerSlots.clear()
        CreateStickerNewFragment.pickedCount = 0
        CreateStickerNewFragment.sourceType = ""
    }

    /**
     * Advances the main looper's clock by 100 ms and runs whatever falls due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Polls for up to 20 seconds of wall-clock time. Each pass runs due main-thread work and
     * sleeps 20 ms so that work off the main thread can progress. On timeout the assertion fails
     * with the given message.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue(what, System.currentTimeMillis() < end)
            idle()
            Thread.sleep(20)
        }
    }

    private fun <A : Activity> open(type: Class<A>, from: Activity): A {
        // Other requests (the storage permission) are in the same queue of started activities.
        var intent = shadowOf(from).nextStartedActivity
        // Skips started activities of other classes. If none matches, intent ends up null and the
        // assertion below fails, naming the wanted class.
        while (intent != null && intent.component?.className != type.name) intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /**
     * Only GifItem entries are counted, so other kinds of adapter items do not change the page
     * sizes checked below.
     */
    private fun gifsIn(search: SearchActivity) = search.adapter.items.count { it is GifItem }

    @Test
    fun tagsLoadAQuerySearchesPageByPageAndAPickedGifFillsTheSlot() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // The splash counts down to Continue; then the privacy or welcome screen waits for the user.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        dashboard.findViewById<View>(R.id.continueTV).performClick()
        waitFor("the start flow") { dashboard.getNavController().currentDestination?.id in setOf(R.id.privacyPolicyFragment, R.id.welcomeFragment) }
        dashboard.getNavController().navigate(R.id.createStickerNewFragment)
        idle()
        // The fifth slot, then the GIF card of the source picker
        val create = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()
        val slots = create.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.createStickersRV)
        // Scrolling first lays out position 4; otherwise findViewHolderForAdapterPosition could
        // return null. Index 4 is the slot checked at the end.
        slots.scrollToPosition(4)
        idle()
        slots.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        idle()
        dashboard.findViewById<View>(R.id.gifsIV).performClick()
        val tags = open(GifsLoadingActivity::class.java, dashboard)
        waitFor("the GIF tags") { tags.adapter.items.size == 4 }
        assertEquals(listOf("#cat", "#dog", "#love", "#party"), tags.adapter.items.map { it.tag.name })

        // One character does nothing
        while (shadowOf(tags).nextStartedActivity != null) continue
        // The loop just above drained earlier started activities, so the assertNull below sees
        // only what the one-character search starts.
        tags.searchInput.setText("f")
        tags.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertNull(shadowOf(tags).nextStartedActivity)
        assertEquals(tags.getString(R.string.search_error), ShadowToast.getTextOfLatestToast())

        // Two or more search: the first page, then the next one as the list scrolls
        tags.searchInput.setText("fun")
        tags.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val search = open(SearchActivity::class.java, tags)
        waitFor("the first page") { gifsIn(search) == 18 }
        // With 18 GIFs on the first page, the next-page position reads "18".
        assertEquals("18", search.nextPosition)
        // The next page is announced where it goes: after the items already shown
        val shown = search.adapter.itemCount
        val inserted = mutableListOf<Pair<Int, Int>>()
        search.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(start: Int, count: Int) { inserted += start to count }
        })
        // A large scroll reaches the end of the list, which is what loads the next page.
        search.resultsRecyclerView.scrollBy(0, 100_000)
        waitFor("the next page") { gifsIn(search) == 24 }
        assertEquals("", search.nextPosition)
        assertEquals(listOf(shown to 6), inserted)

        // A GIF is made a sticker of the tapped slot
        search.resultsRecyclerView.scrollToPosition(1)
        idle()
        search.resultsRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val player = open(GifMediaPlayerActivity::class.java, search)
        val save = player.findViewById<View>(R.id.saveGifTV)
        // The save button stays disabled until the player is ready; once it is enabled, the GIF
        // must have been split into more than one frame.
        waitFor("the GIF's frames") { save.isEnabled }
        assertTrue(player.frames.size > 1)
        save.performClick()
        assertTrue(player.isFinishing)
        // One pick is counted, slot 4 holds a .webp path, and slot 0 is still an empty string, so
        // only the tapped slot was filled.
        assertEquals(1, CreateStickerNewFragment.pickedCount)
        assertTrue(CreateStickerNewFragment.stickerSlots[4].endsWith(".webp"))
        assertEquals("", CreateStickerNewFragment.stickerSlots[0])
    }
}

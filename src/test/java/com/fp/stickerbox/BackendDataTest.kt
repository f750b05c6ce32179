/*
 * Tests that the app's own fetch code brings server data into Room and that the DAOs read it back.
 * Each test first starts a load through a view model. It then calls await(), which alternately
 * runs the main looper, where the Retrofit callbacks are delivered, and reads Room on
 * Dispatchers.IO. It stops once the read matches or 10 s have passed. await never fails on its
 * own: on timeout it returns the last read, and the assertions that follow show the mismatch.
 */
package com.fp.stickerbox

import android.os.Looper
import app.sounds.SoundsViewModel
import app.stickers.home.CategoriesNewViewModel
import com.fp.stickerbox.prank.api.response.SoundsResponseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The data path: the stand-in server, through the app's own fetch code, into Room and out of the DAOs. */
@RunWith(RobolectricTestRunner::class)
class BackendDataTest {
    @get:Rule
    val server = StubServerRule()

    private val app = RuntimeEnvironment.getApplication() as StickersApplication

    /** Runs the main looper, where Retrofit answers, until what read gives is done (at most 10 s). */
    private fun <T> await(read: suspend () -> T, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = runBlocking(Dispatchers.IO) { read() }
            // Returns the current read on success or on timeout. For example, when waiting for 13
            // categories, a read of 11 rows loops again until 13 arrive.
            if (done(value) || System.currentTimeMillis() > end) return value
            Thread.sleep(20)
        }
    }

    @Test
    fun aCategorysPacksComeFromTheServerIntoRoom() {
        val db = app.stickersDatabase!!
        val viewModel = CategoriesNewViewModel()
        // The fetch is started through a companion function that takes the view model along with
        // the database.
        CategoriesNewViewModel.fetchCategories(viewModel, db, app)
        val categories = await({ db.categoriesDao().getAllCategories() }) { it.size == 13 }
        // The first four names of the read are checked, in order.
        assertEquals(listOf("Trending", "Heart", "Cats", "Girls"), categories.map { it.catname }.take(4))

        viewModel.fetchStickerPacks(db, app, "Cats")
        val packs = await({ db.stickerPacksDao().selectStickerPacksWithId("Cats") }) { it.size == 2 }
        assertEquals(setOf("cats_cute", "cats_grumpy"), packs.map { it.pack_identifier }.toSet())
        assertEquals(3, packs[0].sticker_list.size)
        assertTrue(packs[0].publisher_website_zip.startsWith(server.baseUrl()))
        // The view model's LiveData must hold the same packs that went into Room, compared by id.
        assertEquals(packs.map { it.id }.toSet(), viewModel.stickerPacks.value!!.map { it.id }.toSet())
        // only the asked category came
        assertTrue(runBlocking(Dispatchers.IO) { db.stickerPacksDao().selectStickerPacksWithId("Trending") }.isEmpty())
    }

    @Test
    fun aPrankCategorysSoundsComeFromTheServerIntoRoomAndAFavouriteStays() {
        val db = app.prankDatabase!!
        val dao = db.soundsDao()
        runBlocking(Dispatchers.IO) {
            // Stored first as a favourite, so the test can check that the server's copy of sound
            // 31 does not reset that mark.
            dao.insertASound(SoundsResponseItem(categoryName = 3, id = 31, soundName = "Meow", isFavorite = true))
        }
        // Category 3 is loaded; afterwards Room must hold sounds 31 and 32 for it.
        SoundsViewModel().loadSounds(db, 3, app)
        val sounds = await({ dao.selectSoundsWithId(3) }) { it.size == 2 }
        assertEquals(listOf(31, 32), sounds.map { it.id }.sortedBy { it })
        assertTrue(sounds.first { it.id == 32 }.soundUrl!!.startsWith(server.baseUrl()))
        // the server's copy of a stored sound does not clear its favourite
        assertEquals(listOf(31), runBlocking(Dispatchers.IO) { dao.getFavoriteSounds() }.map { it.id })
        // No other category was fetched, so category 1 stays empty.
        assertTrue(runBlocking(Dispatchers.IO) { dao.selectSoundsWithId(1) }.isEmpty())
    }
}

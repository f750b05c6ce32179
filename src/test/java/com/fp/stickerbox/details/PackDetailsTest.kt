/*
 * Exercises the details screen for packs served from the server. Each test opens it the way a pack
 * tap does, through Launcher.launch with a zip URL built from the rule's base URL. It then checks
 * the app's files directory, the sticker grid, the add intent, the content provider, deletion, a
 * locked pack and the failure cases. Tests are isolated by clearing the provider's static pack
 * list and the lifecycle view-model factory singleton. The await helper polls in real time while
 * running main-looper work. It does not fail on timeout; it returns and leaves the following
 * assertions to report the problem.
 */
package com.fp.stickerbox.details

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.fp.stickerbox.BuildConfig
import com.fp.stickerbox.R
import com.fp.stickerbox.StubServerRule
import com.fp.stickerbox.ui.stickers_ui.ServerStickerPackDetailsActivity
import com.fp.stickerbox.whats_stickers_related_code.content_provider.StickerContentProviderServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Pack details: download and unzip, the sticker grid, add to the messenger, the provider, delete, locked packs. */
@RunWith(RobolectricTestRunner::class)
class PackDetailsTest {
    @get:Rule
    val server = StubServerRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same authority that the add intent carries and that the provider URIs below are built
     * on.
     */
    private val authority = BuildConfig.CONTENT_PROVIDER_AUTHORITY_SERVER

    @Before
    fun freshState() {
        // The provider keeps its pack list in a static field. Nulling it stops one test's packs
        // from leaking into the next, and lets the provider test wait for the list to be filled
        // again.
        StickerContentProviderServer.stickerPackList = null
        // lifecycle keeps its AndroidViewModelFactory (and so the first test's Application) in a static
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
    }

    /** Opens the details screen as a pack tap does (Launcher's extras); isPremium is Pack.pack_status. */
    private fun open(id: String, name: String, isPremium: Int = 1, zip: String = "media/packs/$id/$id.zip"): ServerStickerPackDetailsActivity {
        // A bare Activity serves only as the launcher's context. Its recorded started intent is
        // what the details screen is built from.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ServerStickerPackDetailsActivity.Launcher.launch(from, server.baseUrl() + zip, name, id, "Stub", false,
            "3", "A pack", "5", "6", "7", isPremium, "home")
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(ServerStickerPackDetailsActivity::class.java, intent).setup().get()
    }

    /**
     * Polls for up to 30 seconds of real time, then idles once more so that work posted just
     * before the condition turned true still runs.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openDownloaded(id: String, name: String): ServerStickerPackDetailsActivity {
        val activity = open(id, name)
        // Elvis binds tighter than the comparison, so a null adapter counts as 0 and the wait goes
        // on.
        await { activity.stickerAdapter?.itemCount ?: 0 > 0 }
        return activity
    }

    /**
     * The fixed screen size gives the guide's ViewPager room to lay out, which the height check
     * below needs.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aPackIsDownloadedUnzippedAndItsStickersShownWithItsHowToUse() {
        val activity = openDownloaded("cats_cute", "Cute Cats")
        val folder = File(app.filesDir, "cats_cute")
        // Three stickers and the tray icon are unpacked into a folder named after the pack id. The
        // zip, saved under the pack name, must be gone after unzipping.
        assertEquals(listOf("01.webp", "02.webp", "03.webp", "tray.png"), folder.list()!!.sorted())
        assertEquals(4, activity.binding.value.stickerList.adapter!!.itemCount)
        assertFalse(File(app.filesDir, "Cute Cats.zip").exists())
        assertEquals("Cute Cats", activity.binding.value.packName.text.toString())
        assertFalse(activity.loadingDialog!!.isShowing)

        // "How to use" shows the four slides of the add-to-messenger guide.
        activity.binding.value.howToUseTv.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val guide = ShadowDialog.getLatestDialog().findViewById<ViewPager>(R.id.htuviewPager)
        assertTrue(guide.isShown && guide.height > 0)
        assertEquals(4, guide.adapter!!.count)
    }

    @Test
    fun addSendsEnableStickerPackWithIdAuthorityAndName() {
        // Registering this package makes the messenger appear installed to the package manager.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        val activity = openDownloaded("cats_cute", "Cute Cats")
        activity.binding.value.addToWhatsAppCL.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(200, started.requestCode)
        // The started activity's intent wraps the add intent in EXTRA_INTENT. The inner intent
        // carries the pack's id, the authority and the pack's name.
        val add = started.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", add.action)
        assertEquals("cats_cute", add.getStringExtra("sticker_pack_id"))
        assertEquals(authority, add.getStringExtra("sticker_pack_authority"))
        assertEquals("Cute Cats", add.getStringExtra("sticker_pack_name"))
    }

    @Test
    fun theMessengerReadsThePackFromTheProvider() {
        openDownloaded("cats_cute", "Cute Cats")
        // Querying before the static list holds the pack would race the loading, so the test waits
        // for it first.
        await { StickerContentProviderServer.stickerPackList?.any { it.identifier == "cats_cute" } == true }
        val resolver = app.contentResolver
        val base = "content://$authority/"
        // Metadata, sticker rows and a sticker's bytes each come from their own path under the
        // authority. The bytes must match the unzipped file exactly.
        resolver.query(Uri.parse(base + "metadata/cats_cute"), null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("Cute Cats", it.getString(it.getColumnIndexOrThrow("sticker_pack_name")))
            assertEquals("tray.png", it.getString(it.getColumnIndexOrThrow("sticker_pack_icon")))
        }
        val names = ArrayList<String>()
        resolver.query(Uri.parse(base + "stickers/cats_cute"), null, null, null, null)!!.use {
            while (it.moveToNext()) names.add(it.getString(it.getColumnIndexOrThrow("sticker_file_name")) + " " + it.getString(it.getColumnIndexOrThrow("sticker_emoji")))
        }
        // Each row joins the file name and its comma-separated emoji, for example "01.webp 😀,🎉",
        // in the order the provider returns them.
        assertEquals(listOf("01.webp 😀,🎉", "02.webp 😀,🎉", "03.webp 😀,🎉"), names)
        val bytes = resolver.openInputStream(Uri.parse(base + "stickers_asset/cats_cute/02.webp"))!!.use { it.readBytes() }
        assertArrayEquals(File(app.filesDir, "cats_cute/02.webp").readBytes(), bytes)
    }

    @Test
    fun deleteRemovesThePackFolder() {
        val activity = openDownloaded("cats_cute", "Cute Cats")
        activity.binding.value.deleteIv.performClick()
        // Both checks run straight after the click, so removing the folder and finishing the
        // screen happen synchronously.
        assertFalse(File(app.filesDir, "cats_cute").exists())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aLockedPackUnlocksAfterTheRewardedAdAndIsAdded() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        // An isPremium of 2 opens the pack in watch-video mode instead of the plain add mode.
        val activity = open("heart_love", "Love Notes", isPremium = 2)
        await { activity.stickerAdapter?.itemCount ?: 0 > 0 }
        assertTrue(activity.isWatchVideoMode)
        // The button loads the rewarded ad and shows it; the reward unlocks the pack, and closing the ad adds it.
        activity.binding.value.addToWhatsAppCL.performClick()
        // The ad, its reward and the add step all run through queued work. The test therefore
        // waits for the mode to switch off before checking the dialog and the add intent.
        await { !activity.isWatchVideoMode }
        assertFalse(activity.isWatchVideoMode)
        assertFalse(activity.dialog!!.isShowing)
        val add = shadowOf(activity).nextStartedActivityForResult.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("heart_love", add.getStringExtra("sticker_pack_id"))
        assertEquals("Love Notes", add.getStringExtra("sticker_pack_name"))
    }

    @Test
    fun anEmptyPackFolderOpensWithNoStickers() {
        // An empty folder already exists for the id. The name and an empty or absent adapter are
        // asserted straight after setup, with no waiting.
        File(app.filesDir, "cats_cute").mkdirs()
        val activity = open("cats_cute", "Cute Cats")
        assertEquals("Cute Cats", activity.binding.value.packName.text.toString())
        assertEquals(0, activity.binding.value.stickerList.adapter?.itemCount ?: 0)
    }

    @Test
    fun aFailedDownloadClosesTheProgressAndShowsNoStickers() {
        val activity = open("gone_pack", "Gone", zip = "media/packs/gone_pack/gone_pack.zip")
        // The wait ends once the loading dialog exists and is hidden. After that, no pack folder
        // may exist and the grid must be empty.
        await { activity.loadingDialog?.isShowing == false }
        assertFalse(activity.loadingDialog!!.isShowing)
        assertFalse(File(app.filesDir, "gone_pack").exists())
        assertEquals(0, activity.binding.value.stickerList.adapter?.itemCount ?: 0)
    }
}

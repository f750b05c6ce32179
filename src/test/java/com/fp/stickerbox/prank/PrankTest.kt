/*
 * Drives the prank side of the app through its MainActivity under Robolectric. It reaches that
 * activity either from the dashboard's prank entry or by building it directly with open(). Each
 * test starts by resetting the companion-held state. It then moves by clicking views, pressing
 * back or using the NavController. It checks the current destination, the rows of the visible list
 * and what the prank database's DAOs hold. The helpers share the activity field, find the shown
 * fragment through the nav host, locate views by id or by visible text, and wait by alternating
 * 300 ms of looper time with short real sleeps. Sound URLs must be registered with the shadow
 * media player before a sound screen prepares them.
 */
package com.fp.stickerbox.prank

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.StubServerRule
import com.fp.stickerbox.prank.create.CreateFragment
import com.fp.stickerbox.prank.emojimerge.EmojiMerge
import com.fp.stickerbox.prank.utils.Extensions
import com.fp.stickerbox.prank.welneria.WelneRiaFragment
import com.fp.stickerbox.ui.stickers_ui.activities.DashboardActivity
import app.ads.RewardedAdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/** The prank side from its host activity, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrankTest {
    @get:Rule
    val server = StubServerRule()

    private val app = RuntimeEnvironment.getApplication() as StickersApplication
    /**
     * A getter, so each use reads prankDatabase afresh; the !! fails the test if the application
     * has no database.
     */
    private val dao get() = app.prankDatabase!!.soundsDao()
    /**
     * Set by open(), or in the first test from the dashboard's started intent. Reading either
     * field before that throws.
     */
    private lateinit var activity: MainActivity
    private lateinit var controller: ActivityController<MainActivity>

    /** The prank side's state lives in companions; each test starts as a fresh process would. */
    @Before
    fun freshProcess() {
        CreateFragment.fragmentCount = 0
        MainActivity.isPlaying = false
        MainActivity.currentCategory = null
        Extensions.generatedEmoji = null
    }

    @Test
    fun newUserChoosesTwoCategoriesAndSeesThemFirstOnHome() {
        // From the launcher: splash, then the welcome screen's prank entry.
        app.getSharedPreferences("STICKERS_SPF", Context.MODE_PRIVATE).edit().putString("firstTime", "false").commit()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // Eleven seconds of looper time lets the splash count down to its Continue button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        dashboard.findViewById<View>(R.id.continueTV).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dashboard.findViewById<View>(R.id.prankIV).performClick()
        // The prank entry must start MainActivity, which is then built from that exact intent.
        val entry = shadowOf(dashboard).nextStartedActivity
        assertEquals(MainActivity::class.java.name, entry.component!!.className)
        activity = Robolectric.buildActivity(MainActivity::class.java, entry).setup().get()
        idle()
        // open() is not used here, so no "chooseCatShown" flag is written and the host starts on
        // category choice.
        assertEquals(R.id.chooseCategoriesFragment, destination())
        waitFor("the categories") { list()?.adapter?.itemCount == 4 }
        // Save needs a choice first.
        click(R.id.saveBtn)
        assertEquals("At least one category should be selected.", ShadowToast.getTextOfLatestToast())
        clickText("Animals")
        clickText("Horns")
        click(R.id.saveBtn)
        waitFor("home") { destination() == R.id.homeFragment && list()?.adapter?.itemCount == 4 }
        // The two chosen categories come first on home, followed by the rest: Animals and Horns,
        // then Funny and Scary.
        assertEquals(listOf("Animals", "Horns", "Funny", "Scary"), rowTexts(list()!!))
        assertFillsScreen(list()!!)

        // The choice is kept: the next visit starts on home.
        open(chosen = null)
        assertEquals(R.id.homeFragment, destination())
    }

    @Test
    fun soundsPlayLoopMoveOnAndFavouritesFollow() {
        open()
        waitFor("home") { list()?.adapter?.itemCount == 4 }
        clickText("Animals")
        waitFor("the Animals sounds") { destination() == R.id.soundsFragment && list()?.adapter?.itemCount == 2 }
        // Opening a category also stores its sounds: selectSoundsWithId(3) must return ids 31 and
        // 32 once Animals has been shown.
        waitFor("the Animals sounds stored") { runBlocking { dao.selectSoundsWithId(3) }.map { it.id } == listOf(31, 32) }
        back()
        waitFor("home again") { destination() == R.id.homeFragment && list()?.adapter?.itemCount == 4 }
        clickText("Funny")
        waitFor("the Funny sounds") { destination() == R.id.soundsFragment && list()?.adapter?.itemCount == 2 }
        assertFillsScreen(list()!!)
        // Both Funny sounds are registered before the player opens, including the one reached
        // later through next, so the shadow player can prepare each of them.
        listOf("laugh", "boing").forEach { media("${server.baseUrl()}media/prank/sounds/$it.wav") }

        clickText("Funny 1")
        val player = fragment() as WelneRiaFragment
        waitFor("the prepared sound") { player.binding.progressBar.visibility == View.GONE }
        click(R.id.playPauseIV)
        idle()
        assertTrue(player.mediaPlayer!!.isPlaying)
        click(R.id.playPauseIV)
        assertTrue(!player.mediaPlayer!!.isPlaying)
        // "15s" holds the start back for fifteen seconds.
        click(R.id.timer15s)
        click(R.id.playPauseIV)
        // The delayed start runs on looper time: after 14 seconds nothing plays, and one more
        // second starts playback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14))
        assertTrue(!player.mediaPlayer!!.isPlaying)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(player.mediaPlayer!!.isPlaying)
        // Turning the timer off is expected to stop playback as well.
        click(R.id.timerOff)
        assertTrue(!player.mediaPlayer!!.isPlaying)
        click(R.id.loopSwitch)
        assertTrue(player.mediaPlayer!!.isLooping)

        // Next moves from sound 11 to sound 12 and prepares boing.wav. Previous then returns to
        // Funny 1, so id 11 is the one made a favourite.
        click(R.id.nextIV)
        assertEquals(12, player.soundItem!!.id)
        waitFor("the next sound") { player.binding.progressBar.visibility == View.GONE }
        assertEquals(DataSource.toDataSource("${server.baseUrl()}media/prank/sounds/boing.wav"), shadowOf(player.mediaPlayer).dataSource)
        click(R.id.previousIV)
        assertEquals("Funny 1", player.binding.appBarTitle.text.toString())
        click(R.id.favoriteIV)
        waitFor("the favourite saved") { runBlocking { dao.getFavoriteSounds() }.map { it.id } == listOf(11) }

        // Navigates straight to the saved tab, whose list must show only that favourite.
        activity.getNavController().navigate(R.id.savedFragment)
        waitFor("the favourites") { list()?.adapter?.itemCount == 1 }
        assertEquals(listOf("Funny 1"), rowTexts(list()!!))
        assertFillsScreen(list()!!)
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun topRankedLoadsTheServersSoundsByRankAndATapPlaysOne() {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // The original network info is kept so it can be restored once the offline view has
        // appeared.
        connectivity.setActiveNetworkInfo(null)
        open()
        // Selecting the bottom navigation item is what switches to the ranked tab.
        activity.binding!!.navView.selectedItemId = R.id.topRankedFragment
        waitFor("the no-connection view") { destination() == R.id.topRankedFragment && view(R.id.no_connection_layout).isShown }
        connectivity.setActiveNetworkInfo(online)
        click(R.id.btnReconnect)
        waitFor("the ranked sounds") { list()?.adapter?.itemCount == 7 }
        // Scream 1, Laugh 2, Meow 3, Bark 4, Boing 5, Creak 6, Air Horn 7; cached as a category's sounds are.
        assertEquals(listOf(21, 11, 31, 32, 12, 22, 41), (list()!!.adapter as app.sounds.SoundsAdapter).sounds.map { it.id })
        // The ranked sounds are also written to the database: seven rows, matching the seven
        // shown.
        waitFor("the ranked sounds stored") { runBlocking { dao.getRankedSounds() }.size == 7 }
        assertFillsScreen(list()!!)

        val scream = "${server.baseUrl()}media/prank/sounds/scream.wav"
        media(scream)
        // "Ranked 1" is the first row, sound 21, whose source must be scream.wav.
        clickText("Ranked 1")
        val player = fragment() as WelneRiaFragment
        waitFor("the prepared sound") { player.binding.progressBar.visibility == View.GONE }
        assertEquals(DataSource.toDataSource(scream), shadowOf(player.mediaPlayer).dataSource)
        click(R.id.playPauseIV)
        assertTrue(player.mediaPlayer!!.isPlaying)
    }

    @Test
    fun offlineHomeOffersReconnect() {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        open()
        waitFor("the no-connection view") { view(R.id.no_connection_layout).isShown }
        connectivity.setActiveNetworkInfo(online)
        click(R.id.btnReconnect)
        waitFor("home") { list()?.adapter?.itemCount == 4 }
    }

    @Test
    fun aLockedPremiumCategoryUnlocksThroughTheRewardedAd() {
        open()
        waitFor("home") { list()?.adapter?.itemCount == 4 }
        clickText("Scary")
        // A locked category does not navigate; it opens a dialog, which is read as the latest
        // shown dialog.
        assertEquals(R.id.homeFragment, destination())
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        // "Watch ad": the rewarded ad is shown, its reward unlocks the category, and its sounds open.
        dialog.findViewById<View>(R.id.watchRewardedADBtnLL).performClick()
        idle()
        // After a single idle, both the unlock dialog and the ad manager's timer dialog must be
        // closed.
        assertTrue(!dialog.isShowing && !RewardedAdManager.timerDialog!!.isShowing)
        clickText("Scary")
        waitFor("the Scary sounds") { destination() == R.id.soundsFragment }
        // Back on home the unlock is stored.
        back()
        waitFor("the unlock stored") {
            // The categories query runs on the IO dispatcher. The row with id 2 must turn unlocked
            // after the ad above.
            runBlocking(Dispatchers.IO) { app.prankDatabase!!.categoriesDao().allCategories }.first { it.id == 2 }.isUnlocked
        }
    }

    @Test
    fun aNamedSoundWithImportedImageAndAudioIsCreatedAndPlaysItsOwnFile() {
        open()
        activity.getNavController().navigate(R.id.createFragment)
        // With no sounds, the create tab shows no_connection_layout, so its visibility marks the
        // empty state.
        waitFor("the empty create tab") { view(R.id.no_connection_layout).isShown }
        click(R.id.createBtn)
        (view(R.id.inputField) as TextView).text = "My prank"
        // The image is copied into the cache so the picker can be answered with a file URI.
        val image = File(app.cacheDir, "pic.png").apply { writeBytes(File("stubs/data/media/prank/icons/cat_1.png").readBytes()) }
        click(R.id.selectImageIV)
        // Each picker is answered in the order it was opened: the image first, then the audio.
        answer("image/*", Uri.fromFile(image))
        val audio = file("mine.wav", "RIFF")
        click(R.id.importBtn)
        answer("audio/*", Uri.fromFile(audio))

        waitFor("the created sound listed") { destination() == R.id.createFragment && list()?.adapter?.itemCount == 1 }
        assertEquals(listOf("My prank"), rowTexts(list()!!))
        assertFillsScreen(list()!!)
        val sound = runBlocking { dao.getCreatedSounds() }.single()
        // The stored icon is the picked URI as a string. soundUrl is a file path whose text
        // matches the imported file, so the audio was copied into the app rather than referenced.
        assertEquals(Uri.fromFile(image).toString(), sound.icon)
        assertEquals(audio.readText(), File(sound.soundUrl!!).readText())

        // Registering the stored path lets the player prepare it; the data-source check shows the
        // sound plays its own file.
        media(sound.soundUrl!!)
        clickText("My prank")
        val player = fragment() as WelneRiaFragment
        assertEquals(DataSource.toDataSource(sound.soundUrl), shadowOf(player.mediaPlayer).dataSource)
    }

    @Test
    fun twoRecordingsMakeTwoSoundsWithTwoFilesAndTheDefaultName() {
        // Granting the permission up front lets the record flow go ahead without a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        open()
        activity.getNavController().navigate(R.id.createFragment)
        repeat(2) {
            waitFor("the create tab") { destination() == R.id.createFragment }
            click(R.id.createBtn)
            click(R.id.recordBtn)
            assertEquals(R.id.recordSoundFragment, destination())
            click(R.id.recordIV)
            idle()
            // A short real pause gives the recorder time between start and stop.
            Thread.sleep(150)
            click(R.id.recordIV)
            // it is the zero-based repeat index, so the stored count must reach 1, then 2.
            waitFor("the recording saved") { runBlocking { dao.getCreatedSounds() }.size == it + 1 }
        }
        val sounds = runBlocking { dao.getCreatedSounds() }
        // Sorted because the DAO's order is not relied on. Each recording gets the default name
        // with its own number.
        assertEquals(listOf("Created Prank 1", "Created Prank 2"), sounds.map { it.soundName }.sorted())
        // Distinct paths show that the second recording did not overwrite the first.
        assertNotEquals(sounds[0].soundUrl, sounds[1].soundUrl)
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun twoEmojisMergeIntoAnImageThatIsSavedAndShared() {
        open()
        click(R.id.emojiMergeIV)
        val merge = fragment() as EmojiMerge
        waitFor("the emoji categories") { merge.categoryAdapter.itemCount == 3 && merge.emojiAdapter.itemCount == 4 }
        val categories = merge.binding!!.secondRecyclerView
        val emojis = merge.binding!!.recyclerView
        // Beside the ad placeholders, both slots, the merge button and a row of each grid are whole on the screen.
        assertTrue(merge.binding!!.nativeFrameLayoutTop.rootView.isShown)
        // A view counts as whole on screen when its visible rectangle is as tall as the view
        // itself.
        listOf(view(R.id.emoji_txt), view(R.id.emoji_txt1), view(R.id.merge_btn), categories.getChildAt(0), emojis.getChildAt(0))
            .forEach { assertTrue(Rect().let { r -> it.getGlobalVisibleRect(r) && r.height() == it.height }) }
        // With one emoji picked, the merge does not leave the merge screen.
        clickText("😀", emojis)
        click(R.id.merge_btn)
        idle()
        assertEquals(R.id.emojiMerge, destination())

        // Picking the 🐱 category reloads the emoji grid with three emojis. The 🐱 in that grid
        // supplies the second emoji.
        clickText("🐱", categories)
        waitFor("the Animals emojis") { merge.emojiAdapter.itemCount == 3 }
        clickText("🐱", emojis)
        click(R.id.merge_btn)
        waitFor("the merged emoji") { destination() == R.id.newEmojiCreated }
        assertTrue(Extensions.generatedEmoji != null)

        // The first item inserted into the gallery gets id 1.
        val saved = ByteArrayOutputStream()
        // The shadow resolver sends the inserted image's bytes into saved, so a non-empty stream
        // shows the image was written.
        shadowOf(app.contentResolver).registerOutputStream(
            Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved)
        click(R.id.download_btn_view)
        assertEquals("Image saved to gallery.", ShadowToast.getTextOfLatestToast())
        assertTrue(saved.size() > 0)

        click(R.id.share_btn_view)
        var chooser: Intent? = null
        waitFor("the share sheet") {
            // Sharing can start other activities first, so started intents are drained until a
            // chooser appears. Once found, the chooser is kept across polls.
            chooser = chooser ?: generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            chooser != null
        }
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared image is passed as a content URI.
        assertEquals("content", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)
    }

    /** Starts the prank host; chosen = true/false sets the "categories chosen" flag first, null keeps it. */
    private fun open(chosen: Boolean? = true) {
        val prefs = app.getSharedPreferences("FUNNY_PRANK_SPF", Context.MODE_PRIVATE)
        // The flag is stored as the string "true" or "false".
        if (chosen != null) prefs.edit().putString("chooseCatShown", chosen.toString()).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        idle()
    }

    /** The shown list has the screen below its bars, not the third of it left beside its hidden loading and no-connection views. */
    private fun assertFillsScreen(list: RecyclerView) = assertTrue(list.height > fragment().requireView().height / 2)

    private fun fragment(): Fragment {
        // The nav host's primary navigation fragment is the destination now shown; the !! fails
        // when there is none.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_prank) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun destination() = activity.getNavController().currentDestination?.id

    private fun back() {
        // Going through the dispatcher lets the registered back handling run, as a real back press
        // would.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /**
     * Advances the looper clock by 300 ms and runs the work that falls due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        // Idling once before the first check lets posted work land, so a condition that is already
        // true is seen at once.
        idle()
        while (!done()) {
            assertTrue("waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle()
        }
    }

    /**
     * Looks in the current fragment first, then in the whole activity for ids outside it; an id
     * found in neither fails with an exception.
     */
    private fun view(id: Int): View = fragment().requireView().findViewById(id) ?: activity.findViewById(id)

    private fun click(id: Int) {
        view(id).performClick()
        idle()
    }

    /** The visible list of the current screen. */
    private fun list(): RecyclerView? = all(fragment().requireView()).filterIsInstance<RecyclerView>().lastOrNull { it.isShown }

    /**
     * Reads only the rows currently laid out as children, not every adapter item. Each row yields
     * its first non-empty TextView.
     */
    private fun rowTexts(list: RecyclerView) = (0 until list.childCount).map {
        all(list.getChildAt(it)).filterIsInstance<TextView>().first { t -> t.text.isNotEmpty() }.text.toString()
    }

    private fun clickText(text: String, root: View = fragment().requireView()) {
        // Matches exact text among shown views. The row or button that owns the text is found by
        // climbing parents until one has a click listener.
        val target = all(root).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }
        var clickable: View = target
        while (!clickable.hasOnClickListeners()) clickable = clickable.parent as View
        clickable.performClick()
        idle()
    }

    /**
     * Lists the root and all its descendants in pre-order; list() and clickText search this order.
     */
    private fun all(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else emptyList()

    /** Answers the open GetContent picker of the given type with the test's own file. */
    private fun answer(type: String, uri: Uri) {
        // The next for-result request must be the picker for the given MIME type. It is answered
        // with RESULT_OK and the URI as data.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(type, request.intent.type)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    private fun file(name: String, content: String) =
        File(app.cacheDir, name).apply { writeText(content) }

    /** Lets the shadow media player open this source. */
    private fun media(path: String) {
        // Declares a 60,000 ms duration and a 10 ms preparation delay for the source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(60_000, 10))
    }
}

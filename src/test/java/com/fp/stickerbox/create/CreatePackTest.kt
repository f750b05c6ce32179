/*
 * Robolectric tests of the create tab, drawn with native graphics on a tall 400x1200 dp screen so
 * the editors lay out and real pixels can be checked. Each editor is a separate activity. The test
 * finds the intent the previous screen started, builds that activity from it and taps its views,
 * then pauses and resumes the dashboard as the user's return. After that, the create fragment's
 * companion state (stickerSlots, pickedCount, sessionId) shows what was saved. freshSession clears
 * that shared state before each test. The DecodingMedia shadow lets MediaStore decode real
 * pictures, and AddedInMessenger answers the messenger's whitelist query.
 */
package com.fp.stickerbox.create

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fp.stickerbox.BuildConfig
import com.fp.stickerbox.R
import com.fp.stickerbox.StubServerRule
import com.fp.stickerbox.ui.stickers_ui.activities.DashboardActivity
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.FreeHandCroppingActivity
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.free_hand_cropping_test.CropActivity
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.free_hand_cropping_test.CropActivityFreeHand
import com.fp.stickerbox.ui.stickers_ui.fragments.AddStickerDetailsFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.CreateStickerNewFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.UploadStickerFragment
import com.fp.stickerbox.whats_stickers_related_code.content_provider.StickerContentProviderServer
import com.theartofdev.edmodo.cropper.CropImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The create tab: four stickers made in the editors, pack name and icon, upload to the messenger, my stickers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1200dp", shadows = [CreatePackTest.DecodingMedia::class])
class CreatePackTest {
    @get:Rule
    val server = StubServerRule()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var dashboard: ActivityController<DashboardActivity>
    /**
     * activity is a getter, so it always reads the controller built last; before openCreateTab
     * runs, the lateinit dashboard throws.
     */
    private val activity get() = dashboard.get()

    /**
     * The create fragment keeps its slots, count, pack and source in companion fields that outlive
     * an activity, and the content provider keeps a pack list the same way, so each test starts
     * from an empty session.
     */
    @Before
    fun freshSession() {
        CreateStickerNewFragment.stickerSlots.clear()
        CreateStickerNewFragment.pickedCount = 0
        CreateStickerNewFragment.selectedPack = null
        CreateStickerNewFragment.sourceType = ""
        StickerContentProviderServer.stickerPackList = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * done() is polled between 100 ms looper steps and 20 ms real sleeps, since work on other
     * threads needs real time. After 20 s of wall time the assertion fails with what as its
     * message.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue(what, System.currentTimeMillis() < end)
            idle()
            Thread.sleep(20)
        }
    }

    private fun openCreateTab() {
        dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        // The splash counts down to Continue; then the privacy or welcome screen waits for the user.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        activity.findViewById<View>(R.id.continueTV).performClick()
        // Either screen means the splash is over; the test then navigates straight to the create
        // tab instead of tapping through.
        val waiting = setOf(R.id.privacyPolicyFragment, R.id.welcomeFragment)
        waitFor("the start flow") { activity.getNavController().currentDestination?.id in waiting }
        activity.getNavController().navigate(R.id.createStickerNewFragment)
        idle()
    }

    /**
     * The shown screen is the last fragment in the nav host's child manager; the !! throws if the
     * host is not found.
     */
    private fun screen(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

    /** The user comes back to the app from a screen it opened. */
    private fun comeBack() {
        // pause then resume runs the screens' resume callbacks; the pickedCount checks after each
        // editor depend on this step.
        dashboard.pause().resume()
        idle()
    }

    /**
     * Started intents are dropped until one names type, so a permission request or other starts
     * queued earlier are skipped. The assertion fails if the queue runs out, and the editor is
     * built from that same intent so it gets its extras.
     */
    private fun <A : Activity> open(type: Class<A>, from: Activity): A {
        // Other requests (the storage permission) are in the same queue of started activities.
        var intent = shadowOf(from).nextStartedActivity
        while (intent != null && intent.component?.className != type.name) intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        val editor = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return editor
    }

    private fun tapSlot(position: Int) {
        val slots = screen().requireView().findViewById<RecyclerView>(R.id.createStickersRV)
        // A slot outside the RecyclerView's viewport has no view holder, so it is scrolled to
        // first; otherwise findViewHolderForAdapterPosition would return null.
        slots.scrollToPosition(position)
        idle()
        slots.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** A photo: a red square on white. */
    private fun photo(): Uri {
        // The photo is 300x300 white with a red square from 100 to 200 on both axes, saved as
        // lossless PNG. Every call overwrites the same cache file.
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.WHITE); drawRect(100f, 100f, 200f, 200f, android.graphics.Paint().apply { color = Color.RED }) }
        val file = File(app.cacheDir, "photo.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** In the source picker, picks the photo from the gallery: the crop editor opens on it. */
    private fun pickPhoto(): FreeHandCroppingActivity {
        screen().requireView().findViewById<View>(R.id.pickImageTV).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The gallery request is answered at once with the photo's file Uri; receiveResult
        // delivers it to the activity, which starts the crop editor.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo()))
        idle()
        return open(FreeHandCroppingActivity::class.java, activity)
    }

    /** In the cropper, crops the picture as it offers it: the result comes back to the crop editor. */
    private fun cropInCropper(editor: FreeHandCroppingActivity) {
        val cropRequest = shadowOf(editor).nextStartedActivityForResult
        // The request code is checked, then the same request intent is used to build the cropper
        // and to route its result back.
        assertEquals(203, cropRequest.requestCode)
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, cropRequest.intent).setup().get()
        // After the view with id android.R.id.button1 in the cropper is clicked, whatever result
        // code and data the cropper set are delivered to the editor.
        cropper.findViewById<View>(android.R.id.button1).performClick()
        shadowOf(editor).receiveResult(cropRequest.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        idle()
    }

    /** A cut of the photo: its red middle and the white above it (near enough for a lossy WebP), and transparent corners. */
    private fun assertPhotoCut(cut: Bitmap) {
        // Two pixels are sampled: the centre, which must be red, and a quarter of the way down,
        // which must be white. Shifts 0, 8, 16 and 24 check blue, green, red and alpha, each
        // within 7; for example, 0xFFFA0203 passes as red. The failure message is the pixel in
        // eight hex digits.
        for ((colour, y) in listOf(Color.RED to cut.height / 2, Color.WHITE to cut.height / 4)) {
            val pixel = cut.getPixel(cut.width / 2, y)
            assertTrue("%08x".format(pixel), (0..24 step 8).all { Math.abs((colour shr it and 255) - (pixel shr it and 255)) < 8 })
        }
        // All four corner pixels must have alpha 0, which only a shaped cut leaves.
        for (x in listOf(0, cut.width - 1)) for (y in listOf(0, cut.height - 1)) assertEquals(0, Color.alpha(cut.getPixel(x, y)))
    }

    private fun writeText(editor: CropActivity, text: String) {
        // This opens the text dialog, fills in the text and applies it, all through the editor's
        // view binding.
        editor.binding.textContainer.performClick()
        editor.binding.textDialog.textInput.setText(text)
        editor.binding.textDialog.applyButton.performClick()
        idle()
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        // Down time and event time are both the current uptime, with no meta state.
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun fourStickersANameAndAnIconMakeAPackTheMessengerGetsAndMyStickersLists() {
        // One emoji in the editors' sheet (with the folder there, the dashboard downloads none)
        val emoji = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.YELLOW) }
        // The folder has to exist before openCreateTab starts the dashboard. The 40x40 emoji is
        // solid yellow, so any of its pixels drawn at full size reads exactly as Color.YELLOW.
        File(app.filesDir, "Emoji/smile.png").apply { parentFile!!.mkdirs() }.outputStream().use { emoji.compress(Bitmap.CompressFormat.PNG, 100, it) }
        openCreateTab()

        // 1: a text sticker
        tapSlot(0)
        screen().requireView().findViewById<View>(R.id.textIV).performClick()
        val text = open(CropActivity::class.java, activity)
        writeText(text, "Hello")
        // stickers counts the layers on the text canvas, and one applied text makes one layer.
        assertEquals(1, text.binding.textStickerView.stickers.size)
        text.binding.doneTV.performClick()
        assertTrue(text.isFinishing)
        comeBack()
        // pickedCount reaches 1 only after comeBack, not when the editor finishes.
        assertEquals(1, CreateStickerNewFragment.pickedCount)

        // 2: a free-hand diamond around the square, and an emoji, which starts in the middle
        tapSlot(1)
        val freeHand = pickPhoto()
        freeHand.binding!!.freeHandCropContainer.performClick()
        idle()
        val lasso = freeHand.binding!!.someView
        val (w, h) = lasso.width.toFloat() to lasso.height.toFloat()
        // Inset 10 px from the lasso view's edges, the four touches run top middle, right middle,
        // bottom middle and left middle, making a diamond around the red square. Lifting the
        // finger starts the cut editor.
        touch(lasso, MotionEvent.ACTION_DOWN, w / 2, 10f)
        touch(lasso, MotionEvent.ACTION_MOVE, w - 10f, h / 2)
        touch(lasso, MotionEvent.ACTION_MOVE, w / 2, h - 10f)
        touch(lasso, MotionEvent.ACTION_UP, 10f, h / 2)
        val cut = open(CropActivityFreeHand::class.java, freeHand)
        assertTrue(freeHand.isFinishing)
        // The cut is read back from the image view's bitmap: a red middle with transparent
        // corners.
        assertPhotoCut((cut.binding.scalingImage.drawable as BitmapDrawable).bitmap)
        cut.binding.emojiContainer.performClick()
        idle()
        // Position 0 is the only emoji, the smile.png seeded above.
        cut.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val layer = cut.binding.stickerView
        // The sticker layer is drawn into a bitmap of its own size, so its centre pixel shows
        // where the emoji landed.
        val shown = Bitmap.createBitmap(layer.width, layer.height, Bitmap.Config.ARGB_8888).also { layer.draw(Canvas(it)) }
        assertEquals(Color.YELLOW, shown.getPixel(layer.width / 2, layer.height / 2))
        cut.binding.doneTV.performClick()
        assertTrue(cut.isFinishing)
        comeBack()
        assertEquals(2, CreateStickerNewFragment.pickedCount)

        // 3: a rectangle crop, then the text editor's Save
        tapSlot(2)
        val rect = pickPhoto()
        rect.binding!!.rectangularCropContainer.performClick()
        cropInCropper(rect)
        // croppedBitmap is a companion field filled from the cropper's result; here the crop comes
        // back square.
        val square = FreeHandCroppingActivity.croppedBitmap!!
        assertEquals(square.width, square.height)
        rect.binding!!.doneTV.performClick()
        idle()
        // The crop editor, not the dashboard, started the text editor, so its queue is the one
        // searched.
        val editor = open(CropActivity::class.java, rect)
        editor.binding.doneTV.performClick()
        comeBack()
        assertEquals(3, CreateStickerNewFragment.pickedCount)

        // 4: a circle crop, which lands in its slot with transparent corners
        tapSlot(3)
        val circle = pickPhoto()
        circle.binding!!.circleCropContainer.performClick()
        cropInCropper(circle)
        assertPhotoCut(FreeHandCroppingActivity.croppedBitmap!!)
        circle.binding!!.doneTV.performClick()
        idle()
        open(CropActivity::class.java, circle).binding.doneTV.performClick()
        comeBack()
        assertEquals(4, CreateStickerNewFragment.pickedCount)
        // The slot holds a file Uri string; its path is decoded to check that the saved sticker
        // kept transparent corners.
        assertPhotoCut(BitmapFactory.decodeFile(Uri.parse(CreateStickerNewFragment.stickerSlots[3]).path))
        val session = CreateStickerNewFragment.sessionId
        // sessionId names the folder under files/ for this pack. Four .webp files means one per
        // slot; any other files there are ignored.
        val stickerFiles = File(app.filesDir, session).list()!!.filter { it.endsWith(".webp") }
        assertEquals(4, stickerFiles.size)

        // Done: pack details; the icon is made as a text sticker
        screen().requireView().findViewById<View>(R.id.doneTV).performClick()
        idle()
        // The cast fails if Done did not move to the details screen.
        val details = screen() as AddStickerDetailsFragment
        details.binding.stickerNameET.setText("My Pack")
        details.binding.ownerNameET.setText("Me")
        details.binding.packIconCL.performClick()
        idle()
        // The icon tap opens the same source picker, so textIV is looked up on the new screen.
        screen().requireView().findViewById<View>(R.id.textIV).performClick()
        val icon = open(CropActivity::class.java, activity)
        writeText(icon, "P")
        icon.binding.doneTV.performClick()
        comeBack()
        assertTrue(screen() is AddStickerDetailsFragment)
        (screen() as AddStickerDetailsFragment).binding.createNowTV.performClick()
        idle()
        assertTrue(screen() is UploadStickerFragment)

        // Add to the messenger: the intent names the pack and this app's provider
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        screen().requireView().findViewById<View>(R.id.addToWhatsAppTV).performClick()
        val add = shadowOf(activity).nextStartedActivity
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", add.action)
        assertEquals(session, add.getStringExtra("sticker_pack_id"))
        assertEquals(BuildConfig.CONTENT_PROVIDER_AUTHORITY_SERVER, add.getStringExtra("sticker_pack_authority"))
        assertEquals("My Pack", add.getStringExtra("sticker_pack_name"))

        // The messenger reads the pack from the provider
        val base = "content://${BuildConfig.CONTENT_PROVIDER_AUTHORITY_SERVER}/"
        // The app's provider is queried the way the messenger would; metadata/<id> must give a row
        // with the pack's name and publisher.
        app.contentResolver.query(Uri.parse(base + "metadata/$session"), null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("My Pack", it.getString(it.getColumnIndexOrThrow("sticker_pack_name")))
            assertEquals("Me", it.getString(it.getColumnIndexOrThrow("sticker_pack_publisher")))
        }
        val served = ArrayList<String>()
        // stickers/<id> gives one row per sticker file name. Both lists are sorted before
        // comparing, so only the set of names is checked, not their order.
        app.contentResolver.query(Uri.parse(base + "stickers/$session"), null, null, null, null)!!.use {
            while (it.moveToNext()) served.add(it.getString(it.getColumnIndexOrThrow("sticker_file_name")))
        }
        assertEquals(stickerFiles.sorted(), served.sorted())

        // Back from the messenger with the pack added: it is saved and my stickers lists it
        Robolectric.setupContentProvider(AddedInMessenger::class.java, "com.whatsapp.provider.sticker_whitelist_check")
        shadowOf(app.packageManager).addOrUpdateProvider(ProviderInfo().apply {
            authority = "com.whatsapp.provider.sticker_whitelist_check"
            packageName = "com.whatsapp"
            name = AddedInMessenger::class.java.name
        })
        comeBack()
        // The wait is in real time, up to 20 s, until my stickers is the destination and the pack
        // name shows among the visible texts.
        waitFor("my stickers with the new pack") {
            activity.getNavController().currentDestination?.id == R.id.navigation_my_stickers && texts(activity.window.decorView).contains("My Pack")
        }
        // Once the pack is saved, the session count goes back to 0.
        assertEquals(0, CreateStickerNewFragment.pickedCount)
    }

    @Test
    fun aFileThatIsNoPictureClosesTheCutEditor() {
        // The file holds plain text under a .png name. The editor is started with its Uri in the
        // URI extra and must finish itself during setup.
        val notAPicture = File(app.cacheDir, "notes.png").apply { writeText("not a picture") }
        val intent = Intent(app, CropActivityFreeHand::class.java).putExtra("URI", Uri.fromFile(notAPicture).toString())
        assertTrue(Robolectric.buildActivity(CropActivityFreeHand::class.java, intent).setup().get().isFinishing)
    }

    @Test
    fun doneWithTwoStickersIsRefused() {
        openCreateTab()
        // Two filled slots and a count of 2 keep the session under the three-sticker minimum that
        // the toast names.
        CreateStickerNewFragment.stickerSlots[0] = "file:///s1.webp"
        CreateStickerNewFragment.stickerSlots[1] = "file:///s2.webp"
        CreateStickerNewFragment.pickedCount = 2
        screen().requireView().findViewById<View>(R.id.doneTV).performClick()
        idle()
        // The toast text is compared exactly, so any change of wording fails this check.
        assertEquals("Please create atleast 3 stickers.", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.createStickerNewFragment, activity.getNavController().currentDestination?.id)
    }

    private fun texts(root: View): List<String> {
        // Hidden views return nothing, which cuts off whole hidden branches. Each shown TextView
        // gives its text, other leaves give nothing, and groups are searched depth-first in child
        // order.
        if (!root.isShown) return emptyList()
        if (root is TextView) return listOf(root.text.toString())
        if (root !is ViewGroup) return emptyList()
        return (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
    }

    /** Android's MediaStore.Images.Media.getBitmap: the picture decoded from the Uri's stream (Robolectric's is blank). */
    @Implements(MediaStore.Images.Media::class)
    class DecodingMedia {
        companion object {
            @JvmStatic
            @Implementation
            fun getBitmap(resolver: ContentResolver, uri: Uri): Bitmap? = resolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        }
    }

    /** The messenger's whitelist check: every pack asked about is added. */
    class AddedInMessenger : ContentProvider() {
        /**
         * Returning true reports that the provider loaded.
         */
        override fun onCreate() = true
        /**
         * The Uri and arguments are ignored; every query gets one row whose result column is 1.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("result")).apply { addRow(arrayOf(1)) }
        /**
         * These members are never used by the whitelist check; they do nothing and report no rows
         * changed.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }
}

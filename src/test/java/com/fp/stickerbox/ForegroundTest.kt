package com.fp.stickerbox

import android.os.Looper
import android.view.View
import com.fp.stickerbox.ui.stickers_ui.activities.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Leaving the app and coming back, seen by the process lifecycle that the manifest's androidx.startup provider
 * starts. It starts once per JVM (the first Application only), and each test class gets its own JVM: this class
 * holds this one test.
 */
@RunWith(RobolectricTestRunner::class)
class ForegroundTest {
    @get:Rule
    val server = StubServerRule()

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun backInTheForegroundTheAppOpenAdLoadsFailsAndTheAppGoesOn() {
        // Android creates the manifest's providers as the process starts; Robolectric waits for a first use.
        RuntimeEnvironment.getApplication().contentResolver.acquireContentProviderClient("com.fp.stickerbox.androidx-startup")!!.close()
        val controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        idle(11_000)
        controller.get().findViewById<View>(R.id.continueTV).performClick()
        idle(1_000)
        val screen = controller.get().getNavController().currentDestination!!.id
        assertEquals(R.id.privacyPolicyFragment, screen)
        controller.pause().stop()
        idle(1_000)
        controller.start().resume()
        // The app-open load shows its loading screen; the load fails and the screen closes.
        val loading = ShadowDialog.getLatestDialog()
        assertNotNull(loading.findViewById<View>(R.id.loadingTV))
        idle(4_000)
        assertFalse(loading.isShowing)
        assertEquals(screen, controller.get().getNavController().currentDestination!!.id)
    }
}

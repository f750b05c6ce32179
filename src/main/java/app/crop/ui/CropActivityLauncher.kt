/*
 * Starts CropActivity from the given activity and replaces the default transition with a fade-in
 * and fade-out. It is a Runnable so that callers can post it to the UI thread. Both action
 * branches perform the same launch.
 */
package app.crop.ui

import android.content.Intent
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.FreeHandCroppingActivity
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.free_hand_cropping_test.CropActivity

class CropActivityLauncher(
    val activity: FreeHandCroppingActivity,
    val action: Int,
) : Runnable {

    override fun run() {
        when (action) {
            0 -> launchFreeHandCrop()
            else -> launchLocalCrop()
        }
    }

    // Opens CropActivity with a fade transition
    private fun launchFreeHandCrop() {
        activity.startActivity(Intent(activity, CropActivity::class.java))
        // This call affects only the transition of the activity started just before it.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    // Opens CropActivity with a fade transition
    private fun launchLocalCrop() {
        activity.startActivity(Intent(activity, CropActivity::class.java))
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}

/*
 * Click listener for the pack details screen that switches on an action code fixed at
 * construction. ACTION_DELETE_DOWNLOAD deletes the downloaded pack folder under filesDir, named by
 * the shared packIdentifier, and then closes the activity. Any other code, ACTION_SHOW_PACK_INFO
 * included, opens an info page through the activity's openUrl.
 */
package app.sticker.callbacks

import android.view.View
import android.widget.Toast
import com.fp.stickerbox.ui.stickers_ui.ServerStickerPackDetailsActivity
import java.io.File

class PackDetailsActionListener(
    private val activity: ServerStickerPackDetailsActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            ACTION_DELETE_DOWNLOAD -> {
                // While no pack is loaded the tap does nothing, not even the toast.
                if (activity.stickerPack != null) {
                    Toast.makeText(activity,"Deleted!",Toast.LENGTH_SHORT).show()
                    // The shared static filesDir is refreshed from this activity before the pack
                    // path is built from it.
                    ServerStickerPackDetailsActivity.filesDir = activity.filesDir
                    activity.stickerFolder =
                        File(ServerStickerPackDetailsActivity.filesDir?.absolutePath + File.separator + ServerStickerPackDetailsActivity.packIdentifier)
                    if (activity.stickerFolder!!.exists()) {
                        // Delete the folder's contents first, then the folder itself
                        activity.stickerFolder!!.walkBottomUp().forEach {
                            // Failed deletes are ignored, so the activity still finishes after a
                            // partial delete.
                            it.delete()
                        }
                    }
                    activity.finish()
                }
            }
            else -> {
                activity.openUrl("https://about.example/app-info.html")
            }
        }
    }

    companion object {
        const val ACTION_DELETE_DOWNLOAD = 0
        const val ACTION_SHOW_PACK_INFO = 1
    }
}

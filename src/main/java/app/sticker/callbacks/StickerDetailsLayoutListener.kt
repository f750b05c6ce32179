package app.sticker.callbacks

import android.view.ViewTreeObserver
import com.fp.stickerbox.ui.stickers_ui.ServerStickerPackDetailsActivity

class StickerDetailsLayoutListener(
    private val activity: ServerStickerPackDetailsActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Runs on every layout pass. The pendingCount check means the span count and the adapter refresh run only
     * when the count is not already 4.
     */
    override fun onGlobalLayout() {
        if (activity.pendingCount != 4) {
            activity.gridLayoutManager.spanCount = 4
            activity.pendingCount = 4
            activity.stickerAdapter?.notifyDataSetChanged()
        }
    }
}

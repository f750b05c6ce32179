package app.home

import android.view.View

/** Passes the clicked sticker slot to the adapter's callback. */
class StickerClickListener(
    val adapter: StickersAdapter,
    val position: Int,
) : View.OnClickListener {
    /**
     * Reports the slot index captured at bind time, not the holder's current adapter position.
     */
    override fun onClick(view: View) {
        val callback = adapter.onStickerClick
        callback.invoke(position)
    }
}

/*
 * Gives every item half the gap on each side, so two neighbours sum to the gap between them. An
 * odd gap loses a pixel: 9 gives 4 per side and 8 between items.
 */
package decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [gap] pixels around each GIF. */
class GifSpacingDecoration(private val gap: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(gap / 2, gap / 2, gap / 2, gap / 2)
    }
}

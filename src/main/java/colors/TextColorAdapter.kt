/*
 * Shows a fixed list of eleven colours as round swatches, one per item, and reports the tapped
 * colour through the replaceable dispatcher callback.
 */
package colors

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of colour swatches for the text editor; a tap hands the colour to [dispatcher].
 */
class TextColorAdapter(private val context: Context) :
    RecyclerView.Adapter<TextColorAdapter.ColorHolder>() {

    /**
     * A no-op until a caller assigns it, so a tap before then does nothing.
     */
    var dispatcher: (Int) -> Unit = {}

    val colors = listOf(
        Color.BLACK, Color.WHITE, Color.RED, Color.parseColor("#FF9800"), Color.YELLOW,
        Color.GREEN, Color.CYAN, Color.BLUE, Color.parseColor("#9C27B0"), Color.MAGENTA, Color.GRAY
    )

    class ColorHolder(val swatch: View) : RecyclerView.ViewHolder(swatch)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorHolder {
        // 36 dp in pixels, e.g. 72 at density 2.0, which gives margins of 12 px on each side.
        val size = (36 * context.resources.displayMetrics.density).toInt()
        val swatch = View(context)
        swatch.layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { setMargins(size / 6, 0, size / 6, 0) }
        return ColorHolder(swatch)
    }

    override fun onBindViewHolder(holder: ColorHolder, position: Int) {
        val color = colors[position]
        holder.swatch.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
            setStroke(2, Color.DKGRAY)
        }
        // Masks off the alpha byte, so Color.RED (0xFFFF0000) is described as #FF0000.
        holder.swatch.contentDescription = String.format("#%06X", 0xFFFFFF and color)
        holder.swatch.setOnClickListener { dispatcher(color) }
    }

    override fun getItemCount() = colors.size
}

/*
 * Feeds a RecyclerView from items, whose rows pick their own layout by viewType: 1 gives a centred
 * full-width header label bound to query and tagClickListener, 3 a full-width empty-result label,
 * and any other value a 140dp GIF tile. A tile loads a small preview with Glide, records its GIF
 * id in loadedItems, and on tap starts GifMediaPlayerActivity with the full-size GIF URL. Callers
 * fill items, set query and the listener, and then notify the adapter themselves.
 */
package adapters

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.gif_stickers.GifMediaPlayerActivity
import holders.TagHolder
import items.GifItem
import recycler.ListItem

/**
 * The GIF search results: a header with the searched tag, then the GIFs (or an empty-result row).
 * A tap on a GIF opens it to be made a sticker.
 */
class GifResultsAdapter<T : Context>(private val context: T) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any row whose viewType is neither of these becomes a tile, and onBindViewHolder then casts
     * that row to GifItem.
     */
    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_EMPTY = 3

        @JvmField
        val HEADER_ITEM = ListItem(TYPE_HEADER)

        @JvmField
        val EMPTY_ITEM = ListItem(TYPE_EMPTY)
    }

    /**
     * Changed directly by callers; the adapter sees a change only once they call one of
     * RecyclerView's notify methods.
     */
    @JvmField
    val items: MutableList<ListItem> = ArrayList()

    /** GIF ids whose pictures have been shown. */
    @JvmField
    val loadedItems: MutableMap<String, Boolean> = HashMap()

    @JvmField
    var tagClickListener: TagHolder.OnTagClickListener? = null

    @JvmField
    var query: String = ""

    class GifHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    class EmptyHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun getItemViewType(position: Int) = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val density = parent.resources.displayMetrics.density
        return when (viewType) {
            TYPE_HEADER, TYPE_EMPTY -> {
                val label = TextView(parent.context)
                label.gravity = Gravity.CENTER
                // 12dp above and below, e.g. 24px each at density 2.0.
                label.setPadding(0, (12 * density).toInt(), 0, (12 * density).toInt())
                // isFullSpan lets the label stretch across every column of a staggered grid
                // instead of taking one cell.
                label.layoutParams = StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { isFullSpan = true }
                if (viewType == TYPE_HEADER) TagHolder(label) else EmptyHolder(label)
            }
            else -> {
                val image = ImageView(parent.context)
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                image.setBackgroundColor(Color.LTGRAY)
                // Column-wide with a fixed 140dp height, e.g. 420px at density 3.0.
                image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (140 * density).toInt())
                GifHolder(image)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TagHolder -> holder.bind(query, tagClickListener)
            is EmptyHolder -> holder.label.text = "No GIFs found"
            is GifHolder -> {
                val result = (items[position] as GifItem).result
                Glide.with(holder.image).load(result.getUrl("tinygif")).into(holder.image)
                // Set when the tile binds, before Glide has finished loading; results without an
                // id all share one entry.
                loadedItems[result.id ?: ""] = true
                holder.image.contentDescription = result.title
                // The lambda keeps this bind's result, so a recycled tile opens the GIF it shows
                // now.
                holder.image.setOnClickListener {
                    context.startActivity(
                        Intent(context, GifMediaPlayerActivity::class.java)
                            .putExtra(GifMediaPlayerActivity.EXTRA_GIF_URL, result.getUrl("gif"))
                    )
                }
            }
        }
    }

    override fun getItemCount() = items.size
}

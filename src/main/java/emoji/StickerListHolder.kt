/*
 * Adapter for an emoji grid in which each row is a 44 dp square showing an entry's bitmap. The row
 * at the selected position has a light grey background. A tap goes to a dispatcher together with
 * the holder and the entry. The holder's clearSelection moves the mark, and onStickerSelected
 * passes an entry on to the listener given at construction. addStickers appends in place, while
 * setStickers replaces everything and drops the mark.
 */
package emoji

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.home.OnClickDispatcher
import com.elrivik.backgrounderaser.dataclass.emoji_sticker_data_class.EmojiStickersDataClass

/**
 * The emoji grid of the editors' bottom sheet; a tapped emoji is marked and handed to [listener].
 */
class StickerListHolder(private val listener: StickerSelectListener) :
    RecyclerView.Adapter<StickerListHolder.EmojiStickerHolder>() {

    interface StickerSelectListener {
        fun onEmojiSelected(esdc: EmojiStickersDataClass?)
    }

    val stickers = ArrayList<EmojiStickersDataClass>()
    private var selectedPosition = RecyclerView.NO_POSITION

    /** The loaders address the grid under these names too. */
    val stickerAdapter: StickerListHolder get() = this
    val selectListener: StickerListHolder? get() = this

    inner class EmojiStickerHolder(val image: ImageView) : RecyclerView.ViewHolder(image) {
        /** Who hears of a tapped emoji: the grid, which marks it and tells the screen. */
        val listener: StickerListHolder? get() = this@StickerListHolder

        /** Unmarks the emoji picked before. */
        fun clearSelection() {
            val old = selectedPosition
            // Both the old and the new rows are rebound so onBindViewHolder repaints their
            // backgrounds.
            selectedPosition = bindingAdapterPosition
            if (old != RecyclerView.NO_POSITION) notifyItemChanged(old)
            notifyItemChanged(selectedPosition)
        }
    }

    fun onStickerSelected(sticker: EmojiStickersDataClass?) = listener.onEmojiSelected(sticker)

    fun addStickers(list: List<EmojiStickersDataClass>) {
        val start = stickers.size
        stickers.addAll(list)
        // Only the new range is announced: with 10 entries, adding 5 inserts positions 10 to 14.
        notifyItemRangeInserted(start, list.size)
    }

    fun setStickers(list: MutableList<EmojiStickersDataClass>) {
        stickers.clear()
        // Positions in the old list mean nothing in the new one, so the mark is dropped.
        selectedPosition = RecyclerView.NO_POSITION
        stickers.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiStickerHolder {
        // Converts 44 dp to pixels, e.g. 132 at density 3.
        val size = (44 * parent.resources.displayMetrics.density).toInt()
        val image = ImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(size, size)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        return EmojiStickerHolder(image)
    }

    override fun onBindViewHolder(holder: EmojiStickerHolder, position: Int) {
        val item = stickers[position]
        holder.image.setImageBitmap(item.emojis)
        holder.image.setBackgroundColor(if (position == selectedPosition) Color.LTGRAY else Color.TRANSPARENT)
        // A new click listener is set on every bind, carrying the entry for this position.
        holder.image.setOnClickListener(OnClickDispatcher(4, holder, item))
    }

    override fun getItemCount() = stickers.size
}

package emoji

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.elrivik.backgrounderaser.dataclass.emoji_sticker_data_class.EmojiStickersDataClass

/**
 * The emoji grid of the editors' bottom sheet; a tap hands the emoji to [listener].
 */
class StickerListHolder(private val listener: StickerSelectListener) :
    RecyclerView.Adapter<StickerListHolder.EmojiHolder>() {

    interface StickerSelectListener {
        fun onEmojiSelected(esdc: EmojiStickersDataClass?)
    }

    val stickers = ArrayList<EmojiStickersDataClass>()

    /** The loaders address the grid under these names too. */
    val stickerAdapter: StickerListHolder get() = this
    val selectListener: StickerListHolder? get() = this

    class EmojiHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    fun addStickers(list: List<EmojiStickersDataClass>) {
        val start = stickers.size
        stickers.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun setStickers(list: MutableList<EmojiStickersDataClass>) {
        stickers.clear()
        stickers.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiHolder {
        val size = (44 * parent.resources.displayMetrics.density).toInt()
        val image = ImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(size, size)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        return EmojiHolder(image)
    }

    override fun onBindViewHolder(holder: EmojiHolder, position: Int) {
        val item = stickers[position]
        holder.image.setImageBitmap(item.emojis)
        holder.image.setOnClickListener { listener.onEmojiSelected(item) }
    }

    override fun getItemCount() = stickers.size
}

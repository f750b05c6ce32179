/*
 * Shows items, a list of TagItem, as fixed-height tiles with a centre-cropped Glide picture under
 * the tag's name in centred white text. A tap on a tile starts SearchActivity with the tag's
 * search term under KEY_SEARCH_QUERY. Callers fill items directly and then notify the adapter.
 */
package adapters

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elrivik.backgrounderaser.tenor.gifs.search.activity.SearchActivity
import items.TagItem

/**
 * The GIF category tags, each its picture with its name; a tap searches the tag's term.
 */
class TagsAdapter<T : Context>(private val context: T) : RecyclerView.Adapter<TagsAdapter.TagViewHolder>() {

    @JvmField
    val items: MutableList<TagItem> = ArrayList()

    class TagViewHolder(val root: FrameLayout, val image: ImageView, val name: TextView) :
        RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        // 100dp in pixels, e.g. 300 at density 3.0; every tile gets this height.
        val height = (100 * parent.resources.displayMetrics.density).toInt()
        val root = FrameLayout(parent.context)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        root.setBackgroundColor(Color.DKGRAY)
        val image = ImageView(parent.context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        root.addView(image, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val name = TextView(parent.context)
        name.setTextColor(Color.WHITE)
        name.gravity = Gravity.CENTER
        // Both children fill the frame; the name is added last, so it draws on top of the picture.
        root.addView(name, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        return TagViewHolder(root, image, name)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tag = items[position].tag
        holder.name.text = tag.name
        Glide.with(holder.image).load(tag.image).into(holder.image)
        // Set again on every bind, so a recycled tile searches the tag it now shows.
        holder.root.setOnClickListener {
            context.startActivity(
                Intent(context, SearchActivity::class.java)
                    .putExtra(SearchActivity.KEY_SEARCH_QUERY, tag.searchTerm)
            )
        }
    }

    override fun getItemCount() = items.size
}

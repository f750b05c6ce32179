/*
 * Shows drawable resources in a three-column grid. onCreateView builds a RecyclerView around a new
 * ImagesAdapter and keeps it in imagesAdapter. Ids are handed in later through the adapter's
 * images list, whose setImages replaces the contents and rebinds every cell.
 */
package app.images

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A grid of image resources; FragmentUpdateObserver kind 5 hands it the list of their ids. */
class ImagesFragment : Fragment() {
    /**
     * Null until onCreateView runs; each new view replaces it with a fresh, empty adapter.
     */
    var imagesAdapter: ImagesAdapter? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = ImagesAdapter().also { imagesAdapter = it }
        }
}

class ImagesAdapter : RecyclerView.Adapter<ImagesAdapter.ImageHolder>() {
    val images = ImageList(this)

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ImageHolder(ImageView(parent.context).apply {
        // Each cell fills its column's width and is 240 pixels tall, because LayoutParams sizes
        // are raw pixels.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240)
    })

    override fun onBindViewHolder(holder: ImageHolder, position: Int) = holder.imageView.setImageResource(images[position])

    override fun getItemCount() = images.size
}

/** The ids shown; setImages replaces them and redraws the grid. */
class ImageList(private val adapter: ImagesAdapter) : ArrayList<Int>() {
    fun setImages(list: MutableList<Int>) {
        clear()
        addAll(list)
        // Redraws every cell, since the whole list may have changed.
        adapter.notifyDataSetChanged()
    }
}

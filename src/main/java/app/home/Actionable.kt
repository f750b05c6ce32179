package app.home

import android.app.Activity
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import java.io.File

/**
 * The sticker grid of the pack details screen: one square image per file of the unpacked pack.
 * Tapping a sticker shows it large in expandedStickerView (when the screen has one); tapping that
 * view hides it again (ClickDispatcher kind 0 → perform).
 */
class Actionable(
    private val activity: Activity,
    private val layoutInflater: LayoutInflater,
    private val stickerSize: Int,
    private val stickerPadding: Int,
    private val stickerFiles: Array<File>?,
    private val expandedStickerView: SimpleDraweeView?
) : RecyclerView.Adapter<Actionable.StickerHolder>() {

    class StickerHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    init {
        expandedStickerView?.setOnClickListener(ClickDispatcher(this, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerHolder {
        val image = ImageView(layoutInflater.context)
        image.layoutParams = ViewGroup.LayoutParams(stickerSize, stickerSize)
        image.setPadding(stickerPadding, stickerPadding, stickerPadding, stickerPadding)
        return StickerHolder(image)
    }

    override fun onBindViewHolder(holder: StickerHolder, position: Int) {
        val file = stickerFiles!![position]
        val uri = Uri.fromFile(file)
        holder.image.setImageBitmap(BitmapFactory.decodeFile(file.path))
        holder.image.setOnClickListener {
            expandedStickerView?.setImageURI(uri, activity)
            expandedStickerView?.visibility = View.VISIBLE
        }
    }

    override fun getItemCount() = stickerFiles?.size ?: 0

    /** Hides the enlarged sticker. */
    fun perform() {
        expandedStickerView?.visibility = View.GONE
    }
}

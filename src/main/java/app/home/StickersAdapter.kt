/*
 * Shows 30 numbered sticker slots, filling each from a list of URI strings and showing a create
 * icon where no image is set. Each row is built by looking up its required children by id into a
 * RoundedItemBinding. A click passes the slot's position through StickerClickListener to
 * onStickerClick.
 */
package app.home

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RoundedItemBinding
import com.fp.stickerbox.R
import com.makeramen.roundedimageview.RoundedImageView
import java.util.ArrayList

class StickersAdapter(
    stickersList: ArrayList<String>,
    val onStickerClick: (Int) -> Unit
) : RecyclerView.Adapter<StickersAdapter.StickerViewHolder>() {
    inner class StickerViewHolder(
        val binding: RoundedItemBinding
    ) : RecyclerView.ViewHolder(binding.rootLayout)

    /**
     * Set in onCreateViewHolder, which RecyclerView runs before any bind, so onBindViewHolder can
     * rely on it.
     */
    lateinit var context: Context
    var stickers: List<String> = stickersList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_create_stickers, parent, false)
        // Tracks the id of the view being looked up, for the error message.
        var missingId = R.id.countTV
        val countText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.countTV)
        if (countText != null) {
            val layout = view as ConstraintLayout
            missingId = R.id.stickerIV
            val stickerImage = ViewBindings.findChildViewById<RoundedImageView>(view, R.id.stickerIV)
            if (stickerImage != null) {
                missingId = R.id.stickerTV
                // stickerTV must exist for the row to be built, but it is not kept in the binding.
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.stickerTV) != null) {
                    val binding = RoundedItemBinding(layout, countText, stickerImage)
                    return StickerViewHolder(binding)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        // Slots are numbered from 1, so position 0 shows 1 and position 29 shows 30.
        val data = (position + 1).toString()
        val binding = holder.binding
        binding.titleView.text = data
        val stickerUri = binding.roundedImage


        // A position past the end of the list and a blank entry both fall back to ic_create. For
        // example, a 5-item list leaves slots 6 to 30 showing the icon.
        if (stickers.size > position && stickers[position] != "") {
            stickerUri.setImageURI(Uri.parse(stickers[position]))
        } else {
            stickerUri.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_create))
        }

        binding.rootLayout.setOnClickListener(StickerClickListener(this, position))
    }

    override fun getItemCount(): Int {
        // The count is always 30, whatever stickers.size is.
        return 30
    }
}

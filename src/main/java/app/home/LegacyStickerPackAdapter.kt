/*
 * Displays a list of sticker packs in a RecyclerView, one card per Pack, and reports taps through
 * the listener. updateData replaces the list and forces a full rebind. onCreateViewHolder inflates
 * layout_item_sticker_pack_4ac and builds a LayoutItemStickerPackBinding by looking up each child
 * view itself. onBindViewHolder then fills that binding from the pack at the given position.
 * Badges, the preview image, labels and the click handler are all set again on every bind, so a
 * recycled row never keeps the previous pack's state.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.billing.BillingManager
import app.databinding.LayoutItemStickerPackBinding
import com.bumptech.glide.Glide
import com.fp.stickerbox.R
import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.request.RequestOptions

/**
 * listener receives the Pack of the tapped row and runs from the row's click handler, so it is
 * called on the main thread.
 */
class LegacyStickerPackAdapter(
    val listener: (Pack) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemCount and onBindViewHolder both read this list. Assigning it directly skips the
     * notify in updateData, so the RecyclerView would not redraw.
     */
    var packs = listOf<Pack>()

    /** Shows a new list of packs. */
    fun updateData(list: List<Pack>) {
        packs = list
        // No diff is computed, so every visible row is rebound; RecyclerView expects this call on
        // the main thread.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return packs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns LegacyStickerPackViewHolder; any
        // other holder type would throw ClassCastException.
        val nativeAdHolder: LegacyStickerPackViewHolder = holder as LegacyStickerPackViewHolder
        val pack = packs[position]

        if (pack.isNew) {
            nativeAdHolder.binding.newIV.visibility = View.VISIBLE
        } else {
            nativeAdHolder.binding.newIV.visibility = View.GONE
        }

        if (pack.premium) {
            nativeAdHolder.binding.premiumIV.visibility = View.VISIBLE
        } else {
            nativeAdHolder.binding.premiumIV.visibility = View.GONE
        }

        // This must come after the premium branch. Whenever BillingManager.isConnected is true,
        // the badge is hidden even for a pack with premium set; moved above, the branch would show
        // it again.
        if (BillingManager.isConnected) {
            nativeAdHolder.binding.premiumIV.visibility = View.GONE
        }


        // An empty sticker_list falls back to the tray image; otherwise the first sticker is the
        // preview. The placeholder covers both loading time and a failed load.
        if (pack.sticker_list.isEmpty()) {
            Glide.with(nativeAdHolder.binding.stickerIV)
                .load(pack.tray_image_filelink)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                )
                .clone()
                .into(nativeAdHolder.binding.stickerIV)
        } else {
            // asDrawable keeps the result a general Drawable, so Glide can hand back an animated
            // one for animated packs.
            if (pack.animated_sticker_pack) {
                Glide.with(nativeAdHolder.binding.stickerIV)
                    .asDrawable()
                    .load(pack.sticker_list[0].sticker)
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                    )
                    .into(nativeAdHolder.binding.stickerIV)
            } else {
                Glide.with(nativeAdHolder.binding.stickerIV)
                    .load(pack.sticker_list[0].sticker)
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                    )
                    .clone()
                    .into(nativeAdHolder.binding.stickerIV)
            }
        }

        nativeAdHolder.binding.stickerTV.text = pack.tag_name
        // The count comes from sticker_list_size rather than sticker_list, so sticker_list_size 30
        // reads "30 Stickers" whatever sticker_list holds.
        nativeAdHolder.binding.totalStickers.text = "${pack.sticker_list_size} Stickers"
        nativeAdHolder.binding.likesTV.text = pack.likes.toString()
        // This is set on every bind, so a recycled row reports the pack it now shows, not the one
        // it first bound.
        nativeAdHolder.binding.root.setOnClickListener {
            listener.invoke(pack)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_sticker_pack_4ac, parent, false)
        // Looks up each child view; missingId holds the id currently being checked for the error message
        var missingId = R.id.likesIV
        // likesIV is only checked for presence and is not passed to the binding.
        if (ViewBindings.findChildViewById<View>(view, R.id.likesIV) as AppCompatImageView? != null) {
            missingId = R.id.likesTV
            val likesTV = ViewBindings.findChildViewById<View>(view, R.id.likesTV) as AppCompatTextView?
            if (likesTV != null) {
                // The cast throws ClassCastException if the inflated root is not a
                // ConstraintLayout.
                val root = view as ConstraintLayout
                missingId = R.id.newIV
                val newIV = ViewBindings.findChildViewById<View>(view, R.id.newIV) as AppCompatImageView?
                if (newIV != null) {
                    missingId = R.id.premiumIV
                    val premiumIV = ViewBindings.findChildViewById<View>(view, R.id.premiumIV) as AppCompatImageView?
                    if (premiumIV != null) {
                        missingId = R.id.stickerIV
                        val stickerIV = ViewBindings.findChildViewById<View>(view, R.id.stickerIV) as ImageView?
                        if (stickerIV != null) {
                            missingId = R.id.stickerTV
                            val stickerTV = ViewBindings.findChildViewById<View>(view, R.id.stickerTV) as AppCompatTextView?
                            if (stickerTV != null) {
                                missingId = R.id.totalStickers
                                val totalStickers = ViewBindings.findChildViewById<View>(view, R.id.totalStickers) as AppCompatTextView?
                                if (totalStickers != null) {
                                    val binding = LayoutItemStickerPackBinding(
                                        root, likesTV, newIV, premiumIV, stickerIV, stickerTV, totalStickers
                                    )
                                    return LegacyStickerPackViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the last id
        // tried, for example R.id.newIV, into its full resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Being inner, each holder keeps a reference to its adapter instance.
     */
    inner class LegacyStickerPackViewHolder(val binding: LayoutItemStickerPackBinding) :
        RecyclerView.ViewHolder(binding.root)
}

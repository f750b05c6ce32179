/*
 * Displays a fixed list of sticker packs in a RecyclerView and reports taps on a card through the
 * listener. The list is passed in once and there is no method to replace it. onCreateViewHolder
 * inflates layout_item_sticker_pack and assembles a LayoutItemStickerPackBinding by looking up
 * each child view in a fixed order. onBindViewHolder fills that binding from the pack at the given
 * position. Badge visibility, the preview image, labels and the click handler are all assigned
 * again on every bind, so a recycled row shows only the current pack.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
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
 * Because packs is read-only here, showing different packs means creating a new adapter.
 */
class StickerPackAdapter(
    private val packs: List<Pack>,
    val listener: (Pack) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return packs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, which only builds StickerPackViewHolder. Any
        // other holder type would make this cast throw ClassCastException.
        val nativeAdHolder: StickerPackViewHolder = holder as StickerPackViewHolder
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

        // This check must follow the premium branch. When BillingManager.isConnected is true, it
        // overrides a visible badge, so premiumIV ends up GONE even for a premium pack.
        if (BillingManager.isConnected) {
            nativeAdHolder.binding.premiumIV.visibility = View.GONE
        }


        // An empty sticker_list falls back to the tray image; otherwise the first sticker is the
        // preview. The placeholder is shown while loading and again if the load fails.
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
            // asDrawable keeps the loaded result a general Drawable, which lets Glide deliver an
            // animated one for animated packs.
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
        // The text uses sticker_list_size, not sticker_list, so a pack with sticker_list_size 12
        // shows "12 Stickers" regardless of how many entries sticker_list has.
        nativeAdHolder.binding.totalStickers.text = "${pack.sticker_list_size} Stickers"
        nativeAdHolder.binding.likesTV.text = pack.likes.toString()
        // Rebinding replaces the previous handler, so a recycled row passes its current pack to
        // listener.
        nativeAdHolder.binding.root.setOnClickListener {
            listener(pack)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_sticker_pack, parent, false)
        // Looks up each child view; missingId holds the id currently being checked for the error message
        var missingId = R.id.imageCV
        // imageCV and likesIV are only checked for presence; neither is handed to the binding.
        if (ViewBindings.findChildViewById<View>(view, R.id.imageCV) as CardView? != null) {
            missingId = R.id.likesIV
            if (ViewBindings.findChildViewById<View>(view, R.id.likesIV) as AppCompatImageView? != null) {
                missingId = R.id.likesTV
                val likesTV = ViewBindings.findChildViewById<View>(view, R.id.likesTV) as AppCompatTextView?
                if (likesTV != null) {
                    // This throws ClassCastException if the layout's root view is not a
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
                                        // All seven required views were found, so the binding is
                                        // complete and the holder can be returned.
                                        val binding = LayoutItemStickerPackBinding(
                                            root, likesTV, newIV, premiumIV, stickerIV, stickerTV, totalStickers
                                        )
                                        return StickerPackViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. missingId then names the view that
        // failed, for example R.id.stickerTV, and getResourceName expands it for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    /**
     * Being inner, the holder keeps a reference to its enclosing adapter.
     */
    inner class StickerPackViewHolder(val binding: LayoutItemStickerPackBinding) :
        RecyclerView.ViewHolder(binding.root)
}

/*
 * Turns a list of packs into trending cards. onCreateViewHolder inflates layout_item_trending,
 * checks its children one by one and wraps them in an AdItemBinding. onBindViewHolder then fills
 * that binding from packs[position]. Binding toggles two icons from isNew and premium, loads the
 * pack's banner image with Glide, and writes the tag, sticker count, likes and watched count. A
 * tap on a card goes through AppClickListener with the pack bound at that moment.
 * BillingManager.isConnected is read on every bind, so its value at bind time decides the badge.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.billing.BillingManager
import app.databinding.AdItemBinding
import com.bumptech.glide.Glide
import com.fp.stickerbox.R
import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.makeramen.roundedimageview.RoundedImageView

/**
 * packs is read by index, and its size is the item count. The adapter has no method that changes
 * it, so any change to the list must be followed by a notify call from outside.
 */
class TrendingPackAdapter(
    val packs: List<Pack>,
    val onPackClick: (Pack) -> Unit,
) : RecyclerView.Adapter<TrendingPackAdapter.PackViewHolder>() {

    /**
     * Because it is an inner class, each holder keeps a reference to its adapter; binding.root
     * becomes the holder's item view.
     */
    inner class PackViewHolder(
        val binding: app.databinding.AdItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates layout_item_trending and checks each required child in order. The first one missing
     * is named in a NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackViewHolder {
        /**
         * attachToRoot is false because RecyclerView adds the item view itself; parent is still
         * passed so the root's layout params are built for it.
         */
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_trending, parent, false)
        // Tracks the id of the view being looked up, for the error message.
        var missingId = R.id.likesIV
        /**
         * likesIV, like viewsIV below, is only checked for presence and is not kept.
         */
        if (ViewBindings.findChildViewById<View>(view, R.id.likesIV) != null) {
            missingId = R.id.likesTV
            // These as casts throw ClassCastException when a view with the id has another type;
            // only a null result leads to the missing-view message.
            val likesText = ViewBindings.findChildViewById<View>(view, R.id.likesTV) as AppCompatTextView?
            if (likesText != null) {
                // The layout root itself must be a ConstraintLayout, or this cast throws.
                val layout = view as ConstraintLayout
                missingId = R.id.newIV
                val newImage = ViewBindings.findChildViewById<View>(view, R.id.newIV) as AppCompatImageView?
                if (newImage != null) {
                    missingId = R.id.premiumIV
                    val premiumImage = ViewBindings.findChildViewById<View>(view, R.id.premiumIV) as AppCompatImageView?
                    if (premiumImage != null) {
                        missingId = R.id.totalStickers
                        val totalText = ViewBindings.findChildViewById<View>(view, R.id.totalStickers) as AppCompatTextView?
                        if (totalText != null) {
                            missingId = R.id.trendingIV
                            val trendingImage = ViewBindings.findChildViewById<View>(view, R.id.trendingIV) as RoundedImageView?
                            if (trendingImage != null) {
                                missingId = R.id.trendingTV
                                val trendingText = ViewBindings.findChildViewById<View>(view, R.id.trendingTV) as AppCompatTextView?
                                if (trendingText != null) {
                                    missingId = R.id.viewsIV
                                    // viewsIV is only checked for presence. The binding does not
                                    // take it.
                                    if ((ViewBindings.findChildViewById<View>(view, R.id.viewsIV) as AppCompatImageView?) != null) {
                                        missingId = R.id.viewsTV
                                        val viewsText = ViewBindings.findChildViewById<View>(view, R.id.viewsTV) as AppCompatTextView?
                                        if (viewsText != null) {
                                            // Several of these eight views share a type, so the
                                            // binding relies on this argument order to put each
                                            // one in the right field.
                                            val binding = AdItemBinding(
                                                layout,
                                                likesText,
                                                newImage,
                                                premiumImage,
                                                totalText,
                                                trendingImage,
                                                trendingText,
                                                viewsText
                                            )
                                            return PackViewHolder(binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        /**
         * getResourceName gives the full package:id/entry name of the last id set above, so the
         * message points to the first lookup that failed.
         */
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: PackViewHolder, position: Int) {
        val pack = packs[position]

        val isNewIv = pack.isNew
        // Views are recycled, so every visibility is set in both branches on each bind.
        if (isNewIv) {
            holder.binding.iconImage.visibility = View.VISIBLE
        } else {
            holder.binding.iconImage.visibility = View.GONE
        }
        if (pack.premium) {
            holder.binding.badgeImage.visibility = View.VISIBLE
        } else {
            holder.binding.badgeImage.visibility = View.GONE
        }


        // Runs after the premium check, so while BillingManager.isConnected the badge is hidden
        // even for premium packs.
        if (BillingManager.isConnected) {
            holder.binding.badgeImage.visibility = View.GONE
        }

        // Glide.with(view) ties the load to that view. into() on a recycled ImageView replaces any
        // load still pending for it, so a fast scroll does not show an old pack's banner.
        val request = Glide.with(holder.binding.photoImage)
            .load(pack.bannner_image)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.placeholder_rectangle)
                    .error(R.drawable.placeholder_rectangle)
            )
        request.transition(DrawableTransitionOptions.withCrossFade(300))
            .clone()
            .into(holder.binding.photoImage)

        holder.binding.ctaText.text = pack.tag_name
        // For example, sticker_list_size 12 shows "12 Stickers".
        holder.binding.bodyText.text =  pack.sticker_list_size.toString()+" Stickers"
        val like=pack.likes.toString()
        // Likes and watched counts are shown as plain toString() values. For example, 1500 shows
        // "1500".
        holder.binding.titleText.text = like
        // watched is shown the same way, for example 42 becomes "42", in sponsoredText.
        val view=pack.watched.toString()
        holder.binding.sponsoredText.text=view

        // AppClickListener kind 2 passes this pack to onPackClick.
        holder.binding.root.setOnClickListener(AppClickListener(2, this, pack))
    }

    override fun getItemCount(): Int = packs.size
}

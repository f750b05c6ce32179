/*
 * Binds a list of sticker packs to featured-card rows in a RecyclerView and reports taps back
 * through onPackClick. Each row is inflated from layout_item_featured, its child views are looked
 * up one by one and wrapped in an ItemCardBinding held by PackViewHolder. Binding shows or hides
 * the new and premium badges, loads the featured image with Glide, and fills the tag, sticker
 * count and likes text. Clicks go through an OnClickDispatcher of kind 0, which calls back into
 * this adapter's onPackClick with the bound pack.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.billing.BillingManager
import app.databinding.ItemCardBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.fp.stickerbox.R
import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.makeramen.roundedimageview.RoundedImageView

class FeaturedPackAdapter(
    val packs: List<Pack>,
    val onPackClick: (Pack) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = packs.size

    /**
     * Any absent child view makes this throw instead of returning a holder, so a layout change
     * that drops or renames one of these IDs fails as soon as the first row is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_featured, parent, false)
        // Look up each child view in turn; the first missing one is reported by its resource name
        var missingId = R.id.likesIV
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.likesIV) != null) {
            missingId = R.id.likesTV
            val likesTV = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.likesTV)
            if (likesTV != null) {
                // The inflated root must itself be a ConstraintLayout; any other root type fails
                // here with ClassCastException.
                val rootLayout = view as ConstraintLayout
                missingId = R.id.newIV
                val newIV = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.newIV)
                if (newIV != null) {
                    missingId = R.id.premiumIV
                    val premiumIV = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.premiumIV)
                    if (premiumIV != null) {
                        missingId = R.id.totalStickers
                        val totalStickers = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.totalStickers)
                        if (totalStickers != null) {
                            missingId = R.id.trendingIV
                            val trendingIV = ViewBindings.findChildViewById<RoundedImageView>(view, R.id.trendingIV)
                            if (trendingIV != null) {
                                missingId = R.id.trendingTV
                                val trendingTV = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.trendingTV)
                                if (trendingTV != null) {
                                    val binding = ItemCardBinding(
                                        rootLayout, likesTV, newIV, premiumIV, totalStickers, trendingIV, trendingTV
                                    )
                                    return PackViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup failed, so the message names the first required child that
        // could not be found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The holder cast is safe only because onCreateViewHolder returns PackViewHolder for every
     * view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val packViewHolder = holder as PackViewHolder
        val pack = packs[position]
        val cardBinding = packViewHolder.binding

        if (pack.isNew) {
            cardBinding.leftIconView.visibility = View.VISIBLE
        } else {
            cardBinding.leftIconView.visibility = View.GONE
        }

        if (pack.premium) {
            cardBinding.rightIconView.visibility = View.VISIBLE
        } else {
            cardBinding.rightIconView.visibility = View.GONE
        }
        // This runs after the premium check, so a connected BillingManager hides the premium badge
        // even for premium packs.
        if (BillingManager.isConnected) {
            cardBinding.rightIconView.visibility = View.GONE
        }

        val requestOptions = RequestOptions()
        .placeholder(R.drawable.placehoder_square)
        .error(R.drawable.placehoder_square)

        // Glide is tied to the image view, so a recycled row's new load replaces its earlier
        // request. The placeholder shows while loading and on error, and the crossfade lasts 300
        // ms.
        Glide.with(cardBinding.roundedImage)
            .load(pack.featured_image)
            .apply(requestOptions)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .clone()
            .into(cardBinding.roundedImage)
        cardBinding.footerView.text = pack.tag_name
        // A pack with sticker_list_size 12 shows "12 Stickers".
        cardBinding.subtitleView.text = "${pack.sticker_list_size} Stickers"
        cardBinding.titleView.text = "${pack.likes}"

        // A new listener is set on every bind, so a recycled row always reports the pack it
        // currently shows.
        cardBinding.rootLayout.setOnClickListener(
            OnClickDispatcher(0, this, pack)
        )

    }


    /**
     * Being inner, each holder keeps a reference to its adapter.
     */
    inner class PackViewHolder(val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.rootLayout)
}

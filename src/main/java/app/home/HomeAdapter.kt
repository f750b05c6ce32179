/*
 * Drives a home-screen RecyclerView that mixes sticker category rows, native and banner ad rows,
 * premium and prank entry rows, and a subscription offer row. getItemViewType turns each item's
 * d_type into a view type from 1 to 6; for d_type 0 it uses the last character of cat_name.
 * onCreateViewHolder inflates the layout for that type, checks that its required child views
 * exist, and wraps them in a binding held by a holder. onBindViewHolder matches on the holder
 * class, applies the item's background keyword, then fills the row: category rows load on
 * Dispatchers.IO coroutines, ad and offer rows check BillingManager.isConnected, and the offer row
 * is styled from AdConfig strings. Click handling goes to listener objects that receive the
 * adapter or the holder plus an integer.
 */
package app.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.AdConfig
import app.ads.BannerAdManager
import app.ads.NativeAdManager
import app.billing.BillingManager
import app.databinding.DualPanelBinding
import app.databinding.LinearContainerBinding
import app.databinding.NewOfferBinding
import app.databinding.LayoutHomeItemRecyclerBinding
import app.databinding.SplitBarBinding
import app.databinding.TwoPaneBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.ShimmerFrameLayout
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.data_class.new_design.HomeRecycleViewsModel
import com.fp.stickerbox.db.StickersDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the list it displays by reference, so getItemCount and every bind read the current
 * contents of items; mListener is reached only through onItemClick.
 */
class HomeAdapter(
    val items: ArrayList<HomeRecycleViewsModel>,
    val database: StickersDatabase,
    val mContext: Context,
    val mActivity: Activity,
    val controller: NavController,
    val mListener: (HomeRecycleViewsModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // The names the row binders and click listeners read.
    val context: Context get() = mContext
    val activity: Activity get() = mActivity
    val navController: NavController get() = controller
    /**
     * Forwards a chosen row item to the lambda passed to the constructor, so click listeners
     * holding the adapter can report an item without seeing mListener.
     */
    fun onItemClick(item: HomeRecycleViewsModel) = mListener(item)

    override fun getItemCount(): Int = items.size

    /**
     * Maps data types to holder types: 10 and any d_type not listed below give 1 (category row),
     * 11 gives 4 (premium), 12 gives 5 (offer), 13 gives 6 (prank), and 0 gives an ad row. For
     * example, an ad item named "ad2" gives 3 (banner), and "ad1" gives 2 (native). An ad item
     * with an empty cat_name, or one ending in a non-digit, throws here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].d_type) {
            0 -> {
                // The last digit of the category name decides between banner and native ad rows
                when (items[position].cat_name.last().toString().toInt()) {
                    2 -> 3
                    else -> 2
                }
            }

            10 -> 1

            11 -> 4

            12 -> 5

            13 -> 6

            else -> 1
        }
    }


    /**
     * Dispatches on the holder's class, not on the view type, so each branch can reach its own
     * binding fields directly.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is RecyclerHolder) {
            val binding = holder.binding
            // Only the three listed keywords change the background; any other value leaves
            // whatever the view already had, including a background set for an earlier item when
            // the holder is reused.
            when (item.background) {
                "gray" -> binding.recyclerLayout.setBackgroundColor(mContext.resources.getColor(R.color.gray_background))
                "white" -> binding.recyclerLayout.setBackgroundColor(mContext.resources.getColor(R.color.white))
                "gray_top_round" -> binding.recyclerLayout.background =
                    AppCompatResources.getDrawable(mContext, R.drawable.top_rounded_gray)
            }
            binding.titleTV.text = item.cat_name
            // The "see more" listener gets index 0 plus the item, so a tap can identify which
            // category was chosen.
            binding.seeMoreTV.setOnClickListener(ItemClickListener(0, this, item))
            // Visibility is reset on every bind because the else branch below hides the row, and a
            // reused holder would otherwise stay hidden for a valid item.
            binding.rootLayout.visibility = View.VISIBLE
            // Only d_type 10, 3, 2 and 1 fill a category row; any other d_type that
            // getItemViewType mapped to type 1 ends up collapsed with GONE.
            when (item.d_type) {
                10 -> {
                    binding.seeMoreTV.text = "See all"

                    // Each bind starts a new coroutine on the IO dispatcher and hands the loader
                    // both the adapter and this holder, so the database work runs off the main
                    // thread.
                    CoroutineScope(Dispatchers.IO).launch { CategoryLoader(this@HomeAdapter, holder).load() }
                }

                3 -> {
                    CoroutineScope(Dispatchers.IO).launch { bindPreview(this@HomeAdapter, holder) }
                }

                2 -> {
                    CoroutineScope(Dispatchers.IO).launch { bindPackDetails(this@HomeAdapter, holder) }
                }

                1 -> {
                    CoroutineScope(Dispatchers.IO).launch { bindPacks(this@HomeAdapter, holder) }
                }

                else -> {
                    binding.rootLayout.visibility = View.GONE
                }
            }
        } else if (holder is NativeAdHolder) {

            // When billing reports connected, the ad row's root is hidden and no ad is requested.
            if (BillingManager.isConnected) {

                holder.binding.topLayout.visibility = View.GONE
                Log.wtf("InHOMERECYCLOGAON", "GoogleBilling.isPurchased")
            } else {
                // Marking the holder non-recyclable keeps RecyclerView from handing this view,
                // with its ad inside, to a different position.
                holder.setIsRecyclable(false)
                val binding = holder.binding

                when (item.background) {
                    "gray" -> binding.bottomLayout.setBackgroundColor(mContext.resources.getColor(R.color.gray_background))
                    "white" -> binding.bottomLayout.setBackgroundColor(mContext.resources.getColor(R.color.white))
                    "gray_top_round" -> binding.bottomLayout.background =
                        AppCompatResources.getDrawable(mContext, R.drawable.top_rounded_gray)

                }
                // The native ad slot is the last digit of cat_name, the same digit getItemViewType
                // read, so it is never 2 here, because that digit routes to a banner row.
                NativeAdManager.showNativeAd(
                    item.cat_name.last().toString().toInt(),
                    holder.itemView.context,
                    holder.binding.rightContainer,
                    false
                )
            }
        } else if (holder is BannerHolder) {
            // Same billing gate as the native branch, applied to the banner row's outer layout.
            if (BillingManager.isConnected) {

                holder.binding.leftLayout.visibility = View.GONE
                Log.wtf("InHOMERECYCLOGAON", "GoogleBilling.isPurchased")

            } else {
                holder.setIsRecyclable(false)

                val binding = holder.binding
                when (item.background) {
                    "gray" -> binding.rightLayout.setBackgroundColor(mContext.resources.getColor(R.color.gray_background))
                    "white" -> binding.rightLayout.setBackgroundColor(mContext.resources.getColor(R.color.white))
                    "gray_top_round" -> binding.rightLayout.background =
                        AppCompatResources.getDrawable(mContext, R.drawable.top_rounded_gray)

                }
                // Every banner row asks for slot 5, whatever its cat_name.
                BannerAdManager.showAd(
                    5,
                    holder.itemView.context,
                    holder.binding.frameContainer,
                    false
                )
            }
        } else if (holder is PremiumHolder) {

            val binding = holder.binding


            when (item.background) {
                "gray" -> binding.rightBar.setBackgroundColor(mContext.resources.getColor(R.color.gray_background))
                "white" -> binding.rightBar.setBackgroundColor(mContext.resources.getColor(R.color.white))
                "gray_top_round" -> binding.rightBar.background =
                    AppCompatResources.getDrawable(mContext, R.drawable.top_rounded_gray)

            }

            // The premium row passes the adapter and 1 to its listener; the prank row passes 1 to
            // a different listener class, and the offer row's subscribe button passes 0.
            binding.rootLayout.setOnClickListener(
                DispatchClickListener(this, 1)
            )
        } else if (holder is PrankHolder) {
            val binding = holder.binding
            when (item.background) {
                "gray" -> binding.rightPane.setBackgroundColor(mContext.resources.getColor(R.color.gray_background))
                "white" -> binding.rightPane.setBackgroundColor(mContext.resources.getColor(R.color.white))
                "gray_top_round" -> binding.rightPane.background =
                    AppCompatResources.getDrawable(mContext, R.drawable.top_rounded_gray)

            }

            binding.rootLayout.setOnClickListener(
                NavigationClickListener(this, 1)
            )
        } else if (holder is NewOfferHolder) {
            val binding = holder.binding
            when (item.background) {
                "gray" -> binding.contentLayout.setBackgroundColor(mContext.resources.getColor(R.color.gray_background))
                "white" -> binding.contentLayout.setBackgroundColor(mContext.resources.getColor(R.color.white))
                "gray_top_round" -> binding.contentLayout.background =
                    AppCompatResources.getDrawable(mContext, R.drawable.top_rounded_gray)

            }


            // Local aliases for the offer row's views, so the styling blocks below stay short.
            val layoutBackground = binding.layoutBackground
            val subscribeLabel = binding.subscribeLabel
            val privacyPolicyText = binding.privacyPolicyText
            val termsOfServicesText = binding.termsOfServicesText
            val cancelAnytimeText = binding.cancelAnytimeText
            val subscribeButton = binding.subscribeButton
            val pricePer = binding.pricePer
            val crownImage = binding.crownImage
            // The background image comes from the AdConfig.nativeText string; new_offer_sample is
            // shown while it loads and also if the load fails.
            Glide.with(layoutBackground)
                .load(AdConfig.nativeText)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.new_offer_sample)
                        .error(R.drawable.new_offer_sample)
                )
                .centerInside()
                .into(binding.layoutBackground)

            // Each color is applied in its own try block, so a string Color.parseColor rejects
            // (for example "red2") only skips that one view. A valid value such as "#FF8800" tints
            // it, and later views are still styled.
            try {
                subscribeButton.background.setTint(Color.parseColor(AdConfig.interstitialText))

            } catch (ex: Exception) {
            }
            try {
                // The three link texts and the price text share the AdConfig.appOpenText color.
                cancelAnytimeText.setTextColor(Color.parseColor(AdConfig.appOpenText))

            } catch (ex: Exception) {
            }
            try {
                termsOfServicesText.setTextColor(Color.parseColor(AdConfig.appOpenText))

            } catch (ex: Exception) {
            }
            try {
                privacyPolicyText.setTextColor(Color.parseColor(AdConfig.appOpenText))

            } catch (ex: Exception) {
            }
            try {
                pricePer.setTextColor(Color.parseColor(AdConfig.appOpenText))

            } catch (ex: Exception) {
            }
            try {
                // The subscribe label and the crown drawable share the AdConfig.rewardedText
                // color.
                subscribeLabel.setTextColor(Color.parseColor(AdConfig.rewardedText))

            } catch (ex: Exception) {
            }
            try {
                crownImage.drawable.setTint(Color.parseColor(AdConfig.rewardedText))
            } catch (ex: Exception) {
            }
            // The whole offer row is hidden when billing is connected, but the styling and
            // listeners set below are still applied to the hidden views.
            if (BillingManager.isConnected) {

                binding.root.visibility = View.GONE
            }

            // Without a second pricing phase (no trial) the lookup throws and the renewal text is shown
            try {

                // Reads the second pricing phase of the first weekly offer. With phases [free
                // trial, weekly price], index 1 is the weekly price; with a single phase, get(1)
                // throws and the catch block builds the renewal text from index 0.
                val offerTitle =
                    "Get Premium free for 7 days! Then,  " + BillingManager.detailsNewWeekly?.subscriptionOfferDetails?.get(
                        0
                    )?.pricingPhases?.pricingPhaseList?.get(
                        1

                    )?.formattedPrice + " per Week. Cancel before the trial ends to avoid charges"
                pricePer.text = offerTitle

            } catch (e: Exception) {
                val offerTitle =
                    "You’ve enjoyed your free trial. Keep accessing Premium for Just  " + BillingManager.detailsNewWeekly?.subscriptionOfferDetails?.get(
                        0
                    )?.pricingPhases?.pricingPhaseList?.get(
                        0

                    )?.formattedPrice + " per Week. Your subscription will automatically renew"
                // Only the no-trial path changes the subscribe label; the trial path leaves the
                // label text as it is.
                pricePer.text = offerTitle
                subscribeLabel.text = "Get Premium Stickers"
            }
            subscribeButton.setOnClickListener(
                NavigationClickListener(this, 0)

            )
            // The privacy, terms and cancel listeners receive the holder rather than the adapter,
            // so they can reach openUrl and, through it, the adapter.
            privacyPolicyText.setOnClickListener(
                DispatchClickListener(holder, 0)

            )


            termsOfServicesText.setOnClickListener(
                ClickRouter(holder, 0)

            )
            cancelAnytimeText.setOnClickListener(
                MultiClickListener2(holder, 0)

            )

        }
    }


    /**
     * Every branch inflates with attachToRoot false, because RecyclerView attaches the view
     * itself. Each required child is looked up with ViewBindings.findChildViewById, and a missing
     * one throws a NullPointerException naming its resource. Some lookups discard their result and
     * serve only as that presence check. Each root is cast to LinearLayout, so a layout with a
     * different root throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_home_item_recycler, parent, false)
                val layout = view as LinearLayout
                val recyclerLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.recyclerLayout)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerLayout))
                val seeMoreTV = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.seeMoreTV)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.seeMoreTV))
                val stickersRV = ViewBindings.findChildViewById<RecyclerView>(view, R.id.stickersRV)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.stickersRV))
                val titleTV = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.titleTV)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.titleTV))
                // The root LinearLayout fills two slots of the binding, once as its root and once
                // as its outer layout.
                RecyclerHolder(
                    LayoutHomeItemRecyclerBinding(layout, layout, recyclerLayout, seeMoreTV, stickersRV, titleTV)
                )
            }

            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_home_item_native, parent, false)
                val layout = view as LinearLayout
                val containerBottom = ViewBindings.findChildViewById<FrameLayout>(view, R.id.mid_native_ad_container_bottom)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.mid_native_ad_container_bottom))
                ViewBindings.findChildViewById<TextView>(view, R.id.mid_native_ad_loading_notify_bottom)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.mid_native_ad_loading_notify_bottom))
                ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.mid_native_ad_shimmer_view_bottom)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.mid_native_ad_shimmer_view_bottom))
                val nativeAdLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.nativeAdLayout)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.nativeAdLayout))
                // Only the bottom container and the native ad layout are kept; the loading text
                // and shimmer are checked but not stored.
                NativeAdHolder(
                    DualPanelBinding(layout, layout, containerBottom, nativeAdLayout)
                )
            }

            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_home_item_banner, parent, false)
                ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.banner_Ad_shimmer_view)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.banner_Ad_shimmer_view))
                val bannerContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.banner_container)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.banner_container))
                ViewBindings.findChildViewById<TextView>(view, R.id.loading_tv_)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.loading_tv_))
                val layout = view as LinearLayout
                // The banner binding keeps the container the banner ad is placed into, and the
                // root in two slots.
                BannerHolder(
                    LinearContainerBinding(layout, bannerContainer, layout)
                )
            }

            4 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_home_item_premium, parent, false)
                val layout = view as LinearLayout
                val premiumLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.premiumLayout)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.premiumLayout))
                PremiumHolder(
                    SplitBarBinding(layout, layout, premiumLayout)
                )
            }

            5 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_home_item_new_offer, parent, false)
                ViewBindings.findChildViewById<CardView>(view, R.id.buttonCV)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.buttonCV))
                val cancelAnytimeTV = ViewBindings.findChildViewById<TextView>(view, R.id.cancelAnytimeTV)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cancelAnytimeTV))
                val crownIV = ViewBindings.findChildViewById<ImageView>(view, R.id.crownIV)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.crownIV))
                val layoutBackground = ViewBindings.findChildViewById<ImageView>(view, R.id.layoutBackground)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layoutBackground))
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout3)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.linearLayout3))
                val layout = view as LinearLayout
                val pricePer = ViewBindings.findChildViewById<TextView>(view, R.id.pricePer)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pricePer))
                val privacyPolicyTV = ViewBindings.findChildViewById<TextView>(view, R.id.privacyPolicyTV)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.privacyPolicyTV))
                val subscribeBtn = ViewBindings.findChildViewById<LinearLayout>(view, R.id.subscribeBtn)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.subscribeBtn))
                val subscribeLabel = ViewBindings.findChildViewById<TextView>(view, R.id.subscribeLabel)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.subscribeLabel))
                val termsOfServices = ViewBindings.findChildViewById<TextView>(view, R.id.termsOfServices)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.termsOfServices))
                // The root fills two binding slots here as well; buttonCV and linearLayout3 are
                // only checked for presence.
                NewOfferHolder(
                    NewOfferBinding(
                        layout, cancelAnytimeTV, crownIV, layoutBackground, layout,
                        pricePer, privacyPolicyTV, subscribeBtn, subscribeLabel, termsOfServices
                    )
                )
            }

            6 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_home_item_prank, parent, false)
                val layout = view as LinearLayout
                val prankLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.prankLayout)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.prankLayout))
                PrankHolder(
                    TwoPaneBinding(layout, layout, prankLayout)
                )
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }


    /**
     * Declared inner, so it keeps a reference to this adapter, unlike the nested holders that
     * carry only their binding.
     */
    inner class RecyclerHolder(val binding: LayoutHomeItemRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The holder's itemView is topLayout, the same view hidden when billing is connected.
     */
    class NativeAdHolder(val binding: DualPanelBinding) :
        RecyclerView.ViewHolder(binding.topLayout)

    /**
     * The itemView is leftLayout, the view the banner branch hides.
     */
    class BannerHolder(val binding: LinearContainerBinding) :
        RecyclerView.ViewHolder(binding.leftLayout)

    /**
     * The itemView is leftBar, while rightBar receives the background and rootLayout receives the
     * click.
     */
    class PremiumHolder(val binding: SplitBarBinding) :
        RecyclerView.ViewHolder(binding.leftBar) {

        companion object {
            const val DEFAULT_INDEX: Int = 0
        }

    }

    /**
     * Inner so its listeners can reach the adapter through the adapter property and the activity
     * used by openUrl.
     */
    inner class NewOfferHolder(val binding: NewOfferBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter: HomeAdapter get() = this@HomeAdapter

        /**
         * Sets StickersApplication.skipNextForegroundAd before anything else, even when the
         * activity is finishing and nothing is launched. It starts the activity only if the host
         * activity is neither finishing nor destroyed. Any exception is swallowed, for example
         * when no app can handle the URL, so a failed launch does nothing.
         */
        fun openUrl(url: String) {
            try {


                StickersApplication.skipNextForegroundAd = true
                if (!mActivity.isFinishing && !mActivity.isDestroyed) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // FLAG_ACTIVITY_NEW_TASK opens the URL handler as a separate task rather than
                    // stacking it on this activity's task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    mActivity.startActivity(intent)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Same shape as PremiumHolder: the itemView is leftPane, while rightPane gets the background
     * and rootLayout gets the click.
     */
    class PrankHolder(val binding: TwoPaneBinding) :
        RecyclerView.ViewHolder(binding.leftPane) {

        companion object {
            const val DEFAULT_INDEX: Int = 0
        }

    }
}

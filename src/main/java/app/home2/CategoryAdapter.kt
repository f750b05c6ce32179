/*
 * Shows category cards in a RecyclerView from a categories list that callers replace as a whole.
 * Each view holder is built by resolving the children of layout_item_categories one by one into a
 * CardItemBinding. Binding sets the title, loads the icon with Glide, tints the card and its lower
 * section with the item's background colour, shows or hides the premium badge and attaches a click
 * listener.
 */
package app.home2

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.fp.stickerbox.R
import com.fp.stickerbox.prank.api.response.CategoriesResponseItem
import app.databinding.CardItemBinding
import app.home.MultiClickListener
import com.bumptech.glide.request.RequestOptions
import androidx.appcompat.content.res.AppCompatResources

class CategoryAdapter(
    private val context: Context,
    val onCategoryClick: (CategoriesResponseItem) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * Replacing this list sends no change notification from the adapter itself; getItemCount and
     * onBindViewHolder read it directly.
     */
    var categories: List<CategoriesResponseItem> = emptyList()

    inner class CategoryViewHolder(val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_categories, parent, false)
        // Look up each child view; the first missing one is reported by its resource name.
        var missingId = R.id.catImage
        val catImage = ViewBindings.findChildViewById<View>(view, R.id.catImage) as ImageView?
        if (catImage != null) {
            missingId = R.id.catText
            val catText = ViewBindings.findChildViewById<View>(view, R.id.catText) as TextView?
            if (catText != null) {
                missingId = R.id.mainLayout
                val mainLayout = ViewBindings.findChildViewById<View>(view, R.id.mainLayout) as CardView?
                if (mainLayout != null) {
                    missingId = R.id.premiumIV
                    val premiumIV = ViewBindings.findChildViewById<View>(view, R.id.premiumIV) as ImageView?
                    if (premiumIV != null) {
                        missingId = R.id.textLayout
                        val textLayout = ViewBindings.findChildViewById<View>(view, R.id.textLayout) as LinearLayout?
                        if (textLayout != null) {
                            val binding = CardItemBinding(
                                view as ConstraintLayout,
                                catImage,
                                catText,
                                mainLayout,
                                premiumIV,
                                textLayout
                            )
                            return CategoryViewHolder(binding)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; missingId then holds the first absent view, so a
        // layout lacking premiumIV reports that resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = categories[position]

        with(holder.binding) {

            titleText.text = item.categoryName

            // Glide.with(iconView) ties the load to the view's lifecycle; the placeholder shows
            // while loading and again if the load fails.
            Glide.with(iconView)
                .load(item.icon)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.placeholder_prank)
                        .error(R.drawable.placeholder_prank)
                )
                .centerCrop()
                .into(iconView)

            // Color.parseColor throws IllegalArgumentException for a string it cannot read, so an
            // invalid bgColor stops this row from binding.
            val colorInt = Color.parseColor(item.bgColor) // "#FF5722", etc.

            cardView.setCardBackgroundColor(colorInt)
            // mutate() gives this row its own drawable state, so tinting one card's lower section
            // does not recolour other views that use the same resource drawable.
            val drawable = AppCompatResources.getDrawable(context, R.drawable.bottom_round_corner_blue)!!.mutate().apply {
                setTint(Color.parseColor(item.bgColor))
            }
            infoLayout.background = drawable


            // ✅ Handle premium tag
            if (item.isPremium!!) {
                premiumIV.visibility = View.VISIBLE
            } else {
                premiumIV.visibility = View.GONE
            }

            // ✅ Click listener
            rootLayout.setOnClickListener(MultiClickListener(2, this@CategoryAdapter, item))
        }
    }
}

/*
 * Turns a list of category items into selectable RecyclerView rows. Each row shows the item's
 * name, its icon loaded with Glide, and a style chosen by the item's isSelected flag. Holders are
 * built by hand from the inflated layout. Each bind attaches a CategoryClickListener that reports
 * the item and its bound position to onCategoryClick. Assigning categories does not refresh the
 * list, so callers must notify the adapter afterwards.
 */
package app.categories

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fp.stickerbox.R
import com.fp.stickerbox.prank.api.response.CategoriesResponseItem
import app.databinding.FooterRowBinding

class CategoriesAdapter(private val context: Context, val onCategoryClick: (CategoriesResponseItem, Int) -> Unit) : RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder>() {
    var categories: List<CategoriesResponseItem> = emptyList()

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        val binding: FooterRowBinding = holder.binding
        binding.textView.setText(category.categoryName)
        // The same placeholder drawable is shown while the icon loads and again if loading fails,
        // and the loaded image is center-cropped.
        Glide.with(binding.iconView)
            .load(category.icon)
            .apply(
                com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.placeholder_prank).error(R.drawable.placeholder_prank)
            )
            .centerCrop()
            .into(binding.iconView)
        val context = this.context
        // Both branches set the background and the text color because holders are recycled, and a
        // row would otherwise keep the previous item's style. Selected rows get the filled blue
        // background with white text.
        if (category.isSelected) {
            binding.footerLayout.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.round_corner_blue_light))
            binding.textView.setTextColor(context.getColor(R.color.white))
        } else {
            binding.footerLayout.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.round_corner_blue_stroke))
            binding.textView.setTextColor(context.getColor(R.color.blue_light))
        }

        binding.rootLayout.setOnClickListener(CategoryClickListener(this, category, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_choose_categories, parent, false)
        // Id of the first child view that could not be found
        var missingId = R.id.catImage
        // missingId moves on to the next id only after a lookup succeeds. So if catImage exists
        // but catText does not, the exception names catText.
        val iconView: ImageView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.catImage)
        if (iconView != null) {
            missingId = R.id.catText
            val textView: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.catText)
            if (textView != null) {
                // This cast throws ClassCastException if the layout root is not a LinearLayout.
                // The root is passed as both the first and the last binding argument.
                val rootLayout = view as LinearLayout
                val inflate = FooterRowBinding(rootLayout, iconView, textView, rootLayout)
                return CategoryViewHolder(inflate)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    inner class CategoryViewHolder(val binding: FooterRowBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)
}

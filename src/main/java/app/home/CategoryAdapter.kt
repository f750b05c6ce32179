/*
 * Shows category titles and marks the selected one with a visible divider and a semibold font.
 * Each row is inflated, and its two required children are looked up by id into a
 * PlaceholderBinding. A click goes through MultiClickListener kind 0, which casts back to this
 * adapter and calls onCategoryClick with the row's item. The list of categories is empty until the
 * caller assigns one.
 */
package app.home

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlaceholderBinding
import com.fp.stickerbox.R
import com.fp.stickerbox.data_class.new_design.categories.CategoriesResponseItem

class CategoryAdapter(
    val context: Context,
    val onCategoryClick: (CategoriesResponseItem) -> Unit,
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    inner class CategoryViewHolder(
        val binding: PlaceholderBinding
    ) : RecyclerView.ViewHolder(binding.rootLayout)
    /**
     * This is a plain property with no setter logic, so assigning it triggers no notify call.
     */
    var categories: List<CategoriesResponseItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_all_top_category, parent, false)
        // Tracks the id of the view being looked up, for the error message.
        var missingId = R.id.categoryTV
        val categoryText = ViewBindings.findChildViewById<View>(view, R.id.categoryTV) as AppCompatTextView?
        if (categoryText != null) {
            // missingId moves forward before each lookup, so the thrown message names the first
            // child that was not found.
            missingId = R.id.lineView
            val lineView = ViewBindings.findChildViewById<View>(view, R.id.lineView)
            if (lineView != null) {
                // The root is cast to ConstraintLayout, so a layout with any other root type
                // throws ClassCastException.
                val layout = view as ConstraintLayout
                val binding = PlaceholderBinding(layout, categoryText, lineView)
                return CategoryViewHolder(binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        val binding = holder.binding
        binding.titleText.text = category.catname
        val context1 = this.context
        // Both fonts are loaded from assets on every bind, and isSelected picks which one the
        // title gets.
        val textfree = Typeface.createFromAsset(context1.assets, "poppins_regular.ttf")
        val textBold = Typeface.createFromAsset(context1.assets, "poppins_semibold.ttf")

        if (category.isSelected) {
            binding.dividerView.visibility = View.VISIBLE
            binding.titleText.typeface = textBold
        } else {
            binding.dividerView.visibility = View.INVISIBLE
            binding.titleText.typeface = textfree
        }

        // A new listener is made on each bind and captures the current item, so a recycled row
        // reports its latest category.
        binding.rootLayout.setOnClickListener(MultiClickListener(0, this, category))
    }
    override fun getItemCount(): Int = categories.size
}

/*
 * Shows each emoji category as one text cell inflated from the shared emoji layout. Binding puts
 * the category's character in the cell and wires a tap to hand that category to onCategoryClick.
 */
package picker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fp.stickerbox.R
import com.fp.stickerbox.prank.api.response.Category

/** The emoji categories of the merge screen, each shown by its emoji; a tap loads its emojis. */
class CategoriesAdapter(val onCategoryClick: (Category) -> Unit) : RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder>() {

    /**
     * Assigning a new list does not notify the RecyclerView, so the caller must signal the change
     * before new rows appear.
     */
    var categories: List<Category> = emptyList()

    class CategoryViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * The layout's root must be a TextView, or this cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_item_emoji, parent, false) as TextView)

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        holder.textView.text = category.character
        holder.textView.setOnClickListener { onCategoryClick(category) }
    }

    override fun getItemCount(): Int = categories.size
}

package app.home

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fp.stickerbox.R
import com.fp.stickerbox.data_class.new_design.categories.CategoriesResponseItem
import app.databinding.CategoryItemBindingBase

class CategoryListAdapter(
    val categories: List<CategoriesResponseItem>,
    val onCategoryClick: (CategoriesResponseItem) -> Unit
) : RecyclerView.Adapter<CategoryListAdapter.CategoryListViewHolder>() {

    inner class CategoryListViewHolder(

            val binding: CategoryItemBindingBase

    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): CategoryListViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        /**
         * The inflated binding must be a CategoryItemBindingBase, or this cast throws.
         */
        val binding = ViewDataBinding.i(inflater, R.layout.layout_item_category, parent) as CategoryItemBindingBase
                   return CategoryListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryListViewHolder, position: Int) {
        val data = categories[position]
        val binding = holder.binding
        binding.categoryTitle.text = data.catname

        // Loads titleImage into categoryIcon, with the placeholder drawable set for both
        // configured states.
        Glide.with(binding.categoryIcon)
            .load(data.titleImage)
            .apply(
                l4.g_2().l(R.drawable.placeholder)
                    .g(R.drawable.placeholder)
            )
            .b()
            .into(binding.categoryIcon)
        // AppClickListener kind 0 passes this item to onCategoryClick.
        binding.root.setOnClickListener(AppClickListener(0, this, data))


    }

    override fun getItemCount() = categories.size
}

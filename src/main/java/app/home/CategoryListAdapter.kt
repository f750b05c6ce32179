/*
 * Shows a fixed list of categories as rows with a title and an icon, built through data binding.
 * Icons load through Glide, which shows the placeholder drawable while loading and on failure.
 * Each row's click goes through AppClickListener kind 0, which casts back to this adapter and
 * passes the row's item to onCategoryClick.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.request.RequestOptions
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryListViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        /**
         * The binding is inflated without attaching to parent, and RecyclerView attaches the row
         * itself.
         */
        val binding = DataBindingUtil.inflate<CategoryItemBindingBase>(inflater, R.layout.layout_item_category, parent, false)
                   return CategoryListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryListViewHolder, position: Int) {
        val data = categories[position]
        val binding = holder.binding
        binding.categoryTitle.text = data.catname

        Glide.with(binding.categoryIcon)
            .load(data.titleImage)
            .apply(
                RequestOptions().placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
            )
            .clone()
            .into(binding.categoryIcon)
        // A new listener is made on each bind and captures the current item, so a recycled row
        // reports its latest data.
        binding.root.setOnClickListener(AppClickListener(0, this, data))


    }

    override fun getItemCount() = categories.size
}

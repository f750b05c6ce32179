/*
 * Shows a list of benefit strings in a RecyclerView, one text row each. onCreateViewHolder
 * inflates layout_item_special_benefits and builds a SimpleTextBinding by hand from the benefitTv
 * view. It throws if that view or the tickIV icon is missing. onBindViewHolder only sets each
 * row's text.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.SimpleTextBinding
import com.fp.stickerbox.R

class SpecialBenefitsAdapter(private val benefits:ArrayList<String>) : RecyclerView.Adapter<SpecialBenefitsAdapter.BenefitViewHolder>() {

    /**
     * The holder's item view is the binding's root layout.
     */
    inner class BenefitViewHolder(val binding: SimpleTextBinding) : RecyclerView.ViewHolder(binding.rootLayout)


    override fun getItemCount(): Int = benefits.size

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        val item = benefits[position]
        holder.binding.titleView.text = item
    }

    /**
     * The binding is assembled manually, and that requires the layout root to be a
     * ConstraintLayout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_item_special_benefits,
            parent,
            false
        )
        val textView=ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.benefitTv)
        val iconView=ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.tickIV)
        // Both views must exist even though only the text view goes into the binding.
        if(textView!=null && iconView!=null){
            val binding= SimpleTextBinding(view as ConstraintLayout, textView)
            return BenefitViewHolder(binding)
        }
        // The text view is checked first, so if both views are missing, the error names benefitTv.
        val missingId: String = if (textView == null) {
            view.resources.getResourceName(R.id.benefitTv)
        } else {
            view.resources.getResourceName(R.id.tickIV)
        }
        // Missing views are reported as NullPointerException with the full resource name.
        throw NullPointerException("Missing required view with ID: $missingId")

    }
}

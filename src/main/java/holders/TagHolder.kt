package holders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The header of the GIF results: the searched tag, tapped to search it again. */
class TagHolder(val label: TextView) : RecyclerView.ViewHolder(label) {

    interface OnTagClickListener {
        fun onTagClicked(position: Int, username: String, query: String)
    }

    fun bind(query: String, listener: OnTagClickListener?) {
        label.text = "#$query"
        label.setOnClickListener { listener?.onTagClicked(bindingAdapterPosition, "", query) }
    }
}

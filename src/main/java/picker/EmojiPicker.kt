/*
 * Shows each emoji as one text cell inflated from the shared emoji layout. Binding sets the cell's
 * text and sends taps through OnClickDispatcher with kind 2, this adapter and the emoji's
 * character.
 */
package picker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.OnClickDispatcher
import com.fp.stickerbox.R
import com.fp.stickerbox.prank.api.response.EmojisItem

/** The emoji grid of the merge screen; a tap hands the emoji's character to onEmojiClick. */
class EmojiPicker(val onEmojiClick: (String) -> Unit) : RecyclerView.Adapter<EmojiPicker.EmojiViewHolder>() {

    /**
     * Assigning a new list does not notify the RecyclerView, so the caller must signal the change
     * before new rows appear.
     */
    var emojis: List<EmojisItem> = emptyList()

    class EmojiViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder =
        EmojiViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_item_emoji, parent, false) as TextView)

    override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
        // A null character falls back to an empty string, both for the shown text and for the
        // value the tap passes on.
        val character = emojis[position].character ?: ""
        holder.textView.text = character
        holder.textView.setOnClickListener(OnClickDispatcher(2, this, character))
    }

    override fun getItemCount(): Int = emojis.size
}

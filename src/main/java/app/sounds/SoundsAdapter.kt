/*
 * Shows a list of sounds as a RecyclerView of cards: each card gets a label, an icon loaded with
 * Glide and a background color, and a tap on it goes through SoundItemClickListener back to
 * onItemClick. The label text depends on shared MainActivity state, isPlaying and currentCategory,
 * read at bind time. Assigning a new list to sounds redraws nothing by itself, so whoever assigns
 * it must also call notifyDataSetChanged.
 */
package app.sounds

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardPairBinding
import com.bumptech.glide.Glide
import com.fp.stickerbox.R
import com.fp.stickerbox.prank.MainActivity
import com.fp.stickerbox.prank.api.response.SoundsResponseItem
import android.view.View
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.request.RequestOptions

class SoundsAdapter(var sounds: List<SoundsResponseItem>, val onItemClick: (SoundsResponseItem) -> Unit) :
    RecyclerView.Adapter<SoundsAdapter.SoundViewHolder>() {

    inner class SoundViewHolder(val binding: CardPairBinding) :
        RecyclerView.ViewHolder(binding.topCard)

    override fun getItemCount(): Int = sounds.size

    override fun onBindViewHolder(holder: SoundViewHolder, position: Int) {
        val sound = sounds[position]
        val binding = holder.binding

        // While playing, the label changes only when the sound has a non-empty name, so an empty
        // name leaves whatever text the reused view already had. Otherwise the label is built from
        // the position: position 0 with no category gives "Ranked 1", and with a category named
        // "Fun" it gives "Fun 1".
        if (MainActivity.isPlaying) {
            if (sound.soundName != ""){
                binding.labelView.text = sound.soundName
            }
        } else {
            binding.labelView.text = if (MainActivity.currentCategory==null) "Ranked ${position+1}" else  "${MainActivity.currentCategory!!.categoryName} ${position + 1}"
        }
        // Created sounds use placeholder3 and centerInside scaling; all others use
        // placeholder_prank and centerCrop.
        if (sound.isCreated){
            Glide.with(binding.iconView)
                .load(sound.icon)
                .apply(RequestOptions().placeholder(R.drawable.placeholder3).error(R.drawable.placeholder3))
                .centerInside()
                .into(binding.iconView)
        } else {
            Glide.with(binding.iconView)
                .load(sound.icon)
                .apply(RequestOptions().placeholder(R.drawable.placeholder_prank).error(R.drawable.placeholder_prank))
                .centerCrop()
                .into(binding.iconView)
        }

        // parseColor throws on a malformed color string; the exception is swallowed and the card
        // keeps its current color.
        try {
            binding.bottomCard.setCardBackgroundColor(Color.parseColor(sound.bgColor))
        } catch (e: Exception){

        }

        // The listener captures the position at bind time and sends it to
        // MainActivity.selectedIndex when tapped.
        holder.binding.topCard.setOnClickListener(SoundItemClickListener(sound, holder, position, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_sounds, parent, false)
        val cardView = view as CardView
        // Bind the item views, failing fast when one is missing from the layout.
        var missingId = R.id.soundImage
        val soundImage = ViewBindings.findChildViewById<View>(view, R.id.soundImage) as ImageView?
        if (soundImage != null) {
            missingId = R.id.soundText
            val soundText = ViewBindings.findChildViewById<View>(view, R.id.soundText) as TextView?
            if (soundText != null) {
                // The inflated card is passed as both of the first two binding arguments.
                val binding = CardPairBinding(cardView, cardView, soundImage, soundText)
                return SoundViewHolder(binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

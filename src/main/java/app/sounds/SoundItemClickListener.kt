package app.sounds

import android.view.View
import com.fp.stickerbox.prank.MainActivity
import com.fp.stickerbox.prank.api.response.SoundsResponseItem

/** Tap handler that records the selected sound and its position, then opens it. */
class SoundItemClickListener(
    private val sound: SoundsResponseItem,
    private val holder: SoundsAdapter.SoundViewHolder,
    private val position: Int,
    private val adapter: SoundsAdapter,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Remember the displayed name and the position before opening the sound.
        sound.soundName = holder.binding.labelView.text.toString()
        // Set before onItemClick so the handler already sees the tapped position.
        MainActivity.selectedIndex = position
        // The name saved above is what SoundsAdapter shows while MainActivity.isPlaying.
        adapter.onItemClick(sound)
    }
}

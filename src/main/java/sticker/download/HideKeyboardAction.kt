package sticker.download

import com.fp.stickerbox.ui.stickers_ui.search_stickers.SearchStickersActivity
import ui.util.hideKeyboard

/**
 * A simple class that hides the keyboard when executed.
 */
class HideKeyboardAction (val activity: SearchStickersActivity): () -> Unit {
    override fun invoke() {
        activity.binding.inputSearch.clearFocus()
        hideKeyboard(activity.binding.inputSearch)
    }
}

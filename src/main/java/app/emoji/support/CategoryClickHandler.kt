/*
 * Handles a category tap by showing the progress bar and then loading that category's emojis
 * through the view model on Dispatchers.IO. The load runs in viewModelScope, so it is tied to the
 * view model rather than to the click.
 */
package app.emoji.support

import android.view.View
import androidx.lifecycle.viewModelScope
import com.fp.stickerbox.prank.api.response.Category
import com.fp.stickerbox.prank.emojimerge.EmojiMerge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Called when a category is clicked, and loads emojis for that category.
 */
class CategoryClickHandler(
    private val merge: EmojiMerge,
) : (Category) -> Unit {
    override fun invoke(clickedCategory: Category) {
        merge.binding!!.progressBar.visibility = View.VISIBLE
        val viewModel = merge.viewModel
        val id = clickedCategory.id
        val database = merge.database
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadEmojis(database, id)
        }
    }
}

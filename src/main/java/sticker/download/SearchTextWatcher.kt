/*
 * Starts a pack search each time the search box text changes to non-empty text, and clears the
 * results when the text becomes empty. A non-empty query is lowercased and passed with the
 * activity's database to the view model's searchPacks on the IO dispatcher. Empty text empties the
 * adapter and shows a top-aligned toast.
 */
package sticker.download

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.fp.stickerbox.ui.stickers_ui.search_stickers.SearchStickersActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchTextWatcher(val activity: SearchStickersActivity) : TextWatcher
{
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }


    override fun afterTextChanged(s: Editable?) {
        try {
            // A null Editable turns into the text "null" here, so it counts as non-empty.
            if (s.toString().isNotEmpty()) {

                val viewModel = activity.viewModel
                val database = activity.database
                val query = s.toString().lowercase()

                // The loading flag is raised before the search coroutine starts.
                viewModel.isLoading.postValue(true)

                // viewModelScope cancels this search when the view model is cleared; exceptions
                // thrown inside it are not caught by the surrounding try.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.searchPacks(database, query)
                }

            } else {

                // notifyDataSetChanged is needed because replacing the list alone does not redraw
                // the RecyclerView.
                activity.fitnessPackAdapter.packs = emptyList()
                activity.fitnessPackAdapter.notifyDataSetChanged()
                val toast = Toast.makeText(activity, "No match found.", Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0)
                toast.show()
            }

        } catch (e: Exception) {
            Toast.makeText(activity, "Doesn't exist", Toast.LENGTH_SHORT).show()
        }
    }

}

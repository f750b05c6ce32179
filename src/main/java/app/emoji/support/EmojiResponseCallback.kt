/*
 * Handles the emoji API's reply. A body's emoji lists and derived categories are stored in Room on
 * the IO dispatcher, and the categories are posted to the view model. An empty body, an exception
 * or a failed request clears the loading flag and reports an error, but only while the view
 * model's categoryList is empty. All writes and posts run in the view model's viewModelScope.
 */
package app.emoji.support

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.fp.stickerbox.prank.api.response.EmojiResponse
import com.fp.stickerbox.prank.db.PrankDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmojiResponseCallback(
    private val emojiViewModel: EmojiViewModel,
    private val database: PrankDatabase
) : Callback<EmojiResponse> {

    override fun onResponse(call: Call<EmojiResponse>, response: Response<EmojiResponse>) {
        Log.d("Aon!@#", response.toString());
        try {
            val emojiResponse = response.body()
            if (emojiResponse != null) {
                // Each item's emoji list is written in its own IO coroutine. Items whose emojis
                // are null are skipped, and these writes happen whether or not the categories
                // below are posted.
                for (emojiItem in emojiResponse) {
                    val list = emojiItem.emojis
                    if (list != null) {
                        emojiViewModel.viewModelScope.launch(Dispatchers.IO) {
                            database.emojiImageDao().insertAllEmojis(list)
                        }
                    }
                }
                val tempCategories = EmojiViewModel.toCategories(response = emojiResponse)
                if (emojiViewModel.categoryList.isEmpty()) {
                    emojiViewModel.viewModelScope.launch(Dispatchers.IO) {
                        database.emojiImageDao().insertAllCategories(tempCategories)
                    }
                    // The categories are posted about a second after this callback, while the
                    // loading flag below is cleared at once.
                    emojiViewModel.viewModelScope.launch {
                        delay(1000L)
                        emojiViewModel.categoriesData.postValue(tempCategories)
                    }
                } else {
                    // Nothing new to show when the API returns no more categories than are displayed
                    if (tempCategories.size <= emojiViewModel.categoryList.size) {
                        emojiViewModel.loading.postValue(false)
                        return
                    }
                    emojiViewModel.viewModelScope.launch(Dispatchers.IO) {
                        database.emojiImageDao().insertAllCategories(tempCategories)
                    }
                    emojiViewModel.viewModelScope.launch {
                        delay(1000L)
                        emojiViewModel.categoriesData.postValue(tempCategories)
                    }
                }
                emojiViewModel.loading.postValue(false)
                return
            }
            // A null body, as for a non-2xx reply, ends here.
            Log.d("Aon!@#", "onResponse: HomeViewModel " + response.errorBody())
            emojiViewModel.loading.postValue(false)
            if (emojiViewModel.categoryList.isEmpty()) {
                emojiViewModel.errorMessage.postValue("Error fetching categories: ${response.code()}")
            }
        } catch (e: Exception) {
            // When categories are already loaded, the exception is only logged.
            if (emojiViewModel.categoryList.isEmpty()) {
                emojiViewModel.loading.postValue(false)
                emojiViewModel.errorMessage.postValue("Error fetching categories: ${e.message}")
            }
            Log.d("Aon!@#", "Exception: HomeViewModel " + e.localizedMessage)
        }
    }

    /**
     * Retrofit calls this when the request could not complete, such as on a network error.
     */
    override fun onFailure(call: Call<EmojiResponse>, t: Throwable) {
        Log.d("Aon!@#", t.message.toString());
        if (emojiViewModel.categoryList.isEmpty()) {
            emojiViewModel.loading.postValue(false)
            emojiViewModel.errorMessage.postValue("Error fetching categories: ${t.message}")
        }
    }
}

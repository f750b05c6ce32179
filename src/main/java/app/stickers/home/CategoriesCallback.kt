/*
 * Handles the Retrofit result of the categories request for CategoriesNewViewModel. A non-null
 * body is posted to categories and saved to the database. A network failure, a null body or a
 * thrown exception each clear loading and post an error message.
 */
package app.stickers.home

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.fp.stickerbox.data_class.new_design.categories.CategoriesResponse
import com.fp.stickerbox.db.StickersDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CategoriesCallback(
    private val viewModel: CategoriesNewViewModel,
    private val database: StickersDatabase
) : Callback<CategoriesResponse> {
    override fun onFailure(call: Call<CategoriesResponse>, t: Throwable) {
        Log.d("Aonnnnnnnn", t.message ?: t.toString())
        viewModel.loading.postValue(false)
        // A null t.message is rendered by the string template as the text null.
        viewModel.errorMessage.postValue("Error fetching categories: ${t.message}")
    }

    override fun onResponse(call: Call<CategoriesResponse>, response: Response<CategoriesResponse>) {
        Log.d("Aonnnnnnnn", response.toString())
        try {
            val list = response.body()
            if (list != null) {
                viewModel.categories.postValue(list)
                // The save runs on Dispatchers.IO in the view model's scope, which keeps database
                // work off the main thread where Retrofit delivers callbacks on Android and
                // cancels it when the view model is cleared.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    CategoriesNewSaveCategoriesTask(database, list)()
                }
            } else {
                // A null body logs, clears loading and posts an error message.
                Log.d("Aon", "onResponse: HomeViewModel ${response.errorBody()}")
                viewModel.loading.postValue(false)
                // response.code() is the HTTP status, so a 404 posts "Error fetching categories:
                // 404".
                viewModel.errorMessage.postValue("Error fetching categories: ${response.code()}")
            }
        } catch (e: Exception) {
            viewModel.loading.postValue(false)
            viewModel.errorMessage.postValue("Error fetching categories: ${e.message}")
            Log.d("Aon", "Exception: HomeViewModel ${e.localizedMessage}")
        }
    }
}

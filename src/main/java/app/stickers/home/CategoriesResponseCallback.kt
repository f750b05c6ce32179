package app.stickers.home

import android.util.Log
import com.fp.stickerbox.data_class.new_design.categories.CategoriesResponse
import com.fp.stickerbox.db.StickersDatabase
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CategoriesResponseCallback(
    private val viewModel: HomeNewViewModel,
    private val database: StickersDatabase
) : Callback<CategoriesResponse> {
    override fun onFailure(call: Call<CategoriesResponse>, t: Throwable) {
        Log.d("Aon", t.message ?: t.toString())
        // The error is posted only when no categories were read from the database, so cached data
        // stays on screen.
        if (viewModel.categories.isNullOrEmpty()) {
            viewModel.errorLiveData.postValue("Error fetching categories: ${t.message}")
        }
    }

    override fun onResponse(call: Call<CategoriesResponse>, response: Response<CategoriesResponse>) {
        Log.d("Aon", response.toString())
        try {
            val categoriesResponse = response.body()
            categoriesResponse?.let {
                // Only replace the shown categories when the server returned more of them
                if ((viewModel.categoriesLiveData.value == null)
                    || (it.size > viewModel.categoriesLiveData.value!!.size)
                ) {
                    // The save posts them once they are stored, as the home rows look their
                    // category up in Room; the database stays in step with what is posted.
                    viewModel.saveCategoriesToDB(it, database)
                }
            } ?: run {
                // Retrofit returns a null body for non-2xx responses. This is only logged, and the
                // LiveData keeps its value.
                Log.d("Aon", "onResponse: HomeViewModel ${response.errorBody()}")
            }
        } catch (e: Exception) {
            // Same rule as onFailure: the error is shown only when nothing cached is available.
            if (viewModel.categories.isNullOrEmpty()) {
                viewModel.errorLiveData.postValue("Error fetching categories: ${e.message}")
            }
            Log.d("Aon", "Exception: HomeViewModel ${e.localizedMessage}")
        }
    }
}

/*
 * Handles the Retrofit result of a categories request for HomeViewModel. A failure, an empty body
 * or an exception turns loading off and posts an error only while the view model's categoryList is
 * still empty, so categories already on screen are not replaced by an error. A good body is posted
 * to categoriesData and saved through SaveCategoriesCoroutine on the IO dispatcher, either when
 * nothing was shown yet or when the new list is longer than the one shown.
 */
package app.home2

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.fp.stickerbox.prank.api.response.CategoriesResponse
import com.fp.stickerbox.prank.api.response.CategoriesResponseItem
import com.fp.stickerbox.prank.db.PrankDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CategoriesCallback(
    private val viewModel: HomeViewModel,
    private val database: PrankDatabase
) : Callback<CategoriesResponse> {

    override fun onFailure(
        call: Call<CategoriesResponse>,
        t: Throwable
    ) {
        Log.d("Aon!@#", t.message ?: t.toString())
        viewModel.run {
            if (categoryList.isEmpty()) {
                loadingData.postValue(false)
                errorData.postValue("Error fetching categories: ${t.message}")
            }
        }
    }

    override fun onResponse(
        call: Call<CategoriesResponse>,
        response: Response<CategoriesResponse>
    ) {
        viewModel.run {
            Log.d("Aon!@#", response.toString())
            try {
                val body = response.body()
                if (body == null) {
                    Log.d("Aon!@#", "onResponse: HomeViewModel ${response.errorBody()}")
                    if (categoryList.isEmpty()) {
                        loadingData.postValue(false)
                        errorData.postValue("Error fetching categories: ${response.code()}")
                    }
                    return
                }
                val data: CategoriesResponse = body
                val isListEmpty = categoryList.isEmpty()
                val loaderData = loadingData
                // The body is cast straight to a list of items, and a body that is not a list
                // throws here and is handled by the catch below.
                val categories = data as List<CategoriesResponseItem>
                val cData = categoriesData
                if (isListEmpty) {
                    cData.postValue(categories)
                    val coroutine = SaveCategoriesCoroutine(database, categories)
                    viewModelScope.launch(Dispatchers.IO) { coroutine(this) }
                } else {
                    // When categories already exist, an incoming list no longer than the current
                    // value is ignored. For example, 12 fetched against 12 shown returns early
                    // without clearing the loader. cData.value must be non-null on this path.
                    if (categories.size <= cData.value!!.size) {
                        return
                    }
                    cData.postValue(categories)
                    val coroutine = SaveCategoriesCoroutine(database, categories)
                    viewModelScope.launch(Dispatchers.IO) { coroutine(this) }
                }
                loaderData.postValue(false)
            } catch (e: Exception) {
                if (categoryList.isEmpty()) {
                    loadingData.postValue(false)
                    errorData.postValue("Error fetching categories: ${e.message}")
                }
                Log.d("Aon!@#", "Exception: HomeViewModel ${e.localizedMessage}")
            }
        }
    }
}

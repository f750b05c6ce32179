/*
 * Handles the Retrofit result of the sticker-packs request. A non-null body posts body.packs to
 * stickerPacks, saves them on an IO coroutine and clears loading. A failure or a thrown exception
 * only clears loading and posts no error message, while a null body only logs.
 */
package app.stickers.home

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.fp.stickerbox.data_class.new_design.sticker_packs.StickerPacksResponse
import com.fp.stickerbox.db.StickersDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StickerPacksCallback(
    private val viewModel: CategoriesNewViewModel,
    private val database: StickersDatabase
) : Callback<StickerPacksResponse> {
    override fun onFailure(call: Call<StickerPacksResponse>, t: Throwable) {
        // toString() on a null message yields the text null.
        Log.d("Aonnnnnnnn", t.message.toString())
        viewModel.loading.postValue(false)
    }

    override fun onResponse(
        call: Call<StickerPacksResponse>,
        response: Response<StickerPacksResponse>
    ) {
        Log.d("Aonnnnnnnn", response.toString())
        try {
            val body = response.body()
            if (body != null) {
                val list = body.packs
                viewModel.stickerPacks.postValue(list)
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    CategoriesNewSavePacksTask(database, list)()
                }
                viewModel.loading.postValue(false)
            } else {
                // This branch leaves loading unchanged and posts nothing.
                Log.d("Aon", "onResponse: HomeViewModel ${response.errorBody()}")
            }
        } catch (e: Exception) {
            viewModel.loading.postValue(false)
            Log.d("Aon", "Exception: HomeViewModel ${e.localizedMessage}")
        }
    }
}

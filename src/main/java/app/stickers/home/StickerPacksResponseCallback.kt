/*
 * Handles the server's packs for one category. A reply with more packs than the cached list is
 * stored in Room and may end the loading state, while failures, null bodies and exceptions are
 * only logged.
 */
package app.stickers.home

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.fp.stickerbox.data_class.new_design.sticker_packs.StickerPacksResponse
import com.fp.stickerbox.db.StickersDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StickerPacksResponseCallback(
    private val packs: List<Pack>,
    private val viewModel: HomeNewViewModel,
    private val database: StickersDatabase,
    private val refreshAndNotify: Boolean
) : Callback<StickerPacksResponse> {
    override fun onFailure(call: Call<StickerPacksResponse>, t: Throwable) {
        Log.d("Aon", t.message ?: t.toString())
    }

    override fun onResponse(call: Call<StickerPacksResponse>, response: Response<StickerPacksResponse>) {
        Log.d("Aon", response.toString())
        try {
            val stickerPacksResponse = response.body()
            stickerPacksResponse?.let {
                // Example: with 3 cached and 5 returned, all 5 are stored; returning 5 against 5
                // cached changes nothing, and neither does a shorter list.
                if (it.packs.size > packs.size) {
                    // The insert runs in the view model's scope, so it is cancelled along with the
                    // view model.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        database.stickerPacksDao().insertAllStickerPacks(it.packs)
                    }
                    // Skipped when HomeFetchStickerPacksTask has already ended loading and set
                    // stickersLoaded.
                    if (refreshAndNotify && !viewModel.stickersLoaded)
                        viewModel.loadingLiveData.postValue(false)
                }
            } ?: run {
                Log.d("Aon", "onResponse: HomeViewModel ${response.errorBody()}")
            }
        } catch (e: Exception) {
            Log.d("Aon", "Exception: HomeViewModel ${e.localizedMessage}")
        }
    }
}

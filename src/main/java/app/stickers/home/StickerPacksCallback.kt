package app.stickers.home

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.fp.stickerbox.data_class.new_design.sticker_packs.StickerPacksResponse
import com.fp.stickerbox.db.StickersDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import yl.b_2
import yl.d_2
import yl.z_2

class StickerPacksCallback(
    private val viewModel: CategoriesNewViewModel,
    private val database: StickersDatabase
) : d_2<StickerPacksResponse> {
    /**
     * Failure only clears loading. Unlike the categories callback, no error message is posted.
     */
    override fun onFailure(call: b_2<StickerPacksResponse>, t: Throwable) {
        Log.d("Aonnnnnnnn", t.message!!)
        viewModel.loading.postValue(false)
    }

    override fun onResponse(
        call: b_2<StickerPacksResponse>,
        response: z_2<StickerPacksResponse>
    ) {
        Log.d("Aonnnnnnnn", response.toString())
        try {
            val body = response.b
            if (body != null) {
                val list = body.packs
                viewModel.stickerPacks.postValue(list)
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    CategoriesNewSavePacksTask(database, list)
                }
                // Loading is cleared once the save is launched, not when it finishes.
                viewModel.loading.postValue(false)
            } else {
                // A null body only logs, so loading keeps whatever value fetchStickerPacks posted.
                Log.d("Aon", "onResponse: HomeViewModel ${response.c}")
            }
        } catch (e: Exception) {
            viewModel.loading.postValue(false)
            Log.d("Aon", "Exception: HomeViewModel ${e.localizedMessage}")
        }
    }
}

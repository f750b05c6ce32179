package app.stickers.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.fp.stickerbox.db.StickersDatabase

/** State of the search screen: the packs whose tags match the query. */
class SearchState : ViewModel() {
    val searchResults = MutableLiveData<List<Pack>>()
    val isLoading = MutableLiveData<Boolean>()

    suspend fun searchPacks(database: StickersDatabase, query: String) {
        searchResults.postValue(database.stickerPacksDao().searchPacks(query))
    }

    fun hideProgressBar() {
        isLoading.value = false
    }
}

/*
 * Loads the packs stored in Room under the key "my" for a screen. fetchStickerPacks shows loading,
 * reads those packs on the IO dispatcher, posts them and then ends loading.
 */
package app.stickers.home

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.fp.stickerbox.db.StickersDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyStickersViewModel : ViewModel() {
    private val _packsLiveData = MutableLiveData<List<Pack>>()
    val packsLiveData: MutableLiveData<List<Pack>> = _packsLiveData

    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: MutableLiveData<Boolean> = _loadingLiveData

    private val _errorLiveData = MutableLiveData<String>()
    val errorLiveData: MutableLiveData<String> get() = _errorLiveData
    /**
     * errorLiveData and errorData are two names for the same LiveData.
     */
    val errorData: MutableLiveData<String> get() = _errorLiveData

    fun fetchStickerPacks(database: StickersDatabase, context: Context, id: String) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            val packs = database.stickerPacksDao().selectStickerPacksWithId("my")
            // An empty result is posted like any other, before loading ends.
            _packsLiveData.postValue(packs)
            _loadingLiveData.postValue(false)
        }
    }
}

package saved

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fp.stickerbox.prank.api.response.SoundsResponseItem

/** The favourite sounds: the list, the empty-state message and the loading flag. */
class SavedViewModel : ViewModel() {
    val state = MutableLiveData<List<SoundsResponseItem>>()
    val setEvent = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()

    /** The loading flag under the name the screen observes; false once a load has ended. */
    val paginationLoading: LiveData<Boolean> = isLoading
}

/*
 * Handles the Retrofit result for the sounds list. Errors reach errorLiveData only when
 * viewModel.sounds is empty, meaning no cached list is on screen. A fetched list is posted to
 * soundsLiveData and written to Room on the IO dispatcher inside viewModelScope.
 */
package app.sounds

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.fp.stickerbox.prank.api.response.SoundsResponse
import com.fp.stickerbox.prank.api.response.SoundsResponseItem
import com.fp.stickerbox.prank.db.PrankDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Network callback that caches fetched sounds in the database and updates live data. */
class SoundsFetchCallback(
    private val viewModel: SoundsViewModel,
    private val database: PrankDatabase,
) : Callback<SoundsResponse> {

    override fun onFailure(call: Call<SoundsResponse>, t: Throwable) {
        Log.d("Tavi!@#", t.message.toString())
        if (viewModel.sounds.isEmpty()) {
            val model = viewModel
            model.loadingLiveData.postValue(false)
            model.errorLiveData.postValue("Error fetching categories: " + t.message)
        }
    }

    override fun onResponse(call: Call<SoundsResponse>, response: Response<SoundsResponse>) {
        Log.d("Tavi!@#", response.toString())
        try {
            val body = response.body()
            // A null body is reported as onFailure reports an error.
            if (body == null) {
                Log.d("Tavi!@#", "onResponse: HomeViewModel ${response.errorBody()}")
                if (viewModel.sounds.isEmpty()) {
                    viewModel.loadingLiveData.postValue(false)
                    viewModel.errorLiveData.postValue("Error fetching categories: ${response.code()}")
                }
                return
            }
            // The body is treated as the item list itself; a failed cast is caught below.
            val items = body as List<SoundsResponseItem>
            // An empty viewModel.sounds means nothing was loaded from the database, so any fetched
            // list is shown and cached.
            if (viewModel.sounds.isEmpty()) {
                val model = viewModel
                model.soundsLiveData.postValue(items)
                model.viewModelScope.launch(Dispatchers.IO) {
                    // Cache the fetched list in the database.
                    database.soundsDao().insertAllSounds(items)
                }
                model.loadingLiveData.postValue(false)
            } else if (items.size > viewModel.soundsLiveData.value!!.size) {
                // Only a longer list replaces the one already shown.
                viewModel.soundsLiveData.postValue(items)
                // The list is saved off the main thread, after the post to live data, so it shows
                // before the write finishes.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    database.soundsDao().insertAllSounds(items)
                }
                viewModel.loadingLiveData.postValue(false)
            }
        } catch (e: Exception) {
            // This catch also covers a failed cast and a soundsLiveData with no value yet.
            if (viewModel.sounds.isEmpty()) {
                val model = viewModel
                model.loadingLiveData.postValue(false)
                model.errorLiveData.postValue("Error fetching categories: " + e.message)
            }
            Log.d("Tavi!@#", "Exception: HomeViewModel " + e.localizedMessage)
        }
    }
}

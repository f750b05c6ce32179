package app.sounds

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.AdConfig
import app.api.ApiService
import com.fp.stickerbox.prank.api.response.SoundsResponseItem
import com.fp.stickerbox.prank.db.PrankDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The sounds of one prank category (no category: those of all, for top ranked): the Room cache first, then the server's list. */
class SoundsViewModel : ViewModel() {
    var sounds: List<SoundsResponseItem> = emptyList()
    val soundsLiveData = MutableLiveData<List<SoundsResponseItem>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<String>()

    fun loadSounds(database: PrankDatabase, categoryId: Int?, context: Context) {
        loadingLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            fetchSounds(this@SoundsViewModel, database, categoryId, context)
            // Asked after the cache is read, so the callback knows whether a list is shown.
            if (isNetworkAvailable(context)) {
                Retrofit.Builder().baseUrl(AdConfig.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create()).build()
                    .create(ApiService::class.java).getSounds(categoryId)
                    .enqueue(SoundsFetchCallback(this@SoundsViewModel, database))
            }
        }
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }
}

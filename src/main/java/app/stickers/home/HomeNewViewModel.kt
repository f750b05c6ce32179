/*
 * Holds the home screen's categories and its loading and error state as LiveData, filled from the
 * Room cache and from the server. fetchStickerPacks reads the cached categories through
 * HomeFetchCategoriesTask, and fetchCategories sends the categories request, whose callback stores
 * the reply through saveCategoriesToDB, which posts it once stored. Each row's packs come from
 * fetchStickerPacksForCategory, called by HomeFetchStickerPacksTask. The plain fields categories,
 * stickersLoaded and initialLoad are read and written directly by those tasks and callbacks.
 */
package app.stickers.home

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.AdConfig
import app.api.ApiService
import app.emoji.support.CacheControlInterceptor
import com.fp.stickerbox.data_class.new_design.categories.CategoriesResponseItem
import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.fp.stickerbox.db.StickersDatabase
import okhttp3.OkHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class HomeNewViewModel : ViewModel() {
    private val _categoriesLiveData = MutableLiveData<List<CategoriesResponseItem>>()
    /**
     * Exposes the same mutable instance, so outside code can post to it, as the callbacks and
     * tasks do.
     */
    val categoriesLiveData: MutableLiveData<List<CategoriesResponseItem>> = _categoriesLiveData

    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: MutableLiveData<Boolean> = _loadingLiveData

    private val _errorLiveData = MutableLiveData<String>()
    val errorLiveData: MutableLiveData<String> = _errorLiveData

    /**
     * Set by HomeFetchStickerPacksTask when a forced refresh finds cached packs; while it is true,
     * StickerPacksResponseCallback does not post loading false.
     */
    var stickersLoaded: Boolean = false
    /**
     * Cleared by HomeFetchStickerPacksTask when the device is offline and row position 1 has no
     * cached packs.
     */
    var initialLoad: Boolean = true
    /**
     * Filled from Room by HomeFetchCategoriesTask; the categories callback reads it to decide
     * whether to post errors.
     */
    var categories: List<CategoriesResponseItem> = ArrayList()

    // The names HomeNewFragment and its observers use for the live data above.
    val isLoading: MutableLiveData<Boolean> get() = loadingLiveData
    val loadingData: MutableLiveData<Boolean> get() = loadingLiveData
    val errorData: MutableLiveData<String> get() = errorLiveData

    /** The server's categories; they replace the shown ones when there are more of them. */
    fun fetchCategories(database: StickersDatabase, context: Context) =
        fetchCategoriesFromApi(database, context)

    /** The categories cached in Room; each home row then loads its packs (FragmentStateObserver). */
    suspend fun fetchStickerPacks(database: StickersDatabase, context: Context) =
        HomeFetchCategoriesTask(this, database, context)()

    /**
     * Offline, this does nothing and posts no error; otherwise it builds a new client for each
     * call and enqueues the request, returning before the reply arrives.
     */
    fun fetchCategoriesFromApi(database: StickersDatabase, context: Context) {
        if (isNetworkAvailable(context)) {
            val builder = OkHttpClient.Builder()
            builder.addInterceptor(CacheControlInterceptor(1))
            builder.connectTimeout(30L, TimeUnit.SECONDS)
            builder.readTimeout(60L, TimeUnit.SECONDS)
            builder.writeTimeout(30L, TimeUnit.SECONDS)
            val httpClient = builder.build()
            val retrofit = Retrofit.Builder().client(httpClient)
                .baseUrl(AdConfig.paywallTitle)
                .addConverterFactory(GsonConverterFactory.create()).build()
            val retrofitAPI = retrofit.create(ApiService::class.java)
            val call = retrofitAPI.getAllCategories()
            Log.d("Aon", "API Called")
            call.enqueue(CategoriesResponseCallback(this, database))
        }
    }

    fun fetchStickerPacksForCategory(
        database: StickersDatabase,
        context: Context,
        id: String,
        packs: List<Pack>,
        refreshAndNotify: Boolean
    ) {
        // Uses the same client setup as fetchCategoriesFromApi; the cached packs and
        // refreshAndNotify are passed to the callback, which compares the reply's count against
        // packs.
        if (isNetworkAvailable(context)) {
            val builder = OkHttpClient.Builder()
            builder.addInterceptor(CacheControlInterceptor(2))
            builder.connectTimeout(30L, TimeUnit.SECONDS)
            builder.readTimeout(60L, TimeUnit.SECONDS)
            builder.writeTimeout(30L, TimeUnit.SECONDS)
            val httpClient = builder.build()
            val retrofit = Retrofit.Builder().client(httpClient)
                .baseUrl(AdConfig.paywallTitle)
                .addConverterFactory(GsonConverterFactory.create()).build()
            val retrofitAPI = retrofit.create(ApiService::class.java)
            val call = retrofitAPI.getStickerPacksByCategory(id)
            Log.d("Aon", "API Called")
            call.enqueue(StickerPacksResponseCallback(packs, this, database, refreshAndNotify))
        }
    }

    fun saveCategoriesToDB(categoriesResponse: List<CategoriesResponseItem>, database: StickersDatabase) {
        // Runs on the IO dispatcher, so the result is posted with postValue rather than set.
        viewModelScope.launch(Dispatchers.IO) {
            database.categoriesDao().insertAllCategories(categoriesResponse)
            // Posted only now: the home rows look their category up in Room.
            _categoriesLiveData.postValue(categoriesResponse)
        }
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = manager.activeNetworkInfo
        // No active network counts as offline.
        return networkInfo != null && networkInfo.isConnected
    }
}

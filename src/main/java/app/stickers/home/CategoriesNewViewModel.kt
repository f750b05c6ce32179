/*
 * Holds the LiveData that the categories and sticker-pack screens observe, and fills it from the
 * Room cache and then from the server. fetchData and fetchStickerPacks set loading first. Each
 * then starts a cache read on an IO coroutine and triggers a network request through the companion
 * functions. Those functions build a new OkHttp client and Retrofit instance for every call and
 * enqueue a callback. The callback posts the server result back into these fields and saves it to
 * the database.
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
import com.fp.stickerbox.data_class.new_design.categories.CategoriesResponse
import com.fp.stickerbox.data_class.new_design.categories.CategoriesResponseItem
import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.fp.stickerbox.data_class.new_design.sticker_packs.StickerPacksResponse
import com.fp.stickerbox.db.StickersDatabase
import okhttp3.OkHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CategoriesNewViewModel : ViewModel() {

    val categories = MutableLiveData<List<CategoriesResponseItem>?>()
    /**
     * Each *LiveData val holds the same MutableLiveData instance as its partner, not a read-only
     * view, so posting through either name reaches the same observers.
     */
    val categoriesLiveData = categories
    val stickerPacks = MutableLiveData<List<Pack>?>()
    val stickerPacksLiveData = stickerPacks
    val loading = MutableLiveData<Boolean>()
    val loadingLiveData = loading
    val errorMessage = MutableLiveData<String>()
    val errorMessageLiveData = errorMessage

    companion object {
        /**
         * Returns without doing anything when offline, because fetchData already handles that case
         * from the cache. Otherwise enqueue returns at once and the result arrives later in
         * CategoriesCallback.
         */
        fun fetchCategories(viewModel: CategoriesNewViewModel, database: StickersDatabase, context: Context){
            if (viewModel.isNetworkAvailable(context)) {

                val clientBuilder = OkHttpClient.Builder()
                clientBuilder.addInterceptor(CacheControlInterceptor(1))
                val unit = TimeUnit.SECONDS
                // Timeouts are 30 s to connect, 60 s per read and 30 s per write.
                clientBuilder.connectTimeout(30L, unit)
                clientBuilder.readTimeout(60L, unit)
                clientBuilder.writeTimeout(30L, unit)
                val build = clientBuilder.build()

                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.client(build)
                // Retrofit's baseUrl throws if this value is not a valid URL ending in a slash,
                // and this call site does not catch it.
                retrofitBuilder.baseUrl(AdConfig.paywallTitle)
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
                val retrofit = retrofitBuilder.build()

                val service = retrofit.create(ApiService::class.java)
                val call: Call<CategoriesResponse> = service.getAllCategories()
                Log.d("Aonnnnnnnn", "API Called")
                call.enqueue(CategoriesCallback(viewModel, database))

            }
        }

        /**
         * Same request setup as fetchCategories, but for the packs of one category. categoryId
         * goes to getStickerPacksByCategory, and the response is handled by StickerPacksCallback.
         */
        fun fetchStickerPacksById(
            viewModel: CategoriesNewViewModel,
            database: StickersDatabase,
            context: Context,
            categoryId: String
        ) {
            if (viewModel.isNetworkAvailable(context)) {
                val clientBuilder = OkHttpClient.Builder()
                // The client is set up as in fetchCategories.
                clientBuilder.addInterceptor(CacheControlInterceptor(0))
                val unit = TimeUnit.SECONDS
                clientBuilder.connectTimeout(30L, unit)
                clientBuilder.readTimeout(60L, unit)
                clientBuilder.writeTimeout(30L, unit)
                val build = clientBuilder.build()

                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.client(build)
                retrofitBuilder.baseUrl(AdConfig.paywallTitle)
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
                val retrofit = retrofitBuilder.build()

                val service = retrofit.create(ApiService::class.java)
                val call: Call<StickerPacksResponse> = service.getStickerPacksByCategory(categoryId)
                Log.d("Aonnnnnnnn", "API Called")
                call.enqueue(StickerPacksCallback(viewModel, database))

            }
        }
    }

    /**
     * The cache read and the network request start as two independent IO coroutines, so either may
     * post to stickerPacks first. Whichever posts last is what observers end up with.
     */
    fun fetchStickerPacks(database: StickersDatabase, context: Context, catId: String) {

        loading.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {
            val localStickerPacks = database.stickerPacksDao().selectStickerPacksWithId(catId)
            // When cached packs exist, they are shown and loading is cleared. The server result
            // posted later by StickerPacksCallback then replaces them.
            if (localStickerPacks.isNotEmpty()) {
                stickerPacks.postValue(localStickerPacks)
                loading.postValue(false) // Show cached data immediately
            }
            // When the device is online and the cache is empty, loading stays true until
            // StickerPacksCallback clears it.
            if (!isNetworkAvailable(context) && localStickerPacks.isEmpty()) {
                loading.postValue(false)
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The incoming catId is used to look up a category, and that category's id,
                // converted to a string, is what goes to the server. The local name shadows the
                // parameter.
                val catId = database.categoriesDao().getCategoryId(catId).id.toString()
                fetchStickerPacksById(this@CategoriesNewViewModel, database, context, catId)

            } catch (e: Exception) {
                // Any exception from the lookup or from building the request only clears loading.
                // No error message is posted.
                loading.postValue(false)
            }
        }
    }

    /**
     * The categories: the Room cache first, then the server (CategoriesNewFragment and its retry).
     * Offline with nothing cached, the error is posted.
     */
    fun fetchData(database: StickersDatabase, context: Context) {
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            val localCategories = database.categoriesDao().getAllCategories()
            // A non-empty cache is posted but does not clear loading here.
            if (localCategories.isNotEmpty()) {
                categories.postValue(localCategories)
            } else if (!isNetworkAvailable(context)) {
                loading.postValue(false)
                errorMessage.postValue("No internet!")
            }
        }
        // This runs on the calling thread right away, not after the cache read. The server and
        // cache posts to categories can therefore arrive in either order.
        fetchCategories(this, database, context)
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo means no active network, so the method returns false. Reading
        // it needs the ACCESS_NETWORK_STATE permission.
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }
}

/** The name CategoriesNewFragment knows this view model by. */
typealias CategoriesViewModel = CategoriesNewViewModel

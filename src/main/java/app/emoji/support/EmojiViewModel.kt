/*
 * Holds the LiveData an emoji screen observes and starts the loads that fill it. loadCategories
 * first reads stored categories from Room through fetchCategoriesJob. If a network is available,
 * it then queues the emoji API request, whose EmojiResponseCallback saves and posts fresh data.
 * Emoji lists are read only from Room. categoryList records what the database held, and the
 * callback and error paths check it to decide whether to show a failure.
 */
package app.emoji.support

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads.AdConfig
import app.api.ApiService
import com.fp.stickerbox.prank.api.response.Category
import com.fp.stickerbox.prank.api.response.EmojiResponse
import com.fp.stickerbox.prank.api.response.EmojisItem
import com.fp.stickerbox.prank.db.PrankDatabase
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class EmojiViewModel : ViewModel() {
    val categoriesData = MutableLiveData<List<Category>>()
    /**
     * categories is the same object as categoriesData, so posting to either reaches observers of
     * both.
     */
    val categories: MutableLiveData<List<Category>> = categoriesData

    val emojisData = MutableLiveData<List<EmojisItem>>()
    val emojis: MutableLiveData<List<EmojisItem>> = emojisData

    val loading = MutableLiveData<Boolean>()
    /** The loading flag under the name the merge screen sets. */
    val isLoading: MutableLiveData<Boolean> get() = loading
    val errorMessage = MutableLiveData<String>()

    /**
     * Set from Room by fetchCategoriesJob. While it is empty, nothing is displayed and failures
     * are reported as error messages.
     */
    var categoryList: List<Category> = mutableListOf();

      companion object {
          /**
           * Built on the first callApi and reused afterwards, so its 5,242,880-byte cache lives in
           * the cacheDir of the first context passed.
           */
          private var sharedClient: OkHttpClient? = null

          @JvmStatic
          fun callApi(viewModel: EmojiViewModel, database: PrankDatabase, context: Context) {
            // Without a network, nothing is queued and no flag is changed here.
            if (viewModel.isNetworkAvailable(context)) {
                val okHttpClient = synchronized(this) { sharedClient ?: run {
                val cacheSize = 5 * 1024 * 1024 // 5 MB
                val cache = Cache(context.cacheDir, cacheSize.toLong())

                OkHttpClient.Builder()
                    .cache(cache)
                    .addInterceptor(CacheControlInterceptor(0))
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build().also { sharedClient = it }
                } }


                // A new Retrofit is built on each call around the shared client.
                val retrofit = Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(AdConfig.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()

                val apiService = retrofit.create(ApiService::class.java)
                val call: Call<EmojiResponse> = apiService.fetchEmojis()
                Log.d("Aon!@#", "API Called");
                call.enqueue(EmojiResponseCallback(viewModel, database))
            }
        }

        @JvmStatic
        fun toCategories(response: EmojiResponse): ArrayList<Category> =
            response.mapTo(ArrayList()) { item ->
                Category(
                    id = item.id ?: 0,
                    name = item.name ?: "",
                    character = item.character ?: ""
                )
            }
    }

    /** The categories from Room, then the emoji API's list (stored in Room by its callback). */
    suspend fun loadCategories(database: PrankDatabase, context: Context) {
        fetchCategoriesJob(this, database, context)
        try {
            // Only errors thrown while building and queuing the request land here; the reply
            // itself is handled by the callback.
            callApi(this, database, context)
        } catch (e: Exception) {
            // Only report the failure when nothing has been loaded yet
            if (categoryList.isEmpty()) {
                loading.postValue(false)
                errorMessage.postValue("Error fetching categories: ${e.message}")
            }
        }
    }

    /** Every stored emoji, shown until the first category's own list arrives. */
    suspend fun loadEmojis(database: PrankDatabase, context: Context) {
        emojisData.postValue(database.emojiImageDao().getAllEmojis())
    }

    /** The emojis of one category. */
    suspend fun loadEmojis(database: PrankDatabase, categoryId: Int) =
        fetchEmojisByCategoryJob(database, categoryId, this)

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // With no active network, activeNetworkInfo is null, so the result is false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

}

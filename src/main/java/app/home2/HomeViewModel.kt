/*
 * Loads categories for the home screen from the local database and from the network, and exposes
 * them, a loading flag and error text as LiveData. fetchCategories starts two IO coroutines that
 * run at the same time. One reads stored rows into categoryList. The other enqueues a Retrofit
 * call whose CategoriesCallback gets this view model and the database. Both read categoryList, so
 * which errors appear depends on whether the database read has finished.
 */
package app.home2

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.ads.AdConfig
import app.api.ApiService

import com.fp.stickerbox.prank.api.response.CategoriesResponseItem
import com.fp.stickerbox.prank.db.PrankDatabase

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class HomeViewModel  : ViewModel() {

    val categoriesData = MutableLiveData<List<CategoriesResponseItem>>()
    val categories: LiveData<List<CategoriesResponseItem>>
        get() = categoriesData

    val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = loadingData

    val errorData = MutableLiveData<String>()
    val error: LiveData<String>
        get() = errorData

    /**
     * Stays empty until the database read completes, and the error branches read that as no stored
     * data.
     */
    var categoryList =  listOf<CategoriesResponseItem>()

    fun fetchCategories(prankDatabase: PrankDatabase, context: Context) {
        loadingData.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {
            categoryList = prankDatabase.categoriesDao().getAllCategories()
            if (categoryList.isNotEmpty()) {
                categoriesData.postValue(categoryList)
                loadingData.postValue(false)
            }

            // Offline is reported only when the database had nothing, and the loading flag is left
            // true in that case.
            if (!isNetworkAvailable(context) && categoryList.isEmpty()) {
                errorData.postValue("No internet!")
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                requestCategories(prankDatabase, context)
            } catch (e: Exception) {
                // Handle the exception
                if (categoryList.isEmpty()) {
                    // A failure is shown only when no stored categories are available.
                    loadingData.postValue(false)
                    errorData.postValue("Error fetching categories: ${e.message}")
                }
            }
        }
    }

    companion object {
        /**
         * Held in the companion object, so every HomeViewModel reuses one client and its disk
         * cache.
         */
        private var sharedClient: OkHttpClient? = null
    }

    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    private fun requestCategories(prankDatabase: PrankDatabase, context: Context) {
        // When offline, nothing is requested and no error is posted from here, because the
        // database coroutine reports that case.
        if (isNetworkAvailable(context)) {
            // Locking on the companion keeps two concurrent first calls from each building a
            // client. The cache directory comes from the first context passed in.
            val httpClient = synchronized(HomeViewModel) { sharedClient ?: run {
            val httpCacheDirectory = context.cacheDir
            // 5 * 1024 * 1024 gives 5,242,880 bytes of response cache.
            val cacheSize = 5 * 1024 * 1024L // 5 MB
            val cache = Cache(httpCacheDirectory, cacheSize)

            OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor { chain ->
                    // Modify the request to add the cache-control header
                    val request = chain.request().newBuilder()
                        .header("Cache-Control", "public, max-age=60")
                        .build()
                    // Every request asks for responses no older than 60 seconds, so a cached copy
                    // within that age can be served without reaching the server.
                    chain.proceed(request)
                }
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build().also { sharedClient = it }
            } }

            // A new Retrofit instance is built on each call, but it wraps the shared client.
            val retrofit = Retrofit.Builder().client(httpClient)
                .baseUrl(AdConfig.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            val callCategories = retrofit.create(ApiService::class.java)
                .getCategories("uPwpW6HqWwABph8CyTCwWgG2myp1Tm3zq3EuTL6NIAU90rTrgL")

            Log.d("Aon!@#", "API Called")
            // enqueue returns at once and reports results to the callback, so the surrounding try
            // only catches errors thrown while setting up the call, not network failures.
            callCategories.enqueue(
                CategoriesCallback(
                    this, prankDatabase
                )
            )
        }
    }
}

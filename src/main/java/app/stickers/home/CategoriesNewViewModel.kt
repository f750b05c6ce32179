package app.stickers.home

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.AdConfig
import app.api.ApiService
import app.home2.RetryInterceptor
import com.fp.stickerbox.data_class.new_design.categories.CategoriesResponse
import com.fp.stickerbox.data_class.new_design.categories.CategoriesResponseItem
import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.fp.stickerbox.data_class.new_design.sticker_packs.StickerPacksResponse
import com.fp.stickerbox.db.StickersDatabase
import gl.x_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import yl.a0
import yl.b_2
import zl.a_2

class CategoriesNewViewModel : ViewModel() {

    /**
     * Each MutableLiveData is exposed again under a LiveData name. Both names point to the same
     * object, so a value posted through one reaches observers of the other.
     */
    val categories = MutableLiveData<List<CategoriesResponseItem>?>()
    val categoriesLiveData = categories
    val stickerPacks = MutableLiveData<List<Pack>?>()
    val stickerPacksLiveData = stickerPacks
    val loading = MutableLiveData<Boolean>()
    val loadingLiveData = loading
    val errorMessage = MutableLiveData<String>()
    val errorMessageLiveData = errorMessage

    companion object {
        /**
         * Does nothing when offline, so loading is left as the caller set it. A new client and
         * service are built on every call.
         */
        fun fetchCategories(viewModel: CategoriesNewViewModel, database: StickersDatabase, context: Context){
            if (viewModel.isNetworkAvailable(context)) {

                val clientBuilder = x_2.a_2()
                clientBuilder.a(RetryInterceptor(1))
                val unit = TimeUnit.SECONDS
                clientBuilder.c(unit)
                clientBuilder.d(60L, unit)
                clientBuilder.b(unit)
                val build = x_2(clientBuilder)

                val retrofitBuilder = a0.b_2()
                retrofitBuilder.b = build
                retrofitBuilder.b(AdConfig.paywallTitle)
                retrofitBuilder.a(a_2.c())
                val retrofit = retrofitBuilder.c()

                val service = retrofit.b(ApiService::class.java)
                val call: b_2<CategoriesResponse> = service.getAllCategories()
                Log.d("Aonnnnnnnn", "API Called")
                // The callback gets the view model and database, so results are posted to its
                // LiveData and saved from there.
                call.g0(CategoriesCallback(viewModel, database))

            }
        }

        /**
         * Callers pass the id read from the categories table, not the raw id given to
         * fetchStickerPacks.
         */
        fun fetchStickerPacksById(
            viewModel: CategoriesNewViewModel,
            database: StickersDatabase,
            context: Context,
            categoryId: String
        ) {
            if (viewModel.isNetworkAvailable(context)) {
                val clientBuilder = x_2.a_2()
                // The client is set up as in fetchCategories, except that CategoriesAdapter is
                // added in place of RetryInterceptor.
                clientBuilder.a(CategoriesAdapter())
                val unit = TimeUnit.SECONDS
                clientBuilder.c(unit)
                clientBuilder.d(60L, unit)
                clientBuilder.b(unit)
                val build = x_2(clientBuilder)

                val retrofitBuilder = a0.b_2()
                retrofitBuilder.b = build
                retrofitBuilder.b(AdConfig.paywallTitle)
                retrofitBuilder.a(a_2.c())
                val retrofit = retrofitBuilder.c()

                val service = retrofit.b(ApiService::class.java)
                val call: b_2<StickerPacksResponse> = service.getStickerPacksByCategory(categoryId)
                Log.d("Aonnnnnnnn", "API Called")
                call.g0(StickerPacksCallback(viewModel, database))

            }
        }
    }

    /**
     * The cache read and the network request run in separate IO coroutines with no ordering
     * between them, so either may post stickerPacks first.
     */
    fun fetchStickerPacks(database: StickersDatabase, context: Context, catId: String) {

        // Posted before both coroutines start. It stays true until the cache, the offline check,
        // an exception or the callback clears it.
        loading.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {
            val localStickerPacks = database.stickerPacksDao().selectStickerPacksWithId(catId)
            if (localStickerPacks.isNotEmpty()) {
                stickerPacks.postValue(localStickerPacks)
                loading.postValue(false) // Show cached data immediately
            }
            // Offline with an empty cache clears loading here. A non-empty cache has already
            // cleared it above.
            if (!isNetworkAvailable(context) && localStickerPacks.isEmpty()) {
                loading.postValue(false)
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // This shadows the parameter. The parameter is looked up in categoriesDao and the
                // found record's id goes to the API.
                val catId = database.categoriesDao().getCategoryId(catId).id.toString()
                fetchStickerPacksById(this@CategoriesNewViewModel, database, context, catId)

            } catch (e: Exception) {
                // Any exception from the lookup or from building the request clears loading.
                loading.postValue(false)
            }
        }
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }
}

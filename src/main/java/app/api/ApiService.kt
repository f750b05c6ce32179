package app.api

import com.fp.stickerbox.data_class.ServerStickerPacksResponse
import com.fp.stickerbox.data_class.new_design.categories.CategoriesResponse
import com.fp.stickerbox.data_class.new_design.sticker_packs.StickerPacksResponse
import com.fp.stickerbox.prank.api.response.CategoriesResponse as PrankCategoriesResponse
import com.fp.stickerbox.prank.api.response.EmojiResponse
import com.fp.stickerbox.prank.api.response.SoundsResponse
import com.fp.stickerbox.prank.emojimerge.EmojiResponseD
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The content server's endpoints, relative to the base URL of the setting AdConfig.paywallTitle
 * (it ends with a slash). The server in stubs/server answers each of them.
 */
interface ApiService {
    /** Prank categories. */
    @GET("prank/categories")
    fun getCategories(@Query("key") key: String): Call<PrankCategoriesResponse>

    /** The sounds of one prank category; with no category, those of every category (each has its rank). */
    @GET("prank/sounds")
    fun getSounds(@Query("category_id") categoryId: Int?): Call<SoundsResponse>

    /** Sticker categories. */
    @GET("stickers/categories")
    fun getAllCategories(): Call<CategoriesResponse>

    /** One sticker category with its packs. */
    @GET("stickers/packs")
    fun getStickerPacksByCategory(@Query("category_id") categoryId: String): Call<StickerPacksResponse>

    /** Every pack in the messenger's format, for the content provider. */
    @GET("stickers/contents")
    fun getStickerPackList(): Call<ServerStickerPacksResponse>

    /** Emoji categories, each with its emojis. */
    @GET("emoji/categories")
    fun fetchEmojis(): Call<EmojiResponse>

    /** The merged image of two emojis: q is "first_second". */
    @GET("v2/featured")
    suspend fun getGuessEmoji(
        @Query("key") key: String,
        @Query("client_key") clientKey: String,
        @Query("q") q: String,
        @Query("collection") collection: String,
        @Query("contentfilter") contentFilter: String
    ): Response<EmojiResponseD>

    @GET("emoji/guess")
    suspend fun fetchGuessEmoji(
        @Query("q_type_id") qTypeId: String,
        @Query("q_sub_type") qSubType: String,
        @Query("q_text") qText: String,
        @Query("q_image") qImage: String,
        @Query("pack") pack: String
    ): Response<EmojiResponseD>
}

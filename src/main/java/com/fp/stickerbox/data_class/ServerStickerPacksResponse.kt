/*
 * Gson reads the pack list JSON into these two types. Keys in snake_case reach camelCase
 * properties through @SerializedName, and the others match by property name.
 */
package com.fp.stickerbox.data_class

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The server's pack list in the messenger's format, read by PackListFetchTask.
 */
@Keep
data class ServerStickerPacksResponse(
    @SerializedName("android_play_store_link") val androidPlayStoreLink: String?,
    @SerializedName("ios_app_store_link") val iosAppStoreLink: String?,
    @SerializedName("sticker_packs") val stickerPacks: List<ServerStickerPack>
)

@Keep
data class ServerStickerPack(
    val identifier: String?,
    val name: String,
    val publisher: String,
    @SerializedName("tray_image_file") val trayImageFile: String,
    @SerializedName("publisher_email") val publisherEmail: String,
    @SerializedName("publisher_website") val publisherWebsite: String,
    @SerializedName("privacy_policy_website") val privacyPolicyWebsite: String,
    @SerializedName("license_agreement_website") val licenseAgreementWebsite: String,
    @SerializedName("ios_app_store_link") val iosAppStoreLink: String,
    @SerializedName("android_play_store_link") val androidPlayStoreLink: String,
    @SerializedName("num_stickers") val numStickers: Int,
    @SerializedName("avoid_cache") val avoidCache: Boolean,
    val emojis: List<String>
)

package com.fp.stickerbox.whats_stickers_related_code.model

import com.fp.stickerbox.BuildConfig
import java.io.File

/**
 * The sticker pack that the content providers serve to the messenger. Server packs (the list
 * fetched by PackListFetchTask), the details screen's pack and the user's own packs are all this
 * one class; their stickers are read from files/<identifier>.
 */
class StickerPack(
    @JvmField val authority: String,
    @JvmField val identifier: String,
    @JvmField var name: String,
    @JvmField var publisher: String,
    @JvmField var trayImageFile: String,
    @JvmField val publisherEmail: String,
    @JvmField val publisherWebsite: String,
    @JvmField val privacyPolicyWebsite: String,
    @JvmField val licenseAgreementWebsite: String,
    @JvmField var iosAppStoreLink: String? = "",
    @JvmField var androidPlayStoreLink: String? = "",
    @JvmField val numStickers: String = "",
    @JvmField val avoidCache: Boolean = false,
    @JvmField val imageDataVersion: String = "1",
    @JvmField val animatedStickerPack: Boolean = false
) {
    /** The pack's emojis, served with each of its stickers. */
    @JvmField
    var emojis: List<String> = ArrayList()

    @JvmField
    var stickers: List<Sticker> = ArrayList()

    constructor(
        identifier: String, name: String, publisher: String, trayImage: String, email: String,
        website: String, privacy: String, license: String, imageDataVersion: String,
        avoidCache: Boolean, animated: Boolean
    ) : this(
        BuildConfig.CONTENT_PROVIDER_AUTHORITY_SERVER, identifier, name, publisher, trayImage,
        email, website, privacy, license, "", "", "", avoidCache, imageDataVersion, animated
    )

    /** A pack the user made (CreateStickerNewFragment.selectedPack). */
    constructor(pack: com.fp.stickerbox.data_class.StickerPack) : this(
        BuildConfig.CONTENT_PROVIDER_AUTHORITY_SERVER, pack.identifier, pack.name, pack.publisher,
        pack.tray_image_file.ifEmpty { pack.trayImageFileName }, pack.publisher_email,
        pack.publisher_website, pack.privacy_policy_website, pack.license_agreement_website,
        "", "", pack.stickers_list_size, pack.avoid_cache.toBoolean(), "1",
        pack.animated_sticker_pack
    ) {
        stickers = pack.stickers.map { Sticker(it.image_file, it.emojis ?: ArrayList()) }
    }

    fun setAndroidPlayStoreLink(link: String?) {
        androidPlayStoreLink = link
    }

    fun setIosAppStoreLink(link: String?) {
        iosAppStoreLink = link
    }

    fun setStickers(stickers: List<Sticker>) {
        this.stickers = stickers
    }

    /**
     * The stickers the messenger lists: those set on the pack, else every file of
     * files/<identifier> but the tray image, each with the pack's [emojis].
     */
    fun stickersIn(filesDir: File): List<Sticker> {
        if (stickers.isNotEmpty()) return stickers
        val files = File(filesDir, identifier).listFiles()?.filter { it.isFile && it.name != trayImageFile }
            ?.sortedBy { it.name } ?: return ArrayList()
        return files.map { f -> Sticker(f.name, emojis) }
    }
}

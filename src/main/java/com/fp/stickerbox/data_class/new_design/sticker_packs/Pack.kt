/*
 * Room entity for table all_packs describing one sticker pack, keyed by its pack_identifier string
 * rather than the integer id.
 */
package com.fp.stickerbox.data_class.new_design.sticker_packs

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room cannot store a List column directly, so sticker_list needs a registered type converter;
 * sticker_list_size is kept as its own value and is not computed from the list.
 */
@Keep
@Entity(tableName = "all_packs")
data class Pack(
    val User: Int,
    val animated_sticker_pack: Boolean,
    val avoid_cache: Boolean,
    val cat_id: String,
    val description: String,
    val downloads: Int,
    val id: Int,
    val isNew: Boolean,
    val is_approved: Boolean,
    val is_private: Boolean,
    val license_Agreement_Link: String,
    val likes: Int,
    @PrimaryKey val pack_identifier: String,
    val premium: Boolean,
    val privacy_policy: String,
    val publisher_email: String,
    val publisher_name: String,
    val publisher_website_zip: String,
    val sticker_list: List<Sticker>,
    val sticker_list_size: Int,
    val tag_name: String,
    val tray_image_fileName: String,
    val tray_image_filelink: String,
    val bannner_image: String,
    val featured_image: String,
    val updatedAt: String,
    val watched: Int,
    val pack_status: Int,
    val publisher_website: String,
    val tags: String,
)

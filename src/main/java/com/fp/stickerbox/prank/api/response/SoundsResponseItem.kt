package com.fp.stickerbox.prank.api.response

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Rows of all_sounds. categoryName holds an Int, not text. soundName, isFavorite and isCreated
 * have no SerializedName key and start empty or false.
 */
@Keep
@Entity(tableName = "all_sounds")
data class SoundsResponseItem(

	@SerializedName("bg_color")
	val bgColor:String? = null,

	@SerializedName("category_name")
	val categoryName:Int? = null,

	@SerializedName("sound_url")
	val soundUrl:String? = null,

	@SerializedName("is_new")
	val isNew:Boolean? = null,

	@SerializedName("icon")
	val icon:String? = null,

	@SerializedName("id")
	@PrimaryKey
	val id:Int? = null,

	@SerializedName("status")
	val status:Int? = null,

	@SerializedName("rank")
	val rank:Int? = null,
	var soundName:String = "",
    var isFavorite:Boolean = false,
	var isCreated:Boolean = false
)

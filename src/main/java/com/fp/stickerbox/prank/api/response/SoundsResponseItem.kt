package com.fp.stickerbox.prank.api.response

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName as b_2

/**
 * Rows of all_sounds. categoryName holds an Int, not text. soundName, isFavorite and isCreated
 * have no b_2 key and start empty or false.
 */
@Keep
@Entity(tableName = "all_sounds")
data class SoundsResponseItem(

	@b_2("bg_color")
	val bgColor:String? = null,

	@b_2("category_name")
	val categoryName:Int? = null,

	@b_2("sound_url")
	val soundUrl:String? = null,

	@b_2("is_new")
	val isNew:Boolean? = null,

	@b_2("icon")
	val icon:String? = null,

	@b_2("id")
	@PrimaryKey
	val id:Int? = null,

	@b_2("status")
	val status:Int? = null,

	@b_2("rank")
	val rank:Int? = null,
	var soundName:String = "",
    var isFavorite:Boolean = false,
	var isCreated:Boolean = false
)

package com.fp.stickerbox.prank.api.response

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName as b_2

/**
 * Rows of emojis. categoryId is a plain nullable column, not a declared Room foreign key.
 */
@Keep
@Entity(tableName = "emojis")
data class EmojisItem(

	@b_2("character")
	val character:String? = null,

	@b_2("id")
	@PrimaryKey
	val id:Int? = null,

	@b_2("category_id")
	val categoryId:Int? = null
)

/*
 * Maps one JSON emoji onto a row of the emojis table, keyed by id, with its character and
 * category_id value, all nullable.
 */
package com.fp.stickerbox.prank.api.response

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Keep
@Entity(tableName = "emojis")
data class EmojisItem(

	@SerializedName("character")
	val character:String? = null,

	@SerializedName("id")
	@PrimaryKey
	val id:Int? = null,

	@SerializedName("category_id")
	val categoryId:Int? = null
)

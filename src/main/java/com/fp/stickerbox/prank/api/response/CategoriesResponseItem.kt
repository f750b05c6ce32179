package com.fp.stickerbox.prank.api.response

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Rows of all_categories. isUnlocked and isSelected have no SerializedName key, so they start false and are
 * stored as ordinary Room columns.
 */
@Keep
@Entity(tableName = "all_categories")
data class CategoriesResponseItem(

	@SerializedName("bg_color")
	val bgColor:String? = null,

	@SerializedName("category_name")
	val categoryName:String? = null,

	@SerializedName("is_new")
	val isNew:Boolean? = null,

	@SerializedName("is_premium")
	val isPremium:Boolean? = null,

	@SerializedName("icon")
	val icon:String? = null,

	@SerializedName("id")
	@PrimaryKey
	val id:Int? = null,
	var isUnlocked: Boolean = false,
	var isSelected: Boolean = false

)

package com.fp.stickerbox.prank.api.response

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName as b_2

/**
 * Rows of all_categories. isUnlocked and isSelected have no b_2 key, so they start false and are
 * stored as ordinary Room columns.
 */
@Keep
@Entity(tableName = "all_categories")
data class CategoriesResponseItem(

	@b_2("bg_color")
	val bgColor:String? = null,

	@b_2("category_name")
	val categoryName:String? = null,

	@b_2("is_new")
	val isNew:Boolean? = null,

	@b_2("is_premium")
	val isPremium:Boolean? = null,

	@b_2("icon")
	val icon:String? = null,

	@b_2("id")
	@PrimaryKey
	val id:Int? = null,
	var isUnlocked: Boolean = false,
	var isSelected: Boolean = false

)

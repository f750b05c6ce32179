/*
 * Holds one parsed JSON item: its id, name and character, plus a nested emojis list of EmojisItem,
 * each defaulting to null.
 */
package com.fp.stickerbox.prank.api.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class EmojiResponseItem(

	@SerializedName("emojis")
	val emojis:List<EmojisItem>? = null,

	@SerializedName("character")
	val character:String? = null,

	@SerializedName("name")
	val name:String? = null,

	@SerializedName("id")
	val id:Int? = null
)

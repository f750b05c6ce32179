package com.fp.stickerbox.prank.api.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

/**
 * Not a Room entity, unlike its EmojisItem children. The emojis list may be null.
 */
@Keep
data class EmojiResponseItem(

	@b_2("emojis")
	val emojis:List<EmojisItem>? = null,

	@b_2("character")
	val character:String? = null,

	@b_2("name")
	val name:String? = null,

	@b_2("id")
	val id:Int? = null
)

/*
 * Maps a Room row of the categories table, keyed by id, with non-null name and character.
 */
package com.fp.stickerbox.prank.api.response

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "categories")
data class Category(
    @PrimaryKey
    val id: Int,
    val name: String,
    val character: String
)

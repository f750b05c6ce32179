/*
 * Room row stored in table all_categories, keyed by id.
 */
package com.fp.stickerbox.data_class.new_design.categories

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only isSelected is mutable, and it defaults to false.
 */
@Keep
@Entity(tableName = "all_categories")
data class CategoriesResponseItem(
    val catname: String,
    @PrimaryKey val id: Int,
    val titleImage: String,
    var isSelected: Boolean = false
)

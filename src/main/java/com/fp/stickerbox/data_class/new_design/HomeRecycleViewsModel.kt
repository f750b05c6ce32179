/*
 * Holds a name, an integer type and a background string.
 */
package com.fp.stickerbox.data_class.new_design

import androidx.annotation.Keep

@Keep
data class HomeRecycleViewsModel(
    val cat_name: String,
    val d_type: Int,
    val background: String
)

/*
 * Stores a list of strings as one newline-joined preference value and splits it back when read;
 * for example, Funny and Scary are saved as one string with a newline between them.
 */
package com.fp.stickerbox.prank.utils

import android.content.Context

/** The names of the categories chosen on the prank side, kept in FUNNY_PRANK_SPF. */
object SharedPreferencesHelper {
    private const val PREFS = "FUNNY_PRANK_SPF"
    private const val KEY = "selectedCategories"

    fun saveStringList(context: Context, list: List<String>) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY, list.joinToString("\n")).apply()
    }

    fun getStringList(context: Context): List<String> {
        val value = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "")!!
        // Splitting an empty string would yield one blank item, so an empty or missing value is
        // returned as an empty list instead.
        return if (value.isEmpty()) emptyList() else value.split("\n")
    }
}

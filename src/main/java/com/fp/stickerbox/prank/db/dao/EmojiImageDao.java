/*
 * Room DAO for the categories and emojis tables. It has two bulk inserts that replace rows on
 * conflict and three suspending reads, which return every category, every emoji, or the emojis
 * matching one category id.
 */
package com.fp.stickerbox.prank.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.fp.stickerbox.prank.api.response.Category;
import com.fp.stickerbox.prank.api.response.EmojisItem;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@Dao
public interface EmojiImageDao {
    /**
     * Writes Category rows to the categories table, not to the all_categories table used by
     * CategoriesDao.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertAllCategories(List<Category> categories, Continuation<? super Unit> continuation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertAllEmojis(List<EmojisItem> emojis, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM categories")
    Object getAllCategories(Continuation<? super List<Category>> continuation);

    @Query("SELECT * FROM emojis")
    Object getAllEmojis(Continuation<? super List<EmojisItem>> continuation);

    /**
     * An id with no emojis yields an empty list.
     */
    @Query("SELECT * FROM emojis WHERE categoryId = :categoryId")
    Object getEmojisByCategoryId(int categoryId, Continuation<? super List<EmojisItem>> continuation);
}

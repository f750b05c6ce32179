/*
 * Room DAO for the all_categories table. Lookup by name, bulk insert with replace, whole-row
 * update and delete-all run as suspending calls taking a Continuation, while reading every row is
 * a plain blocking call.
 */
package com.fp.stickerbox.prank.db.dao;

import androidx.annotation.Keep;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fp.stickerbox.prank.api.response.CategoriesResponseItem;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@Keep
@Dao
public interface CategoriesDao {

    /**
     * Returns the whole matching row, or null when no row has that name; with several matches only
     * the first is returned.
     */
    @Query("SELECT * FROM all_categories WHERE categoryName = :categoryName")
    Object getCategoryId(String categoryName, Continuation<? super CategoriesResponseItem> continuation);

    // Insert or replace all categories (handling conflicts)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertAllCategories(List<CategoriesResponseItem> categories, Continuation<? super Unit> continuation);

    // Get all categories
    @Query("SELECT * FROM all_categories")
    List<CategoriesResponseItem> getAllCategories();

    // Update category lock status
    @Update
    Object updateCategoryLockStatus(CategoriesResponseItem category, Continuation<? super Unit> continuation);

    // Delete all categories
    @Query("DELETE FROM all_categories")
    Object deleteAllCategories(Continuation<? super Unit> continuation);
}

/*
 * Room access to the all_categories table: bulk insert, read all, lookup by name and clear. The
 * suspending methods take a Continuation, while getAllCategories runs synchronously on the calling
 * thread.
 */
package com.fp.stickerbox.db.dao;

import androidx.annotation.Keep;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.fp.stickerbox.data_class.new_design.categories.CategoriesResponseItem;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Keep
@Dao
public interface CategoriesDao {
    /**
     * Strategy 1 is REPLACE, so a row with an existing key overwrites the stored one.
     */
    @Insert(onConflict = 1)
    Object insertAllCategories(List<CategoriesResponseItem> list, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM all_categories")
    List<CategoriesResponseItem> getAllCategories();

    @Query("SELECT * FROM all_categories WHERE catname = :catName")
    Object getCategoryId(String catName, Continuation<? super CategoriesResponseItem> continuation);

    @Query("DELETE FROM all_categories")
    Object deleteAllCategories(Continuation<? super Unit> continuation);
}

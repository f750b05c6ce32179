/*
 * Declares the Room database over four entity tables and exposes one DAO per area; Room builds the
 * concrete database and DAO instances.
 */
package com.fp.stickerbox.prank.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.fp.stickerbox.prank.api.response.CategoriesResponseItem;
import com.fp.stickerbox.prank.api.response.Category;
import com.fp.stickerbox.prank.api.response.EmojisItem;
import com.fp.stickerbox.prank.api.response.SoundsResponseItem;
import com.fp.stickerbox.prank.db.dao.CategoriesDao;
import com.fp.stickerbox.prank.db.dao.EmojiImageDao;
import com.fp.stickerbox.prank.db.dao.SoundsDao;

/**
 * The version must be raised whenever an entity's columns change, or Room fails when opening an
 * existing database.
 */
@Database(entities = {CategoriesResponseItem.class, SoundsResponseItem.class, EmojisItem.class, Category.class}, version = 6)
public abstract class PrankDatabase extends RoomDatabase {
    public abstract CategoriesDao categoriesDao();

    public abstract SoundsDao soundsDao();

    public abstract EmojiImageDao emojiImageDao();
}

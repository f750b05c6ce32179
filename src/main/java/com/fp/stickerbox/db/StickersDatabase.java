/*
 * Room database holding the category and sticker pack tables. Converters is registered so that
 * entity fields of type List<Sticker> can be stored as JSON text, and Room supplies the two DAO
 * implementations behind the abstract accessors.
 */
package com.fp.stickerbox.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.fp.stickerbox.data_class.new_design.categories.CategoriesResponseItem;
import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack;
import com.fp.stickerbox.data_class.type_converter.Converters;
import com.fp.stickerbox.db.dao.CategoriesDao;
import com.fp.stickerbox.db.dao.StickerPacksDao;

/**
 * Any schema change to these entities must be matched by a higher version number.
 */
@Database(entities = {CategoriesResponseItem.class, Pack.class}, version = 8)
@TypeConverters({Converters.class})
public abstract class StickersDatabase extends RoomDatabase {
    public abstract CategoriesDao categoriesDao();

    public abstract StickerPacksDao stickerPacksDao();

}

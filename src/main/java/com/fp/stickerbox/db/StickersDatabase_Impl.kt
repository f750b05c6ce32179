/*
 * Implements a Room database with two tables, all_categories and all_packs, at schema version 8.
 * createOpenHelper wraps a delegate in RoomOpenHelper, and the delegate creates, drops and
 * validates the tables. An identity hash is written to room_master_table and compared with the
 * expected hash on each open. onOpen stores the connection and starts invalidation tracking for
 * both tables. The two DAOs are created lazily, once per instance, behind volatile fields and a
 * lock on the database object. clearAllTables empties both tables in one transaction, then
 * checkpoints the WAL and vacuums the file.
 */
package com.fp.stickerbox.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.fp.stickerbox.db.dao.CategoriesDao
import com.fp.stickerbox.db.dao.CategoriesDao_Impl
import com.fp.stickerbox.db.dao.StickerPacksDao
import com.fp.stickerbox.db.dao.StickerPacksDao_Impl
import java.util.Arrays

@Suppress("DEPRECATION")
class StickersDatabase_Impl : StickersDatabase() {
  /**
   * Volatile, so a DAO assigned inside the lock is visible to threads that read this field on the
   * unlocked fast path of categoriesDao().
   */
  @Volatile
  private var categoriesDao: CategoriesDao_Impl? = null

  /**
   * Volatile for the same unlocked read in stickerPacksDao().
   */
  @Volatile
  private var stickerPacksDao: StickerPacksDao_Impl? = null

  /**
   * RoomOpenHelper uses this delegate when the database file is opened: it creates the tables on a
   * new file, runs migrations on a version change, and otherwise checks the stored identity hash
   * and schema.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // 8 is the schema version that the open helper compares with the file's user version to choose
    // between creating the tables and migrating them.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(8) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // Each column here must match its TableInfo.Column in onValidateSchema in type, NOT NULL
        // flag and primary-key position. Otherwise a freshly created file fails its own
        // validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `all_categories` (`catname` TEXT NOT NULL, `id` INTEGER NOT NULL, `titleImage` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // pack_identifier, not id, is the primary key, so two packs with equal identifiers collide
        // even when their ids differ. This 30-column list must stay in step with _columnsAllPacks
        // below.
        db.execSQL("CREATE TABLE IF NOT EXISTS `all_packs` (`User` INTEGER NOT NULL, `animated_sticker_pack` INTEGER NOT NULL, `avoid_cache` INTEGER NOT NULL, `cat_id` TEXT NOT NULL, `description` TEXT NOT NULL, `downloads` INTEGER NOT NULL, `id` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `is_approved` INTEGER NOT NULL, `is_private` INTEGER NOT NULL, `license_Agreement_Link` TEXT NOT NULL, `likes` INTEGER NOT NULL, `pack_identifier` TEXT NOT NULL, `premium` INTEGER NOT NULL, `privacy_policy` TEXT NOT NULL, `publisher_email` TEXT NOT NULL, `publisher_name` TEXT NOT NULL, `publisher_website_zip` TEXT NOT NULL, `sticker_list` TEXT NOT NULL, `sticker_list_size` INTEGER NOT NULL, `tag_name` TEXT NOT NULL, `tray_image_fileName` TEXT NOT NULL, `tray_image_filelink` TEXT NOT NULL, `bannner_image` TEXT NOT NULL, `featured_image` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `watched` INTEGER NOT NULL, `pack_status` INTEGER NOT NULL, `publisher_website` TEXT NOT NULL, `tags` TEXT NOT NULL, PRIMARY KEY(`pack_identifier`))")
        // Room keeps a single row in this table to record which schema built the file.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed row id 42 with INSERT OR REPLACE overwrites the row rather than adding one.
        // The stored hash must equal the first string passed to RoomOpenHelper, or opening the
        // file reports an identity mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '720e6c1e52a076aa2c1461d9df64de0c')")
      }

      // Runs on a destructive migration: it drops both tables, then lets each registered callback
      // react. mCallbacks is null when no callback was added.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `all_categories`")
        db.execSQL("DROP TABLE IF EXISTS `all_packs`")
        val callbacks = mCallbacks
        if (callbacks != null) {
          for (_i in callbacks.indices) {
            callbacks[_i].onDestructiveMigration(db)
          }
        }
      }

      // Runs after createAllTables on a new file and forwards the event to any registered
      // callbacks.
      override fun onCreate(db: SupportSQLiteDatabase) {
        val callbacks = mCallbacks
        if (callbacks != null) {
          for (_i in callbacks.indices) {
            callbacks[_i].onCreate(db)
          }
        }
      }

      // mDatabase is set before the tracker and the callbacks run, so that both can work with the
      // open connection.
      override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val callbacks = mCallbacks
        if (callbacks != null) {
          for (_i in callbacks.indices) {
            callbacks[_i].onOpen(db)
          }
        }
      }

      // Drops any FTS sync triggers before migrations alter the tables.
      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // No work is needed once migrations finish.
      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // For each table, builds the expected TableInfo and compares it with the one read from the
      // file. The first mismatch returns a failure that shows both descriptions, and only when
      // both tables match does it return success.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The capacity of 4 equals the four columns of all_categories.
        val _columnsAllCategories: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(4)
        _columnsAllCategories.put("catname", TableInfo.Column("catname", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // A primary-key position of 1 marks id as the only key column, while 0 on the other
        // columns keeps them out of the key.
        _columnsAllCategories.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllCategories.put("titleImage", TableInfo.Column("titleImage", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAllCategories.put("isSelected", TableInfo.Column("isSelected", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // The expected sets are empty, so a foreign key or index added to the file would make the
        // comparison fail.
        val _foreignKeysAllCategories: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAllCategories: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAllCategories: TableInfo = TableInfo("all_categories", _columnsAllCategories,
            _foreignKeysAllCategories, _indicesAllCategories)
        val _existingAllCategories: TableInfo = TableInfo.read(db, "all_categories")
        // TableInfo equality covers columns, foreign keys and indices together.
        if (!_infoAllCategories.equals(_existingAllCategories)) {
          // The message names the entity class that maps to this table.
          return RoomOpenHelper.ValidationResult(false,
              "all_categories(com.fp.stickerbox.data_class.new_design.categories.CategoriesResponseItem).\n Expected:\n" +
              _infoAllCategories + "\n Found:\n" + _existingAllCategories)
        }
        // The capacity of 30 equals the column count in the CREATE TABLE for all_packs.
        val _columnsAllPacks: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(30)
        _columnsAllPacks.put("User", TableInfo.Column("User", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllPacks.put("animated_sticker_pack", TableInfo.Column("animated_sticker_pack",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAllPacks.put("avoid_cache", TableInfo.Column("avoid_cache", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAllPacks.put("cat_id", TableInfo.Column("cat_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllPacks.put("description", TableInfo.Column("description", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllPacks.put("downloads", TableInfo.Column("downloads", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllPacks.put("id", TableInfo.Column("id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllPacks.put("isNew", TableInfo.Column("isNew", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllPacks.put("is_approved", TableInfo.Column("is_approved", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAllPacks.put("is_private", TableInfo.Column("is_private", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllPacks.put("license_Agreement_Link", TableInfo.Column("license_Agreement_Link",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAllPacks.put("likes", TableInfo.Column("likes", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // This is the only all_packs column with a nonzero key position, which matches PRIMARY
        // KEY(`pack_identifier`).
        _columnsAllPacks.put("pack_identifier", TableInfo.Column("pack_identifier", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAllPacks.put("premium", TableInfo.Column("premium", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllPacks.put("privacy_policy", TableInfo.Column("privacy_policy", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAllPacks.put("publisher_email", TableInfo.Column("publisher_email", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAllPacks.put("publisher_name", TableInfo.Column("publisher_name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAllPacks.put("publisher_website_zip", TableInfo.Column("publisher_website_zip",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAllPacks.put("sticker_list", TableInfo.Column("sticker_list", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllPacks.put("sticker_list_size", TableInfo.Column("sticker_list_size", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAllPacks.put("tag_name", TableInfo.Column("tag_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllPacks.put("tray_image_fileName", TableInfo.Column("tray_image_fileName", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAllPacks.put("tray_image_filelink", TableInfo.Column("tray_image_filelink", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAllPacks.put("bannner_image", TableInfo.Column("bannner_image", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAllPacks.put("featured_image", TableInfo.Column("featured_image", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAllPacks.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllPacks.put("watched", TableInfo.Column("watched", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllPacks.put("pack_status", TableInfo.Column("pack_status", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllPacks.put("publisher_website", TableInfo.Column("publisher_website", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAllPacks.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys or indices are expected on all_packs either.
        val _foreignKeysAllPacks: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAllPacks: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAllPacks: TableInfo = TableInfo("all_packs", _columnsAllPacks, _foreignKeysAllPacks,
            _indicesAllPacks)
        val _existingAllPacks: TableInfo = TableInfo.read(db, "all_packs")
        // all_packs is checked only after all_categories has passed.
        if (!_infoAllPacks.equals(_existingAllPacks)) {
          return RoomOpenHelper.ValidationResult(false,
              "all_packs(com.fp.stickerbox.data_class.new_design.sticker_packs.Pack).\n Expected:\n" +
              _infoAllPacks + "\n Found:\n" + _existingAllPacks)
        }
        // Reached only when both tables match their expected definitions.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "720e6c1e52a076aa2c1461d9df64de0c", "c2874472a7cc5676966668ae02ed5303")
    // The file name comes from the configuration, and a null name gives an in-memory database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    // The factory comes from the configuration, so the caller chooses the SQLite implementation
    // behind the helper.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Tracks changes to both tables so that observers of either one are notified. The maps are empty
   * because there are no FTS shadow tables or views.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "all_categories", "all_packs")
  }

  override fun clearAllTables() {
    // Throws on the main thread unless the database allows main-thread queries.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `all_categories`")
      _db.execSQL("DELETE FROM `all_packs`")
      super.setTransactionSuccessful()
    } finally {
      // endTransaction runs in finally, so a failing delete is rolled back and the transaction
      // does not stay open.
      super.endTransaction()
      // A full checkpoint moves the deleted pages from the WAL into the main file before VACUUM
      // compacts it. The cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction. If the caller already holds an outer transaction,
      // the endTransaction above closes only the nested one and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation needs, so Room can
   * check that they were supplied when the database is built.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    _typeConvertersMap.put(CategoriesDao::class.java, CategoriesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StickerPacksDao::class.java,
        StickerPacksDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set because no auto-migration specs are declared.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out
        AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // Arrays.asList() with no arguments yields an empty list, so no auto-migrations are
    // registered.
    val _autoMigrations: MutableList<Migration> = Arrays.asList()
    return _autoMigrations
  }

  /**
   * Uses double-checked locking. The fast path reads the volatile field without the lock, and the
   * check is repeated inside the lock so that two racing first calls still create one instance.
   */
  override fun categoriesDao(): CategoriesDao {
    if (categoriesDao != null) {
      return categoriesDao!!
    } else {
      synchronized(this) {
        if(categoriesDao == null) {
          categoriesDao = CategoriesDao_Impl(this)
        }
        return categoriesDao!!
      }
    }
  }

  /**
   * Same double-checked creation as categoriesDao(), also locked on this database instance.
   */
  override fun stickerPacksDao(): StickerPacksDao {
    if (stickerPacksDao != null) {
      return stickerPacksDao!!
    } else {
      synchronized(this) {
        if(stickerPacksDao == null) {
          stickerPacksDao = StickerPacksDao_Impl(this)
        }
        return stickerPacksDao!!
      }
    }
  }
}

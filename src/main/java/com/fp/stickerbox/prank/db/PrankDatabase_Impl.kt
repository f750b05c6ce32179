/*
 * Backs the prank database with four SQLite tables (all_categories, all_sounds, emojis,
 * categories) and hands out the three DAO implementations that query them. createOpenHelper wires
 * a RoomOpenHelper delegate that creates, drops and validates those tables and runs registered
 * callbacks. createInvalidationTracker names the same four tables so observers learn of writes.
 * DAOs are built on first request and share this database instance. The table list is repeated by
 * hand in createAllTables, dropAllTables, clearAllTables, the invalidation tracker and
 * onValidateSchema, so a change to one must be made in all of them.
 */
package com.fp.stickerbox.prank.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.fp.stickerbox.prank.db.dao.CategoriesDao
import com.fp.stickerbox.prank.db.dao.CategoriesDao_Impl
import com.fp.stickerbox.prank.db.dao.EmojiImageDao
import com.fp.stickerbox.prank.db.dao.EmojiImageDao_Impl
import com.fp.stickerbox.prank.db.dao.SoundsDao
import com.fp.stickerbox.prank.db.dao.SoundsDao_Impl
import java.util.HashMap
import java.util.HashSet

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class PrankDatabase_Impl : PrankDatabase() {
  /**
   * Each DAO is created once, on the first call to its accessor, and receives this database.
   * Kotlin's default lazy mode locks the initializer, so two threads racing on first access still
   * get the same instance.
   */
  private val _categoriesDao: Lazy<CategoriesDao> = lazy {
    CategoriesDao_Impl(this)
  }

  private val _soundsDao: Lazy<SoundsDao> = lazy {
    SoundsDao_Impl(this)
  }

  private val _emojiImageDao: Lazy<EmojiImageDao> = lazy {
    EmojiImageDao_Impl(this)
  }

  /**
   * The tracker watches exactly the four entity tables. Both maps are empty because the schema
   * declares no FTS shadow tables and no views, so a write to a listed table reaches only
   * observers of that table.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "all_categories", "all_sounds", "emojis", "categories")
  }

  /**
   * Removes every row but keeps the schema, so the tables stay usable afterwards without being
   * created again.
   */
  override fun clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and the vacuum can block for a long time.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The four deletes share one transaction, so either all tables are emptied or, if one
      // statement throws, none are.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `all_categories`")
      _db.execSQL("DELETE FROM `all_sounds`")
      _db.execSQL("DELETE FROM `emojis`")
      _db.execSQL("DELETE FROM `categories`")
      super.setTransactionSuccessful()
    } finally {
      // Runs whether or not the deletes succeeded. If setTransactionSuccessful was not reached,
      // ending the transaction rolls it back.
      super.endTransaction()
      // A full WAL checkpoint first copies the logged pages into the main file, so the VACUUM that
      // follows can shrink it. The returned cursor is closed at once because only the side effect
      // matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction. The vacuum is therefore skipped when the
      // caller had an outer transaction open, in which case the endTransaction above closed only
      // the nested level.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs. Room uses this map
   * to match converters supplied through the builder with the DAOs that require them.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(CategoriesDao::class.java, CategoriesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SoundsDao::class.java, SoundsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EmojiImageDao::class.java, EmojiImageDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are required, and the method below returns no auto-migrations. Moving
   * between schema versions therefore depends on migrations or destructive fallback configured on
   * the builder.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * These accessors resolve the lazy fields above, so repeated calls return the same DAO object.
   */
  override fun categoriesDao(): CategoriesDao = _categoriesDao.value

  override fun soundsDao(): SoundsDao = _soundsDao.value

  override fun emojiImageDao(): EmojiImageDao = _emojiImageDao.value

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 6 passed to Delegate is the schema version recorded in the file. Opening a file with an
    // older version triggers migration to it.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(6) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // Column types and NOT NULL flags here must match onValidateSchema exactly, or validation
        // after creation or migration fails. For example, id in all_categories has no NOT NULL and
        // is validated with notNull false, while id in categories is NOT NULL and is validated
        // with true.
        db.execSQL("CREATE TABLE IF NOT EXISTS `all_categories` (`bgColor` TEXT, `categoryName` TEXT, `isNew` INTEGER, `isPremium` INTEGER, `icon` TEXT, `id` INTEGER, `isUnlocked` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `all_sounds` (`bgColor` TEXT, `categoryName` INTEGER, `soundUrl` TEXT, `isNew` INTEGER, `icon` TEXT, `id` INTEGER, `status` INTEGER, `rank` INTEGER, `soundName` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `isCreated` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `emojis` (`character` TEXT, `id` INTEGER, `categoryId` INTEGER, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `character` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The master table holds a single row, id 42, that carries the identity hash. On later
        // opens RoomOpenHelper compares that stored hash with the first string passed to it below,
        // so the two literals must be identical.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2165e32773e2be81134eb26e3ff827a2')")
      }

      // Used for destructive migration. After the four tables are dropped, each registered
      // callback is told, and RoomOpenHelper then calls createAllTables to rebuild them empty.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `all_categories`")
        db.execSQL("DROP TABLE IF EXISTS `all_sounds`")
        db.execSQL("DROP TABLE IF EXISTS `emojis`")
        db.execSQL("DROP TABLE IF EXISTS `categories`")
        // mCallbacks is null when no callbacks were added to the builder, hence the null check
        // before this loop and the ones below.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onDestructiveMigration(db)
          }
        }
      }

      // Runs only when the file is first created, after createAllTables and schema validation, and
      // simply forwards to each registered callback.
      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onCreate(db)
          }
        }
      }

      // Stores the opened connection, sets up the invalidation tracker on it, then notifies
      // callbacks. This order means callbacks run with the tracker already in place.
      override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onOpen(db)
          }
        }
      }

      // Removes any full-text-search sync triggers before migrations run. This schema declares no
      // FTS tables.
      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Nothing is needed after migrations because no FTS triggers have to be recreated.
      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Compares each expected table with what TableInfo.read finds in the file, in the order
      // all_categories, all_sounds, emojis, categories. It returns at the first mismatch, so later
      // tables go unchecked and the message names only that one.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsAllCategories: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        // TableInfo.Column takes name, SQL type, notNull, primary key position and default value.
        // Position 0 means the column is not in the key, and 1 means it is the first key column,
        // as for id below.
        _columnsAllCategories.put("bgColor", TableInfo.Column("bgColor", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllCategories.put("categoryName", TableInfo.Column("categoryName", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAllCategories.put("isNew", TableInfo.Column("isNew", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllCategories.put("isPremium", TableInfo.Column("isPremium", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAllCategories.put("icon", TableInfo.Column("icon", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllCategories.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllCategories.put("isUnlocked", TableInfo.Column("isUnlocked", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAllCategories.put("isSelected", TableInfo.Column("isSelected", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAllCategories: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAllCategories: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAllCategories: TableInfo = TableInfo("all_categories", _columnsAllCategories,
            _foreignKeysAllCategories, _indicesAllCategories)
        val _existingAllCategories: TableInfo = TableInfo.read(db, "all_categories")
        // On a mismatch the message gives the entity class, then the expected TableInfo and the
        // one found. RoomOpenHelper turns a failed result into an exception.
        if (!_infoAllCategories.equals(_existingAllCategories)) {
          return RoomOpenHelper.ValidationResult(false, """
              |all_categories(com.fp.stickerbox.prank.api.response.CategoriesResponseItem).
              | Expected:
              |""".trimMargin() + _infoAllCategories + """
              |
              | Found:
              |""".trimMargin() + _existingAllCategories)
        }
        // Same check for all_sounds. Here categoryName is INTEGER, although it is TEXT in
        // all_categories, and validation requires each table to keep its own type.
        val _columnsAllSounds: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
        _columnsAllSounds.put("bgColor", TableInfo.Column("bgColor", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllSounds.put("categoryName", TableInfo.Column("categoryName", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAllSounds.put("soundUrl", TableInfo.Column("soundUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllSounds.put("isNew", TableInfo.Column("isNew", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllSounds.put("icon", TableInfo.Column("icon", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllSounds.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllSounds.put("status", TableInfo.Column("status", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllSounds.put("rank", TableInfo.Column("rank", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllSounds.put("soundName", TableInfo.Column("soundName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllSounds.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllSounds.put("isCreated", TableInfo.Column("isCreated", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAllSounds: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAllSounds: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAllSounds: TableInfo = TableInfo("all_sounds", _columnsAllSounds,
            _foreignKeysAllSounds, _indicesAllSounds)
        val _existingAllSounds: TableInfo = TableInfo.read(db, "all_sounds")
        if (!_infoAllSounds.equals(_existingAllSounds)) {
          return RoomOpenHelper.ValidationResult(false, """
              |all_sounds(com.fp.stickerbox.prank.api.response.SoundsResponseItem).
              | Expected:
              |""".trimMargin() + _infoAllSounds + """
              |
              | Found:
              |""".trimMargin() + _existingAllSounds)
        }
        val _columnsEmojis: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsEmojis.put("character", TableInfo.Column("character", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmojis.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmojis.put("categoryId", TableInfo.Column("categoryId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEmojis: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesEmojis: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoEmojis: TableInfo = TableInfo("emojis", _columnsEmojis, _foreignKeysEmojis,
            _indicesEmojis)
        val _existingEmojis: TableInfo = TableInfo.read(db, "emojis")
        if (!_infoEmojis.equals(_existingEmojis)) {
          return RoomOpenHelper.ValidationResult(false, """
              |emojis(com.fp.stickerbox.prank.api.response.EmojisItem).
              | Expected:
              |""".trimMargin() + _infoEmojis + """
              |
              | Found:
              |""".trimMargin() + _existingEmojis)
        }
        val _columnsCategories: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsCategories.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("character", TableInfo.Column("character", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCategories: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCategories: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCategories: TableInfo = TableInfo("categories", _columnsCategories,
            _foreignKeysCategories, _indicesCategories)
        val _existingCategories: TableInfo = TableInfo.read(db, "categories")
        if (!_infoCategories.equals(_existingCategories)) {
          return RoomOpenHelper.ValidationResult(false, """
              |categories(com.fp.stickerbox.prank.api.response.Category).
              | Expected:
              |""".trimMargin() + _infoCategories + """
              |
              | Found:
              |""".trimMargin() + _existingCategories)
        }
        // Reached only when all four tables match.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "2165e32773e2be81134eb26e3ff827a2", "c0a6d9837bd2dc7f62cbd53a8c132d1d")
    // The helper uses the context and file name from the builder's configuration together with the
    // callback above. A null name gives an in-memory database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory chosen in the configuration creates the actual helper, so the builder, not this
    // method, decides which SQLite implementation is used.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }
}

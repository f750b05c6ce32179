/*
 * Stores and reads sticker pack rows in the all_packs table of a Room database, mapping each Pack
 * object to thirty columns and back. Writes go through one insertion adapter and one shared delete
 * statement, both set up in the constructor against the same database, and each write runs inside
 * an explicit transaction on Room's coroutine machinery. Reads borrow a pooled RoomSQLiteQuery,
 * look up column indexes once, walk the cursor into a list of Pack objects, then close the cursor
 * and return the query to its pool. Six methods suspend through a Continuation, while
 * getAllStickerPacks blocks its calling thread. The sticker list is the only value routed through
 * the shared Converters instance, on the write path and on every read.
 */
package com.fp.stickerbox.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack;
import com.fp.stickerbox.data_class.new_design.sticker_packs.Sticker;
import com.fp.stickerbox.data_class.type_converter.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements the StickerPacksDao contract over a single RoomDatabase. Its fields are fixed after
 * construction; the only state that changes at run time lives inside Room's pooled statements and
 * queries, which each method acquires and releases around its own work.
 */
public final class StickerPacksDao_Impl implements StickerPacksDao {
  /**
   * Database that every statement, query and transaction here runs against; set once in the
   * constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement for one Pack; insertAStickerPack and
   * insertAllStickerPacks both use this one adapter.
   */
  private final EntityInsertionAdapter<Pack> __insertionAdapterOfPack;

  /**
   * Turns the sticker list into one text column and back. It is created here rather than handed in
   * by the database builder, which is why getRequiredConverters reports no converter classes.
   */
  private final Converters __converters = new Converters();

  /**
   * Reusable compiled DELETE statement for deleteAllStickerPacks; each use must acquire it and
   * then release it so the next call can reuse the same compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStickerPacks;

  /**
   * Sets up the insertion adapter and the delete statement up front. Neither compiles SQL here:
   * Room asks for createQuery and compiles it the first time the statement is acquired, so a bad
   * SQL string would only fail on first use.
   */
  public StickerPacksDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPack = new EntityInsertionAdapter<Pack>(__db) {
      @Override
      public String createQuery() {
        // The column order in this string fixes the placeholder positions bind relies on: User is
        // ?1, animated_sticker_pack is ?2 and tags is ?30. OR REPLACE means a row that clashes
        // with an existing primary key or unique constraint removes the old row and stores this
        // one, so inserting an already-stored pack overwrites it instead of throwing.
        return "INSERT OR REPLACE INTO `all_packs` (`User`,`animated_sticker_pack`,`avoid_cache`,`cat_id`,`description`,`downloads`,`id`,`isNew`,`is_approved`,`is_private`,`license_Agreement_Link`,`likes`,`pack_identifier`,`premium`,`privacy_policy`,`publisher_email`,`publisher_name`,`publisher_website_zip`,`sticker_list`,`sticker_list_size`,`tag_name`,`tray_image_fileName`,`tray_image_filelink`,`bannner_image`,`featured_image`,`updatedAt`,`watched`,`pack_status`,`publisher_website`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 through 30 in exactly the order of the column list above. Adding,
      // removing or moving a column means changing both the list and these indexes together, or
      // values land silently in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, Pack value) {
        // User is a Java int bound through bindLong, so SQLite stores it as an INTEGER; the read
        // paths take it back with getInt.
        stmt.bindLong(1, value.getUser());
        final int _tmp;
        // Booleans are stored as 0 or 1, so an animated pack binds 1 here. The read paths turn any
        // nonzero value back into true.
        _tmp = value.getAnimated_sticker_pack() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getAvoid_cache() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        // Nullable strings bind SQL NULL explicitly, because the platform's bindString does not
        // accept a null argument. The same pattern repeats for every text column below.
        if (value.getCat_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCat_id());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        // downloads and likes are non-null ints and bind directly; there is no range check, so a
        // negative count is stored as given.
        stmt.bindLong(6, value.getDownloads());
        // The id is written exactly as the Pack carries it; nothing in this class assigns or
        // increments ids.
        stmt.bindLong(7, value.getId());
        final int _tmp_2;
        // isNew, is_approved, is_private and premium follow the same 0/1 encoding as
        // animated_sticker_pack.
        _tmp_2 = value.isNew() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.is_approved() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.is_private() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        if (value.getLicense_Agreement_Link() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLicense_Agreement_Link());
        }
        stmt.bindLong(12, value.getLikes());
        if (value.getPack_identifier() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPack_identifier());
        }
        final int _tmp_5;
        _tmp_5 = value.getPremium() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        if (value.getPrivacy_policy() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPrivacy_policy());
        }
        if (value.getPublisher_email() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPublisher_email());
        }
        if (value.getPublisher_name() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPublisher_name());
        }
        if (value.getPublisher_website_zip() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPublisher_website_zip());
        }
        final String _tmp_6;
        // The whole sticker list is flattened into one string by Converters.listToString. If that
        // returns null, the column gets NULL, and the read paths later hand that NULL back to
        // fromString.
        _tmp_6 = __converters.listToString(value.getSticker_list());
        if (_tmp_6 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_6);
        }
        // sticker_list_size is stored as its own column, read from the Pack rather than computed
        // from the list, so the two are only as consistent as the Pack passed in.
        stmt.bindLong(20, value.getSticker_list_size());
        if (value.getTag_name() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTag_name());
        }
        if (value.getTray_image_fileName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTray_image_fileName());
        }
        if (value.getTray_image_filelink() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTray_image_filelink());
        }
        if (value.getBannner_image() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBannner_image());
        }
        if (value.getFeatured_image() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFeatured_image());
        }
        // updatedAt is stored as the text the Pack holds; no parsing or formatting happens here,
        // so any later comparison of this column in SQL is a text comparison.
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUpdatedAt());
        }
        // watched and pack_status are plain ints with no NULL case; pack_status is the column
        // selectProStickerPacks filters on.
        stmt.bindLong(27, value.getWatched());
        stmt.bindLong(28, value.getPack_status());
        if (value.getPublisher_website() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPublisher_website());
        }
        // tags is the last placeholder, ?30, and is the column searchPacks matches against with
        // LIKE.
        if (value.getTags() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getTags());
        }
      }
    };
    // Shared statement for deleting packs. Its SQL has no WHERE clause, so each execution empties
    // the whole all_packs table.
    this.__preparedStmtOfDeleteAllStickerPacks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM all_packs";
        return _query;
      }
    };
  }

  /**
   * Returns no converter classes because this class constructs its own Converters instance instead
   * of expecting one from the database builder.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Suspends the caller until one pack is written. Passing true to CoroutinesRoom.execute runs the
   * block on Room's transaction dispatcher, and the continuation resumes with Unit once the
   * transaction has ended.
   */
  @Override
  public Object insertAStickerPack(final Pack pack,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The explicit transaction makes the write all-or-nothing: if insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back before the
        // exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPack.insert(pack);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction sits in finally so the transaction is closed on both success and
          // failure; leaving it open would keep the database locked for every later write.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes every pack in the list inside a single transaction, so one failing pack discards the
   * whole batch. With three packs where the second throws, the first is rolled back and the third
   * is never attempted.
   */
  @Override
  public Object insertAllStickerPacks(final List<Pack> allPacks,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // The adapter reuses one compiled statement and rebinds it for each pack in list order;
          // duplicate keys within the list resolve by REPLACE, so the last duplicate wins. An
          // empty list inserts nothing and still commits.
          __insertionAdapterOfPack.insert(allPacks);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspends until every row of all_packs has been deleted inside a transaction, then resumes with
   * Unit.
   */
  @Override
  public Object deleteAllStickerPacks(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The shared statement is acquired before the transaction begins and released only after
        // it ends, so it is never returned to the pool while still executing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStickerPacks.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete reports how many rows were removed, but the count is discarded;
          // callers cannot tell an empty table from a full one.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release is the last step in finally, so a failing delete still hands the statement
          // back for the next call.
          __preparedStmtOfDeleteAllStickerPacks.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Suspending search for packs whose tags text contains searchText anywhere. The pattern is built
   * in SQL as '%' || ? || '%', so "cat" becomes '%cat%' and matches tags such as "funny,Cat,dog",
   * because SQLite's LIKE ignores case for ASCII letters by default. A % or _ typed inside
   * searchText still acts as a wildcard, and rows whose tags column is NULL never match.
   */
  @Override
  public Object searchPacks(final String searchText,
      Continuation<? super List<Pack>> continuation) {
    // An empty searchText gives the pattern '%%', which matches every row whose tags value is not
    // NULL.
    final String _sql = "SELECT * FROM all_packs WHERE tags LIKE '%' || ? || '%'";
    // Borrows a pooled query object with one argument slot; it goes back to the pool in the
    // finally block only after the cursor has been closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null searchText binds NULL. Concatenating NULL in SQLite yields NULL, and LIKE NULL is
    // never true, so the call returns an empty list rather than failing.
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    // The cancellation signal is handed to CoroutinesRoom.execute, which cancels it when the
    // calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction wraps the read; the block runs on Room's query dispatcher and the
    // continuation resumes with the finished list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Pack>>() {
      @Override
      public List<Pack> call() {
        // The false flag tells DBUtil not to copy the cursor, so rows are read straight from the
        // live cursor, which is why it must be closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once by name before the loop instead of per row.
          // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a column, so
          // a schema without, say, tags fails here before any row is read.
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "User");
          final int _cursorIndexOfAnimatedStickerPack = CursorUtil.getColumnIndexOrThrow(_cursor, "animated_sticker_pack");
          final int _cursorIndexOfAvoidCache = CursorUtil.getColumnIndexOrThrow(_cursor, "avoid_cache");
          final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDownloads = CursorUtil.getColumnIndexOrThrow(_cursor, "downloads");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfIsApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "is_approved");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private");
          final int _cursorIndexOfLicenseAgreementLink = CursorUtil.getColumnIndexOrThrow(_cursor, "license_Agreement_Link");
          final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
          final int _cursorIndexOfPackIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_identifier");
          final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
          final int _cursorIndexOfPrivacyPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_policy");
          final int _cursorIndexOfPublisherEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_email");
          final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_name");
          final int _cursorIndexOfPublisherWebsiteZip = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_website_zip");
          final int _cursorIndexOfStickerList = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_list");
          final int _cursorIndexOfStickerListSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_list_size");
          final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_name");
          final int _cursorIndexOfTrayImageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "tray_image_fileName");
          final int _cursorIndexOfTrayImageFilelink = CursorUtil.getColumnIndexOrThrow(_cursor, "tray_image_filelink");
          final int _cursorIndexOfBannnerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bannner_image");
          final int _cursorIndexOfFeaturedImage = CursorUtil.getColumnIndexOrThrow(_cursor, "featured_image");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
          final int _cursorIndexOfPackStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_status");
          final int _cursorIndexOfPublisherWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_website");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          // The list is presized to the cursor's row count, so it never has to grow while rows are
          // added.
          final List<Pack> _result = new ArrayList<Pack>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Pack _item;
            final int _tmpUser;
            // Each row is decoded field by field in the order of Pack's constructor, mirroring
            // bind: 0/1 integers become booleans, NULL text becomes null and ints are read as they
            // are.
            _tmpUser = _cursor.getInt(_cursorIndexOfUser);
            final boolean _tmpAnimated_sticker_pack;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAnimatedStickerPack);
            // Any nonzero value reads as true, so a stored 1, or an unexpected 2, both give true;
            // only 0 gives false.
            _tmpAnimated_sticker_pack = _tmp != 0;
            final boolean _tmpAvoid_cache;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAvoidCache);
            _tmpAvoid_cache = _tmp_1 != 0;
            final String _tmpCat_id;
            // isNull is checked first so a NULL column yields a Java null instead of relying on
            // what getString does for NULL.
            if (_cursor.isNull(_cursorIndexOfCatId)) {
              _tmpCat_id = null;
            } else {
              _tmpCat_id = _cursor.getString(_cursorIndexOfCatId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpDownloads;
            _tmpDownloads = _cursor.getInt(_cursorIndexOfDownloads);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpIsNew;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_2 != 0;
            final boolean _tmpIs_approved;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsApproved);
            _tmpIs_approved = _tmp_3 != 0;
            final boolean _tmpIs_private;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIs_private = _tmp_4 != 0;
            final String _tmpLicense_Agreement_Link;
            if (_cursor.isNull(_cursorIndexOfLicenseAgreementLink)) {
              _tmpLicense_Agreement_Link = null;
            } else {
              _tmpLicense_Agreement_Link = _cursor.getString(_cursorIndexOfLicenseAgreementLink);
            }
            final int _tmpLikes;
            _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
            final String _tmpPack_identifier;
            if (_cursor.isNull(_cursorIndexOfPackIdentifier)) {
              _tmpPack_identifier = null;
            } else {
              _tmpPack_identifier = _cursor.getString(_cursorIndexOfPackIdentifier);
            }
            final boolean _tmpPremium;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPremium);
            _tmpPremium = _tmp_5 != 0;
            final String _tmpPrivacy_policy;
            if (_cursor.isNull(_cursorIndexOfPrivacyPolicy)) {
              _tmpPrivacy_policy = null;
            } else {
              _tmpPrivacy_policy = _cursor.getString(_cursorIndexOfPrivacyPolicy);
            }
            final String _tmpPublisher_email;
            if (_cursor.isNull(_cursorIndexOfPublisherEmail)) {
              _tmpPublisher_email = null;
            } else {
              _tmpPublisher_email = _cursor.getString(_cursorIndexOfPublisherEmail);
            }
            final String _tmpPublisher_name;
            if (_cursor.isNull(_cursorIndexOfPublisherName)) {
              _tmpPublisher_name = null;
            } else {
              _tmpPublisher_name = _cursor.getString(_cursorIndexOfPublisherName);
            }
            final String _tmpPublisher_website_zip;
            if (_cursor.isNull(_cursorIndexOfPublisherWebsiteZip)) {
              _tmpPublisher_website_zip = null;
            } else {
              _tmpPublisher_website_zip = _cursor.getString(_cursorIndexOfPublisherWebsiteZip);
            }
            final List<Sticker> _tmpSticker_list;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfStickerList)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfStickerList);
            }
            // fromString receives the raw column text, or null when the column is NULL; what it
            // returns in that case is decided by Converters, and the result goes into Pack
            // unchanged.
            _tmpSticker_list = __converters.fromString(_tmp_6);
            final int _tmpSticker_list_size;
            // The stored size is read back as is and is not checked against the length of the list
            // just decoded.
            _tmpSticker_list_size = _cursor.getInt(_cursorIndexOfStickerListSize);
            final String _tmpTag_name;
            if (_cursor.isNull(_cursorIndexOfTagName)) {
              _tmpTag_name = null;
            } else {
              _tmpTag_name = _cursor.getString(_cursorIndexOfTagName);
            }
            final String _tmpTray_image_fileName;
            if (_cursor.isNull(_cursorIndexOfTrayImageFileName)) {
              _tmpTray_image_fileName = null;
            } else {
              _tmpTray_image_fileName = _cursor.getString(_cursorIndexOfTrayImageFileName);
            }
            final String _tmpTray_image_filelink;
            if (_cursor.isNull(_cursorIndexOfTrayImageFilelink)) {
              _tmpTray_image_filelink = null;
            } else {
              _tmpTray_image_filelink = _cursor.getString(_cursorIndexOfTrayImageFilelink);
            }
            final String _tmpBannner_image;
            if (_cursor.isNull(_cursorIndexOfBannnerImage)) {
              _tmpBannner_image = null;
            } else {
              _tmpBannner_image = _cursor.getString(_cursorIndexOfBannnerImage);
            }
            final String _tmpFeatured_image;
            if (_cursor.isNull(_cursorIndexOfFeaturedImage)) {
              _tmpFeatured_image = null;
            } else {
              _tmpFeatured_image = _cursor.getString(_cursorIndexOfFeaturedImage);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final int _tmpWatched;
            _tmpWatched = _cursor.getInt(_cursorIndexOfWatched);
            final int _tmpPack_status;
            _tmpPack_status = _cursor.getInt(_cursorIndexOfPackStatus);
            final String _tmpPublisher_website;
            if (_cursor.isNull(_cursorIndexOfPublisherWebsite)) {
              _tmpPublisher_website = null;
            } else {
              _tmpPublisher_website = _cursor.getString(_cursorIndexOfPublisherWebsite);
            }
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            // Argument order must match Pack's constructor exactly. Several neighbours share a
            // type, such as downloads, id and likes, so swapping two of them would still compile
            // and silently mix the values up.
            _item = new Pack(_tmpUser,_tmpAnimated_sticker_pack,_tmpAvoid_cache,_tmpCat_id,_tmpDescription,_tmpDownloads,_tmpId,_tmpIsNew,_tmpIs_approved,_tmpIs_private,_tmpLicense_Agreement_Link,_tmpLikes,_tmpPack_identifier,_tmpPremium,_tmpPrivacy_policy,_tmpPublisher_email,_tmpPublisher_name,_tmpPublisher_website_zip,_tmpSticker_list,_tmpSticker_list_size,_tmpTag_name,_tmpTray_image_fileName,_tmpTray_image_filelink,_tmpBannner_image,_tmpFeatured_image,_tmpUpdatedAt,_tmpWatched,_tmpPack_status,_tmpPublisher_website,_tmpTags);
            _result.add(_item);
          }
          // No matching rows gives an empty list, never null.
          return _result;
        } finally {
          // The cursor is closed before the query object returns to its pool, and both happen even
          // when decoding a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Blocking read of every row in all_packs on the caller's thread, with no coroutine dispatcher
   * involved. Room's query path refuses to run on the main thread unless the database was built to
   * allow it, so callers need a background thread.
   */
  @Override
  public List<Pack> getAllStickerPacks() {
    final String _sql = "SELECT * FROM all_packs";
    // Zero argument slots, since this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room check that throws IllegalStateException when this blocking call comes from a coroutine
    // context inherited from a suspending transaction while the current thread does not hold that
    // transaction.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed here, so once started the read runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same index lookup as in searchPacks; any change to the column set has to be made
      // identically in all four read methods and in bind.
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "User");
      final int _cursorIndexOfAnimatedStickerPack = CursorUtil.getColumnIndexOrThrow(_cursor, "animated_sticker_pack");
      final int _cursorIndexOfAvoidCache = CursorUtil.getColumnIndexOrThrow(_cursor, "avoid_cache");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDownloads = CursorUtil.getColumnIndexOrThrow(_cursor, "downloads");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfIsApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "is_approved");
      final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private");
      final int _cursorIndexOfLicenseAgreementLink = CursorUtil.getColumnIndexOrThrow(_cursor, "license_Agreement_Link");
      final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
      final int _cursorIndexOfPackIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_identifier");
      final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
      final int _cursorIndexOfPrivacyPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_policy");
      final int _cursorIndexOfPublisherEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_email");
      final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_name");
      final int _cursorIndexOfPublisherWebsiteZip = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_website_zip");
      final int _cursorIndexOfStickerList = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_list");
      final int _cursorIndexOfStickerListSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_list_size");
      final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_name");
      final int _cursorIndexOfTrayImageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "tray_image_fileName");
      final int _cursorIndexOfTrayImageFilelink = CursorUtil.getColumnIndexOrThrow(_cursor, "tray_image_filelink");
      final int _cursorIndexOfBannnerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bannner_image");
      final int _cursorIndexOfFeaturedImage = CursorUtil.getColumnIndexOrThrow(_cursor, "featured_image");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
      final int _cursorIndexOfPackStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_status");
      final int _cursorIndexOfPublisherWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_website");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      // Presized to the full table's row count, since this query has no filter.
      final List<Pack> _result = new ArrayList<Pack>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty table skips the loop entirely and
      // returns an empty list.
      while (_cursor.moveToNext()) {
        final Pack _item;
        final int _tmpUser;
        _tmpUser = _cursor.getInt(_cursorIndexOfUser);
        final boolean _tmpAnimated_sticker_pack;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAnimatedStickerPack);
        _tmpAnimated_sticker_pack = _tmp != 0;
        final boolean _tmpAvoid_cache;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAvoidCache);
        _tmpAvoid_cache = _tmp_1 != 0;
        final String _tmpCat_id;
        if (_cursor.isNull(_cursorIndexOfCatId)) {
          _tmpCat_id = null;
        } else {
          _tmpCat_id = _cursor.getString(_cursorIndexOfCatId);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpDownloads;
        _tmpDownloads = _cursor.getInt(_cursorIndexOfDownloads);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpIsNew;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_2 != 0;
        final boolean _tmpIs_approved;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsApproved);
        _tmpIs_approved = _tmp_3 != 0;
        final boolean _tmpIs_private;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrivate);
        _tmpIs_private = _tmp_4 != 0;
        final String _tmpLicense_Agreement_Link;
        if (_cursor.isNull(_cursorIndexOfLicenseAgreementLink)) {
          _tmpLicense_Agreement_Link = null;
        } else {
          _tmpLicense_Agreement_Link = _cursor.getString(_cursorIndexOfLicenseAgreementLink);
        }
        final int _tmpLikes;
        _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
        final String _tmpPack_identifier;
        if (_cursor.isNull(_cursorIndexOfPackIdentifier)) {
          _tmpPack_identifier = null;
        } else {
          _tmpPack_identifier = _cursor.getString(_cursorIndexOfPackIdentifier);
        }
        final boolean _tmpPremium;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPremium);
        _tmpPremium = _tmp_5 != 0;
        final String _tmpPrivacy_policy;
        if (_cursor.isNull(_cursorIndexOfPrivacyPolicy)) {
          _tmpPrivacy_policy = null;
        } else {
          _tmpPrivacy_policy = _cursor.getString(_cursorIndexOfPrivacyPolicy);
        }
        final String _tmpPublisher_email;
        if (_cursor.isNull(_cursorIndexOfPublisherEmail)) {
          _tmpPublisher_email = null;
        } else {
          _tmpPublisher_email = _cursor.getString(_cursorIndexOfPublisherEmail);
        }
        final String _tmpPublisher_name;
        if (_cursor.isNull(_cursorIndexOfPublisherName)) {
          _tmpPublisher_name = null;
        } else {
          _tmpPublisher_name = _cursor.getString(_cursorIndexOfPublisherName);
        }
        final String _tmpPublisher_website_zip;
        if (_cursor.isNull(_cursorIndexOfPublisherWebsiteZip)) {
          _tmpPublisher_website_zip = null;
        } else {
          _tmpPublisher_website_zip = _cursor.getString(_cursorIndexOfPublisherWebsiteZip);
        }
        final List<Sticker> _tmpSticker_list;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfStickerList)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfStickerList);
        }
        // The sticker list is rebuilt by the same Converters instance that flattened it on insert,
        // so both directions of the conversion stay paired.
        _tmpSticker_list = __converters.fromString(_tmp_6);
        final int _tmpSticker_list_size;
        _tmpSticker_list_size = _cursor.getInt(_cursorIndexOfStickerListSize);
        final String _tmpTag_name;
        if (_cursor.isNull(_cursorIndexOfTagName)) {
          _tmpTag_name = null;
        } else {
          _tmpTag_name = _cursor.getString(_cursorIndexOfTagName);
        }
        final String _tmpTray_image_fileName;
        if (_cursor.isNull(_cursorIndexOfTrayImageFileName)) {
          _tmpTray_image_fileName = null;
        } else {
          _tmpTray_image_fileName = _cursor.getString(_cursorIndexOfTrayImageFileName);
        }
        final String _tmpTray_image_filelink;
        if (_cursor.isNull(_cursorIndexOfTrayImageFilelink)) {
          _tmpTray_image_filelink = null;
        } else {
          _tmpTray_image_filelink = _cursor.getString(_cursorIndexOfTrayImageFilelink);
        }
        final String _tmpBannner_image;
        if (_cursor.isNull(_cursorIndexOfBannnerImage)) {
          _tmpBannner_image = null;
        } else {
          _tmpBannner_image = _cursor.getString(_cursorIndexOfBannnerImage);
        }
        final String _tmpFeatured_image;
        if (_cursor.isNull(_cursorIndexOfFeaturedImage)) {
          _tmpFeatured_image = null;
        } else {
          _tmpFeatured_image = _cursor.getString(_cursorIndexOfFeaturedImage);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final int _tmpWatched;
        _tmpWatched = _cursor.getInt(_cursorIndexOfWatched);
        final int _tmpPack_status;
        _tmpPack_status = _cursor.getInt(_cursorIndexOfPackStatus);
        final String _tmpPublisher_website;
        if (_cursor.isNull(_cursorIndexOfPublisherWebsite)) {
          _tmpPublisher_website = null;
        } else {
          _tmpPublisher_website = _cursor.getString(_cursorIndexOfPublisherWebsite);
        }
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        // Built in the same constructor order as the other read methods; a change to Pack's
        // parameters must be reflected in all four places.
        _item = new Pack(_tmpUser,_tmpAnimated_sticker_pack,_tmpAvoid_cache,_tmpCat_id,_tmpDescription,_tmpDownloads,_tmpId,_tmpIsNew,_tmpIs_approved,_tmpIs_private,_tmpLicense_Agreement_Link,_tmpLikes,_tmpPack_identifier,_tmpPremium,_tmpPrivacy_policy,_tmpPublisher_email,_tmpPublisher_name,_tmpPublisher_website_zip,_tmpSticker_list,_tmpSticker_list_size,_tmpTag_name,_tmpTray_image_fileName,_tmpTray_image_filelink,_tmpBannner_image,_tmpFeatured_image,_tmpUpdatedAt,_tmpWatched,_tmpPack_status,_tmpPublisher_website,_tmpTags);
        _result.add(_item);
      }
      // The list is returned to the caller directly; the cursor it came from is closed before the
      // caller sees it.
      return _result;
    } finally {
      // Closing and releasing happen on this thread in finally, so an exception from
      // getColumnIndexOrThrow still frees both resources.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending read of packs whose pack_status equals statusPAck exactly; passing 1 returns only
   * rows stored with pack_status 1, and a value no row holds returns an empty list. The argument
   * is a primitive int, so there is no NULL case to handle.
   */
  @Override
  public Object selectProStickerPacks(final int statusPAck,
      Continuation<? super List<Pack>> continuation) {
    final String _sql = "SELECT * FROM all_packs WHERE pack_status = ?";
    // One argument slot, matching the single ? in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int widens to long for binding, which loses no value, and SQLite compares it against the
    // stored INTEGER column.
    _statement.bindLong(_argIndex, statusPAck);
    // Like the other suspending reads, the signal is passed to CoroutinesRoom.execute so it gets
    // cancelled along with the calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false again means no transaction around the read; the rows are read and decoded on Room's
    // query dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Pack>>() {
      @Override
      public List<Pack> call() {
        // The bound query object is captured by the Callable, so it is only used and released
        // inside this block, after the call has been scheduled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the order in which SELECT * returns columns
          // does not matter to the decoding below.
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "User");
          final int _cursorIndexOfAnimatedStickerPack = CursorUtil.getColumnIndexOrThrow(_cursor, "animated_sticker_pack");
          final int _cursorIndexOfAvoidCache = CursorUtil.getColumnIndexOrThrow(_cursor, "avoid_cache");
          final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDownloads = CursorUtil.getColumnIndexOrThrow(_cursor, "downloads");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfIsApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "is_approved");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private");
          final int _cursorIndexOfLicenseAgreementLink = CursorUtil.getColumnIndexOrThrow(_cursor, "license_Agreement_Link");
          final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
          final int _cursorIndexOfPackIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_identifier");
          final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
          final int _cursorIndexOfPrivacyPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_policy");
          final int _cursorIndexOfPublisherEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_email");
          final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_name");
          final int _cursorIndexOfPublisherWebsiteZip = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_website_zip");
          final int _cursorIndexOfStickerList = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_list");
          final int _cursorIndexOfStickerListSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_list_size");
          final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_name");
          final int _cursorIndexOfTrayImageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "tray_image_fileName");
          final int _cursorIndexOfTrayImageFilelink = CursorUtil.getColumnIndexOrThrow(_cursor, "tray_image_filelink");
          final int _cursorIndexOfBannnerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bannner_image");
          final int _cursorIndexOfFeaturedImage = CursorUtil.getColumnIndexOrThrow(_cursor, "featured_image");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
          final int _cursorIndexOfPackStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_status");
          final int _cursorIndexOfPublisherWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_website");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          // Presized to the number of rows whose pack_status matched.
          final List<Pack> _result = new ArrayList<Pack>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Pack _item;
            final int _tmpUser;
            _tmpUser = _cursor.getInt(_cursorIndexOfUser);
            final boolean _tmpAnimated_sticker_pack;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAnimatedStickerPack);
            // Boolean columns decode by the same nonzero rule as in searchPacks.
            _tmpAnimated_sticker_pack = _tmp != 0;
            final boolean _tmpAvoid_cache;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAvoidCache);
            _tmpAvoid_cache = _tmp_1 != 0;
            final String _tmpCat_id;
            if (_cursor.isNull(_cursorIndexOfCatId)) {
              _tmpCat_id = null;
            } else {
              _tmpCat_id = _cursor.getString(_cursorIndexOfCatId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpDownloads;
            _tmpDownloads = _cursor.getInt(_cursorIndexOfDownloads);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpIsNew;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_2 != 0;
            final boolean _tmpIs_approved;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsApproved);
            _tmpIs_approved = _tmp_3 != 0;
            final boolean _tmpIs_private;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIs_private = _tmp_4 != 0;
            final String _tmpLicense_Agreement_Link;
            if (_cursor.isNull(_cursorIndexOfLicenseAgreementLink)) {
              _tmpLicense_Agreement_Link = null;
            } else {
              _tmpLicense_Agreement_Link = _cursor.getString(_cursorIndexOfLicenseAgreementLink);
            }
            final int _tmpLikes;
            _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
            final String _tmpPack_identifier;
            if (_cursor.isNull(_cursorIndexOfPackIdentifier)) {
              _tmpPack_identifier = null;
            } else {
              _tmpPack_identifier = _cursor.getString(_cursorIndexOfPackIdentifier);
            }
            final boolean _tmpPremium;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPremium);
            _tmpPremium = _tmp_5 != 0;
            final String _tmpPrivacy_policy;
            if (_cursor.isNull(_cursorIndexOfPrivacyPolicy)) {
              _tmpPrivacy_policy = null;
            } else {
              _tmpPrivacy_policy = _cursor.getString(_cursorIndexOfPrivacyPolicy);
            }
            final String _tmpPublisher_email;
            if (_cursor.isNull(_cursorIndexOfPublisherEmail)) {
              _tmpPublisher_email = null;
            } else {
              _tmpPublisher_email = _cursor.getString(_cursorIndexOfPublisherEmail);
            }
            final String _tmpPublisher_name;
            if (_cursor.isNull(_cursorIndexOfPublisherName)) {
              _tmpPublisher_name = null;
            } else {
              _tmpPublisher_name = _cursor.getString(_cursorIndexOfPublisherName);
            }
            final String _tmpPublisher_website_zip;
            if (_cursor.isNull(_cursorIndexOfPublisherWebsiteZip)) {
              _tmpPublisher_website_zip = null;
            } else {
              _tmpPublisher_website_zip = _cursor.getString(_cursorIndexOfPublisherWebsiteZip);
            }
            final List<Sticker> _tmpSticker_list;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfStickerList)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfStickerList);
            }
            // Converters.fromString rebuilds the sticker list for each matching row.
            _tmpSticker_list = __converters.fromString(_tmp_6);
            final int _tmpSticker_list_size;
            _tmpSticker_list_size = _cursor.getInt(_cursorIndexOfStickerListSize);
            final String _tmpTag_name;
            if (_cursor.isNull(_cursorIndexOfTagName)) {
              _tmpTag_name = null;
            } else {
              _tmpTag_name = _cursor.getString(_cursorIndexOfTagName);
            }
            final String _tmpTray_image_fileName;
            if (_cursor.isNull(_cursorIndexOfTrayImageFileName)) {
              _tmpTray_image_fileName = null;
            } else {
              _tmpTray_image_fileName = _cursor.getString(_cursorIndexOfTrayImageFileName);
            }
            final String _tmpTray_image_filelink;
            if (_cursor.isNull(_cursorIndexOfTrayImageFilelink)) {
              _tmpTray_image_filelink = null;
            } else {
              _tmpTray_image_filelink = _cursor.getString(_cursorIndexOfTrayImageFilelink);
            }
            final String _tmpBannner_image;
            if (_cursor.isNull(_cursorIndexOfBannnerImage)) {
              _tmpBannner_image = null;
            } else {
              _tmpBannner_image = _cursor.getString(_cursorIndexOfBannnerImage);
            }
            final String _tmpFeatured_image;
            if (_cursor.isNull(_cursorIndexOfFeaturedImage)) {
              _tmpFeatured_image = null;
            } else {
              _tmpFeatured_image = _cursor.getString(_cursorIndexOfFeaturedImage);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final int _tmpWatched;
            _tmpWatched = _cursor.getInt(_cursorIndexOfWatched);
            final int _tmpPack_status;
            // pack_status is read back for every row even though the WHERE clause already fixed
            // it, so every returned Pack carries the value that was asked for.
            _tmpPack_status = _cursor.getInt(_cursorIndexOfPackStatus);
            final String _tmpPublisher_website;
            if (_cursor.isNull(_cursorIndexOfPublisherWebsite)) {
              _tmpPublisher_website = null;
            } else {
              _tmpPublisher_website = _cursor.getString(_cursorIndexOfPublisherWebsite);
            }
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            // Built in the same constructor order as in the other read methods.
            _item = new Pack(_tmpUser,_tmpAnimated_sticker_pack,_tmpAvoid_cache,_tmpCat_id,_tmpDescription,_tmpDownloads,_tmpId,_tmpIsNew,_tmpIs_approved,_tmpIs_private,_tmpLicense_Agreement_Link,_tmpLikes,_tmpPack_identifier,_tmpPremium,_tmpPrivacy_policy,_tmpPublisher_email,_tmpPublisher_name,_tmpPublisher_website_zip,_tmpSticker_list,_tmpSticker_list_size,_tmpTag_name,_tmpTray_image_fileName,_tmpTray_image_filelink,_tmpBannner_image,_tmpFeatured_image,_tmpUpdatedAt,_tmpWatched,_tmpPack_status,_tmpPublisher_website,_tmpTags);
            _result.add(_item);
          }
          // No pack with the requested status gives an empty list.
          return _result;
        } finally {
          // Same close-then-release order as the other read methods, guaranteed by finally.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Suspending read of packs whose cat_id equals catId exactly. The = comparison uses SQLite's
   * default binary collation, so unlike the LIKE in searchPacks it is case-sensitive: "Funny" does
   * not match a stored "funny".
   */
  @Override
  public Object selectStickerPacksWithId(final String catId,
      Continuation<? super List<Pack>> continuation) {
    final String _sql = "SELECT * FROM all_packs WHERE cat_id = ?";
    // One argument slot for the category id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null catId binds NULL, and cat_id = NULL is never true in SQL, so the result is empty even
    // if some packs have a NULL cat_id.
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    // Handed to CoroutinesRoom.execute, which cancels the signal if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on Room's query dispatcher without a transaction, the same as searchPacks and
    // selectProStickerPacks.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Pack>>() {
      @Override
      public List<Pack> call() {
        // Cursor comes straight from the database without copying, so it is used only inside this
        // block and closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved once per call with the same throw-on-missing-column rule as the
          // other reads.
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "User");
          final int _cursorIndexOfAnimatedStickerPack = CursorUtil.getColumnIndexOrThrow(_cursor, "animated_sticker_pack");
          final int _cursorIndexOfAvoidCache = CursorUtil.getColumnIndexOrThrow(_cursor, "avoid_cache");
          final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDownloads = CursorUtil.getColumnIndexOrThrow(_cursor, "downloads");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfIsApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "is_approved");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private");
          final int _cursorIndexOfLicenseAgreementLink = CursorUtil.getColumnIndexOrThrow(_cursor, "license_Agreement_Link");
          final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
          final int _cursorIndexOfPackIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_identifier");
          final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
          final int _cursorIndexOfPrivacyPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_policy");
          final int _cursorIndexOfPublisherEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_email");
          final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_name");
          final int _cursorIndexOfPublisherWebsiteZip = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_website_zip");
          final int _cursorIndexOfStickerList = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_list");
          final int _cursorIndexOfStickerListSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_list_size");
          final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_name");
          final int _cursorIndexOfTrayImageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "tray_image_fileName");
          final int _cursorIndexOfTrayImageFilelink = CursorUtil.getColumnIndexOrThrow(_cursor, "tray_image_filelink");
          final int _cursorIndexOfBannnerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bannner_image");
          final int _cursorIndexOfFeaturedImage = CursorUtil.getColumnIndexOrThrow(_cursor, "featured_image");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
          final int _cursorIndexOfPackStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_status");
          final int _cursorIndexOfPublisherWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_website");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          // Presized to the number of rows in the requested category.
          final List<Pack> _result = new ArrayList<Pack>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Pack _item;
            final int _tmpUser;
            _tmpUser = _cursor.getInt(_cursorIndexOfUser);
            final boolean _tmpAnimated_sticker_pack;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAnimatedStickerPack);
            _tmpAnimated_sticker_pack = _tmp != 0;
            final boolean _tmpAvoid_cache;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAvoidCache);
            _tmpAvoid_cache = _tmp_1 != 0;
            final String _tmpCat_id;
            if (_cursor.isNull(_cursorIndexOfCatId)) {
              _tmpCat_id = null;
            } else {
              // The cat_id read back equals the bound catId for every returned row, since the
              // WHERE clause required it.
              _tmpCat_id = _cursor.getString(_cursorIndexOfCatId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpDownloads;
            _tmpDownloads = _cursor.getInt(_cursorIndexOfDownloads);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpIsNew;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_2 != 0;
            final boolean _tmpIs_approved;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsApproved);
            _tmpIs_approved = _tmp_3 != 0;
            final boolean _tmpIs_private;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIs_private = _tmp_4 != 0;
            final String _tmpLicense_Agreement_Link;
            if (_cursor.isNull(_cursorIndexOfLicenseAgreementLink)) {
              _tmpLicense_Agreement_Link = null;
            } else {
              _tmpLicense_Agreement_Link = _cursor.getString(_cursorIndexOfLicenseAgreementLink);
            }
            final int _tmpLikes;
            _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
            final String _tmpPack_identifier;
            if (_cursor.isNull(_cursorIndexOfPackIdentifier)) {
              _tmpPack_identifier = null;
            } else {
              _tmpPack_identifier = _cursor.getString(_cursorIndexOfPackIdentifier);
            }
            final boolean _tmpPremium;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPremium);
            _tmpPremium = _tmp_5 != 0;
            final String _tmpPrivacy_policy;
            if (_cursor.isNull(_cursorIndexOfPrivacyPolicy)) {
              _tmpPrivacy_policy = null;
            } else {
              _tmpPrivacy_policy = _cursor.getString(_cursorIndexOfPrivacyPolicy);
            }
            final String _tmpPublisher_email;
            if (_cursor.isNull(_cursorIndexOfPublisherEmail)) {
              _tmpPublisher_email = null;
            } else {
              _tmpPublisher_email = _cursor.getString(_cursorIndexOfPublisherEmail);
            }
            final String _tmpPublisher_name;
            if (_cursor.isNull(_cursorIndexOfPublisherName)) {
              _tmpPublisher_name = null;
            } else {
              _tmpPublisher_name = _cursor.getString(_cursorIndexOfPublisherName);
            }
            final String _tmpPublisher_website_zip;
            if (_cursor.isNull(_cursorIndexOfPublisherWebsiteZip)) {
              _tmpPublisher_website_zip = null;
            } else {
              _tmpPublisher_website_zip = _cursor.getString(_cursorIndexOfPublisherWebsiteZip);
            }
            final List<Sticker> _tmpSticker_list;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfStickerList)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfStickerList);
            }
            // The sticker list is decoded through the shared Converters, exactly as in the other
            // read methods.
            _tmpSticker_list = __converters.fromString(_tmp_6);
            final int _tmpSticker_list_size;
            _tmpSticker_list_size = _cursor.getInt(_cursorIndexOfStickerListSize);
            final String _tmpTag_name;
            if (_cursor.isNull(_cursorIndexOfTagName)) {
              _tmpTag_name = null;
            } else {
              _tmpTag_name = _cursor.getString(_cursorIndexOfTagName);
            }
            final String _tmpTray_image_fileName;
            if (_cursor.isNull(_cursorIndexOfTrayImageFileName)) {
              _tmpTray_image_fileName = null;
            } else {
              _tmpTray_image_fileName = _cursor.getString(_cursorIndexOfTrayImageFileName);
            }
            final String _tmpTray_image_filelink;
            if (_cursor.isNull(_cursorIndexOfTrayImageFilelink)) {
              _tmpTray_image_filelink = null;
            } else {
              _tmpTray_image_filelink = _cursor.getString(_cursorIndexOfTrayImageFilelink);
            }
            final String _tmpBannner_image;
            if (_cursor.isNull(_cursorIndexOfBannnerImage)) {
              _tmpBannner_image = null;
            } else {
              _tmpBannner_image = _cursor.getString(_cursorIndexOfBannnerImage);
            }
            final String _tmpFeatured_image;
            if (_cursor.isNull(_cursorIndexOfFeaturedImage)) {
              _tmpFeatured_image = null;
            } else {
              _tmpFeatured_image = _cursor.getString(_cursorIndexOfFeaturedImage);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final int _tmpWatched;
            _tmpWatched = _cursor.getInt(_cursorIndexOfWatched);
            final int _tmpPack_status;
            _tmpPack_status = _cursor.getInt(_cursorIndexOfPackStatus);
            final String _tmpPublisher_website;
            if (_cursor.isNull(_cursorIndexOfPublisherWebsite)) {
              _tmpPublisher_website = null;
            } else {
              _tmpPublisher_website = _cursor.getString(_cursorIndexOfPublisherWebsite);
            }
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            // Constructor order must stay in step with Pack and with the other three read methods.
            _item = new Pack(_tmpUser,_tmpAnimated_sticker_pack,_tmpAvoid_cache,_tmpCat_id,_tmpDescription,_tmpDownloads,_tmpId,_tmpIsNew,_tmpIs_approved,_tmpIs_private,_tmpLicense_Agreement_Link,_tmpLikes,_tmpPack_identifier,_tmpPremium,_tmpPrivacy_policy,_tmpPublisher_email,_tmpPublisher_name,_tmpPublisher_website_zip,_tmpSticker_list,_tmpSticker_list_size,_tmpTag_name,_tmpTray_image_fileName,_tmpTray_image_filelink,_tmpBannner_image,_tmpFeatured_image,_tmpUpdatedAt,_tmpWatched,_tmpPack_status,_tmpPublisher_website,_tmpTags);
            _result.add(_item);
          }
          // An unknown category gives an empty list, never null.
          return _result;
        } finally {
          // The cursor closes before the query object returns to its pool, even when decoding
          // fails partway through.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}

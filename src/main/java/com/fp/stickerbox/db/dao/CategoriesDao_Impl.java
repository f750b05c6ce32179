/*
 * Implements CategoriesDao over a RoomDatabase. Writes go through a prebuilt INSERT OR REPLACE
 * adapter or a shared DELETE statement; each is wrapped in a transaction and handed to
 * CoroutinesRoom.execute, so the suspending caller resumes with Unit. Reads build a query, map
 * each cursor row to a CategoriesResponseItem by column name, and release the cursor and statement
 * in finally blocks. getAllCategories runs on the caller's thread, while getCategoryId runs
 * through CoroutinesRoom with a cancellation signal.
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

import com.fp.stickerbox.data_class.new_design.categories.CategoriesResponseItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CategoriesDao_Impl implements CategoriesDao {
  private final RoomDatabase __db;

  /**
   * Binds one entity per execution and is reused for every element of a bulk insert.
   */
  private final EntityInsertionAdapter<CategoriesResponseItem> __insertionAdapterOfCategoriesResponseItem;

  /**
   * Holds one compiled DELETE statement, which is acquired and released around each use so it can
   * be shared.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;

  public CategoriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoriesResponseItem = new EntityInsertionAdapter<CategoriesResponseItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `all_categories` (`catname`,`id`,`titleImage`,`isSelected`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoriesResponseItem value) {
        // Bind indexes are 1-based and follow the column order in the INSERT text; null strings
        // need bindNull.
        if (value.getCatname() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCatname());
        }
        stmt.bindLong(2, value.getId());
        if (value.getTitleImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitleImage());
        }
        final int _tmp;
        // SQLite has no boolean type, so isSelected is stored as 1 or 0 and read back with nonzero
        // meaning true.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM all_categories";
        return _query;
      }
    };
  }

  @Override
  public Object insertAllCategories(final List<CategoriesResponseItem> allCategories,
      Continuation<? super Unit> $completion) {
    // The true flag marks this as a transactional call, which Room runs on its transaction
    // executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction around the whole list means either every row is written or, if an insert
        // throws, none are, because endTransaction without setTransactionSuccessful rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCategoriesResponseItem.insert(allCategories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllCategories(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategories.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllCategories.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public List<CategoriesResponseItem> getAllCategories() {
    final String _sql = "SELECT * FROM all_categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guards against a blocking read from a thread running inside a suspending transaction's
    // context.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so the mapping survives reordered columns; a
      // missing column throws.
      final int _cursorIndexOfCatname = CursorUtil.getColumnIndexOrThrow(_cursor, "catname");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitleImage = CursorUtil.getColumnIndexOrThrow(_cursor, "titleImage");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      // An empty table gives an empty list, never null.
      final List<CategoriesResponseItem> _result = new ArrayList<CategoriesResponseItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoriesResponseItem _item;
        final String _tmpCatname;
        if (_cursor.isNull(_cursorIndexOfCatname)) {
          _tmpCatname = null;
        } else {
          _tmpCatname = _cursor.getString(_cursorIndexOfCatname);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitleImage;
        if (_cursor.isNull(_cursorIndexOfTitleImage)) {
          _tmpTitleImage = null;
        } else {
          _tmpTitleImage = _cursor.getString(_cursorIndexOfTitleImage);
        }
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _item = new CategoriesResponseItem(_tmpCatname,_tmpId,_tmpTitleImage,_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getCategoryId(final String catName,
      Continuation<? super CategoriesResponseItem> $completion) {
    final String _sql = "SELECT * FROM all_categories WHERE catname = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, and catname = NULL is never true, so the result is null.
    if (catName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catName);
    }
    // Lets cancelling the coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CategoriesResponseItem>() {
      @Override
      public CategoriesResponseItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCatname = CursorUtil.getColumnIndexOrThrow(_cursor, "catname");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitleImage = CursorUtil.getColumnIndexOrThrow(_cursor, "titleImage");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final CategoriesResponseItem _result;
          // Only the first matching row is mapped; with no match the method resumes with null.
          if(_cursor.moveToFirst()) {
            final String _tmpCatname;
            if (_cursor.isNull(_cursorIndexOfCatname)) {
              _tmpCatname = null;
            } else {
              _tmpCatname = _cursor.getString(_cursorIndexOfCatname);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitleImage;
            if (_cursor.isNull(_cursorIndexOfTitleImage)) {
              _tmpTitleImage = null;
            } else {
              _tmpTitleImage = _cursor.getString(_cursorIndexOfTitleImage);
            }
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            _result = new CategoriesResponseItem(_tmpCatname,_tmpId,_tmpTitleImage,_tmpIsSelected);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released inside the callable, once its query has finished with the bound statement.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Empty because the all_categories columns are plain strings, ints and booleans, which need no
   * type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Implements the category DAO against the all_categories table. The constructor builds three
 * reusable statement helpers bound to the same database: an insert-or-replace adapter, an
 * update-by-id adapter and a shared delete statement. Write methods run through
 * CoroutinesRoom.execute inside a transaction, so they either commit fully or roll back. Reads
 * bind parameters, walk a Cursor and rebuild CategoriesResponseItem objects column by column.
 * Booleans are stored as 0 or 1 integers, nullable ones as NULL when unset, and null strings and
 * ids as NULL.
 */
package com.fp.stickerbox.prank.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.fp.stickerbox.prank.api.response.CategoriesResponseItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoriesDao_Impl implements CategoriesDao {
    // Database shared by the adapters, statements and queries below; all transactions begin and
    // end on it.
    private final RoomDatabase __db;

    // Built once and reused by insertAllCategories for every list it writes.
    private final EntityInsertionAdapter<CategoriesResponseItem> __insertionAdapterOfCategoriesResponseItem;

    // Used by updateCategoryLockStatus; it writes all eight columns, not just the lock flag.
    private final EntityDeletionOrUpdateAdapter<CategoriesResponseItem> __updateAdapterOfCategoriesResponseItem;

    // Pooled DELETE statement: every acquire must be matched by a release so the statement can be
    // reused.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;

    public CategoriesDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCategoriesResponseItem = new EntityInsertionAdapter<CategoriesResponseItem>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Column order here fixes the bind indexes 1 to 8 used in bind(). Adding or
                // reordering a column means changing this, the update adapter and both cursor
                // readers together.
                return "INSERT OR REPLACE INTO `all_categories` (`bgColor`,`categoryName`,`isNew`,`isPremium`,`icon`,`id`,`isUnlocked`,`isSelected`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                                final CategoriesResponseItem entity) {
                // A null string is bound as SQL NULL instead of being passed to bindString.
                if (entity.getBgColor() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getBgColor());
                }
                if (entity.getCategoryName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCategoryName());
                }
                final Integer _tmp;
                // A nullable Boolean has three states: null binds NULL, true binds 1 and false
                // binds 0. For example, isNew() returning false stores 0.
                _tmp = entity.isNew() == null ? null : (entity.isNew() ? 1 : 0);
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp);
                }
                final Integer _tmp_1;
                _tmp_1 = entity.isPremium() == null ? null : (entity.isPremium() ? 1 : 0);
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_1);
                }
                if (entity.getIcon() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getIcon());
                }
                // id is a nullable Integer; null binds NULL, and any other value is widened to
                // long.
                if (entity.getId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getId());
                }
                // isUnlocked and isSelected are primitive booleans, so they always bind 1 or 0,
                // never NULL.
                final int _tmp_2;
                _tmp_2 = entity.isUnlocked() ? 1 : 0;
                statement.bindLong(7, _tmp_2);
                final int _tmp_3;
                _tmp_3 = entity.isSelected() ? 1 : 0;
                statement.bindLong(8, _tmp_3);
            }
        };
        // Binds the same eight columns as the insert adapter, plus the id for the WHERE clause.
        this.__updateAdapterOfCategoriesResponseItem = new EntityDeletionOrUpdateAdapter<CategoriesResponseItem>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail this statement, and the exception
                // reaches the caller. The ninth placeholder is the id in the WHERE clause.
                return "UPDATE OR ABORT `all_categories` SET `bgColor` = ?,`categoryName` = ?,`isNew` = ?,`isPremium` = ?,`icon` = ?,`id` = ?,`isUnlocked` = ?,`isSelected` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                                final CategoriesResponseItem entity) {
                if (entity.getBgColor() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getBgColor());
                }
                if (entity.getCategoryName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCategoryName());
                }
                final Integer _tmp;
                _tmp = entity.isNew() == null ? null : (entity.isNew() ? 1 : 0);
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp);
                }
                final Integer _tmp_1;
                _tmp_1 = entity.isPremium() == null ? null : (entity.isPremium() ? 1 : 0);
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_1);
                }
                if (entity.getIcon() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getIcon());
                }
                if (entity.getId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getId());
                }
                final int _tmp_2;
                _tmp_2 = entity.isUnlocked() ? 1 : 0;
                statement.bindLong(7, _tmp_2);
                final int _tmp_3;
                _tmp_3 = entity.isSelected() ? 1 : 0;
                statement.bindLong(8, _tmp_3);
                // The ninth parameter repeats the id for WHERE. A null id binds NULL, and id =
                // NULL matches no row, so such an update changes nothing and raises no error.
                if (entity.getId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Fixed statement with no parameters; it empties the table.
                final String _query = "DELETE FROM all_categories";
                return _query;
            }
        };
    }

    @Override
    public Object insertAllCategories(final List<CategoriesResponseItem> categories,
                                      final Continuation<? super Unit> continuation) {
        // true asks for a transaction, so Room runs the callable on its database dispatcher rather
        // than the caller's thread. The returned Object follows the Kotlin suspend-function
        // convention.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls back, so a list is stored entirely or not at all.
                __db.beginTransaction();
                try {
                    // Writes each list element in list order with the insert-or-replace statement.
                    // An empty list writes nothing but still commits, and two elements with the
                    // same id leave the later one.
                    __insertionAdapterOfCategoriesResponseItem.insert(categories);
                    __db.setTransactionSuccessful();
                    // Unit.INSTANCE is the value handed back to the suspended caller.
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateCategoryLockStatus(final CategoriesResponseItem category,
                                            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Updates the single row whose id equals the category's id, overwriting every
                    // column with the item's current values.
                    __updateAdapterOfCategoriesResponseItem.handle(category);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllCategories(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction and released after endTransaction in finally, so
                // the shared statement is returned even when the delete fails.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategories.acquire();
                __db.beginTransaction();
                try {
                    // The count of deleted rows is discarded; an empty table is not an error.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAllCategories.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public List<CategoriesResponseItem> getAllCategories() {
        // Runs synchronously on the calling thread, with no coroutine or cancellation support.
        final String _sql = "SELECT * FROM all_categories";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Throws if a suspending transaction is active on this database.
        __db.assertNotSuspendingTransaction();
        // false: the cursor is used as returned, not copied; with no cancellation signal the query
        // runs to completion.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws IllegalArgumentException instead of reading the wrong field.
            final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlocked");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            // Pre-sized to the row count; an empty table returns an empty list, not null.
            final List<CategoriesResponseItem> _result = new ArrayList<CategoriesResponseItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CategoriesResponseItem _item;
                final String _tmpBgColor;
                // Each nullable column is tested with isNull first, so SQL NULL maps back to Java
                // null rather than to an empty or zero value.
                if (_cursor.isNull(_cursorIndexOfBgColor)) {
                    _tmpBgColor = null;
                } else {
                    _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
                }
                final String _tmpCategoryName;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategoryName = null;
                } else {
                    _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                }
                final Boolean _tmpIsNew;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsNew)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsNew);
                }
                // Decodes the stored integer: NULL gives null, 0 gives false and any other value
                // gives true, so a stored 2 reads as true.
                _tmpIsNew = _tmp == null ? null : _tmp != 0;
                final Boolean _tmpIsPremium;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsPremium)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsPremium);
                }
                _tmpIsPremium = _tmp_1 == null ? null : _tmp_1 != 0;
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                }
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final boolean _tmpIsUnlocked;
                final int _tmp_2;
                // There is no isNull check because the field is a primitive boolean; only 0 reads
                // as false.
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsUnlocked);
                _tmpIsUnlocked = _tmp_2 != 0;
                final boolean _tmpIsSelected;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIsSelected = _tmp_3 != 0;
                // Argument order must match the CategoriesResponseItem constructor: bgColor,
                // categoryName, isNew, isPremium, icon, id, isUnlocked, isSelected.
                _item = new CategoriesResponseItem(_tmpBgColor,_tmpCategoryName,_tmpIsNew,_tmpIsPremium,_tmpIcon,_tmpId,_tmpIsUnlocked,_tmpIsSelected);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query object released in finally, so both happen even
            // when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Object getCategoryId(final String categoryName,
                                final Continuation<? super CategoriesResponseItem> continuation) {
        final String _sql = "SELECT * FROM all_categories WHERE categoryName = ?";
        // Query object with one placeholder, filled by categoryName below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name binds NULL, and categoryName = NULL is never true in SQL. The call then
        // returns null rather than rows with a null name.
        if (categoryName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryName);
        }
        // Lets cancelling the calling coroutine interrupt the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false: a single read needs no transaction, unlike the write methods.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CategoriesResponseItem>() {
            @Override
            public CategoriesResponseItem call() throws Exception {
                // Same column mapping as getAllCategories; keep both readers in step when the
                // table changes.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                    final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
                    final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
                    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlocked");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    final CategoriesResponseItem _result;
                    // Only the first row is mapped. When several rows share the name the rest are
                    // ignored, and with none the result is null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpBgColor;
                        if (_cursor.isNull(_cursorIndexOfBgColor)) {
                            _tmpBgColor = null;
                        } else {
                            _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
                        }
                        final String _tmpCategoryName;
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        }
                        final Boolean _tmpIsNew;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsNew)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
                        }
                        _tmpIsNew = _tmp == null ? null : _tmp != 0;
                        final Boolean _tmpIsPremium;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfIsPremium)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPremium);
                        }
                        _tmpIsPremium = _tmp_1 == null ? null : _tmp_1 != 0;
                        final String _tmpIcon;
                        if (_cursor.isNull(_cursorIndexOfIcon)) {
                            _tmpIcon = null;
                        } else {
                            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                        }
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final boolean _tmpIsUnlocked;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUnlocked);
                        _tmpIsUnlocked = _tmp_2 != 0;
                        final boolean _tmpIsSelected;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
                        _tmpIsSelected = _tmp_3 != 0;
                        _result = new CategoriesResponseItem(_tmpBgColor,_tmpCategoryName,_tmpIsNew,_tmpIsPremium,_tmpIcon,_tmpId,_tmpIsUnlocked,_tmpIsSelected);
                    } else {
                        // No matching row: null is returned to the caller rather than an
                        // exception.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The query object is released once the callable finishes, so each call binds
                    // a freshly acquired one.
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Empty list: every column maps to a String, Integer or Boolean that the code reads directly,
    // so no type converter class is needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

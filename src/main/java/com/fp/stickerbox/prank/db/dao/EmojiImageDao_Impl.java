/*
 * Reads and writes two Room tables, categories and emojis, for suspend DAO calls. Each insert
 * method hands its list to an insertion adapter through __write, which runs it on Room's write
 * path. Each read acquires a pooled RoomSQLiteQuery, binds any argument, and passes it to a
 * Callable that walks the cursor into entity objects. The emoji reads share __queryEmojis, so
 * getAllEmojis and getEmojisByCategoryId differ only in their SQL and the bound id.
 */
package com.fp.stickerbox.prank.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fp.stickerbox.prank.api.response.Category;
import com.fp.stickerbox.prank.api.response.EmojisItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each insert runs in its own transaction, so a failure leaves the table as it was before the call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmojiImageDao_Impl implements EmojiImageDao {
    private final RoomDatabase __db;

    // Holds one compiled INSERT OR REPLACE for categories, reused for each entity in a list.
    private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

    private final EntityInsertionAdapter<EmojisItem> __insertionAdapterOfEmojisItem;

    public EmojiImageDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // Binds id, name and character to placeholders 1 to 3 in the order the INSERT lists them;
        // no field here has a NULL branch.
        this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE deletes a row that clashes on a unique key and inserts the new row,
                // so a re-fetched category overwrites the stored one.
                return "INSERT OR REPLACE INTO `categories` (`id`,`name`,`character`) VALUES (?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                                final Category entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getName());
                statement.bindString(3, entity.getCharacter());
            }
        };
        this.__insertionAdapterOfEmojisItem = new EntityInsertionAdapter<EmojisItem>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `emojis` (`character`,`id`,`categoryId`) VALUES (?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                                final EmojisItem entity) {
                // Each nullable field binds SQL NULL when absent; for example, an emoji with no
                // categoryId stores NULL in column 3.
                if (entity.getCharacter() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getCharacter());
                }
                if (entity.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getId());
                }
                if (entity.getCategoryId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getCategoryId());
                }
            }
        };
    }

    @Override
    public Object insertAllCategories(final List<Category> categories,
                                      final Continuation<? super Unit> continuation) {
        // The adapter binds and executes its statement once per list element. An empty list runs
        // no insert, and the transaction commits nothing.
        return __write(() -> __insertionAdapterOfCategory.insert(categories), continuation);
    }

    @Override
    public Object insertAllEmojis(final List<EmojisItem> emojis,
                                  final Continuation<? super Unit> continuation) {
        return __write(() -> __insertionAdapterOfEmojisItem.insert(emojis), continuation);
    }

    @Override
    public Object getAllCategories(final Continuation<? super List<Category>> continuation) {
        // Zero arguments: the statement is taken from Room's pool with no bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM categories", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Category>>() {
            @Override
            public List<Category> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up once, before the loop. A missing column throws
                    // IllegalArgumentException before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCharacter = CursorUtil.getColumnIndexOrThrow(_cursor, "character");
                    // Sized from the row count, so the list does not grow while rows are added. An
                    // empty table gives an empty list, not null.
                    final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new Category(_cursor.getInt(_cursorIndexOfId),
                                _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfCharacter)));
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the statement returned to the pool even when
                    // reading throws. The statement must not be used after release.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllEmojis(final Continuation<? super List<EmojisItem>> continuation) {
        // Shares the row mapping of __queryEmojis with getEmojisByCategoryId, passing a statement
        // with nothing bound.
        return __queryEmojis(RoomSQLiteQuery.acquire("SELECT * FROM emojis", 0), continuation);
    }

    @Override
    public Object getEmojisByCategoryId(final int categoryId,
                                        final Continuation<? super List<EmojisItem>> continuation) {
        // One bind slot for the category id. Rows whose categoryId is NULL never match, because
        // NULL = ? is not true in SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM emojis WHERE categoryId = ?", 1);
        _statement.bindLong(1, categoryId);
        return __queryEmojis(_statement, continuation);
    }

    /**
     * Runs a write in a transaction, committed only if the write returns.
     */
    private Object __write(final Runnable write, final Continuation<? super Unit> continuation) {
        // Passing true runs the Callable on Room's transaction executor, which takes one task at a
        // time.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    write.run();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction sits in finally, so the transaction is closed even when the
                    // write throws; an open transaction would keep holding the database's write
                    // lock.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    private Object __queryEmojis(final RoomSQLiteQuery _statement,
                                 final Continuation<? super List<EmojisItem>> continuation) {
        // Created per call, so each query has its own signal to cancel.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EmojisItem>>() {
            @Override
            public List<EmojisItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfCharacter = CursorUtil.getColumnIndexOrThrow(_cursor, "character");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final List<EmojisItem> _result = new ArrayList<EmojisItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Every column is checked for NULL before it is read, so a missing id or
                        // categoryId comes back as null rather than 0.
                        final String _tmpCharacter = _cursor.isNull(_cursorIndexOfCharacter) ? null : _cursor.getString(_cursorIndexOfCharacter);
                        final Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId);
                        final Integer _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getInt(_cursorIndexOfCategoryId);
                        _result.add(new EmojisItem(_tmpCharacter, _tmpId, _tmpCategoryId));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // No type converters are needed, because every field maps to a native SQLite type.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

/*
 * Backs SoundsDao with Room. Three statement adapters share __bind to put the eleven all_sounds
 * columns in table order, and the read methods share __query to turn each cursor row back into a
 * SoundsResponseItem. insertAllSounds uses the IGNORE insert, insertASound the REPLACE insert and
 * updateSoundFavoriteStatus the UPDATE keyed on id, and each goes through __write. The read
 * methods differ only in their SQL and, for selectSoundsWithId, one bound argument.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fp.stickerbox.prank.api.response.SoundsResponseItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each write runs in its own transaction, so a failure leaves the table as it was before the call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SoundsDao_Impl implements SoundsDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<SoundsResponseItem> __insertionAdapterOfSoundsResponseItem;

    // Same columns as the adapter above but with REPLACE on conflict; used only by insertASound.
    private final EntityInsertionAdapter<SoundsResponseItem> __insertionAdapterOfSoundsResponseItem_1;

    // Compiled UPDATE keyed on id, used only by updateSoundFavoriteStatus.
    private final EntityDeletionOrUpdateAdapter<SoundsResponseItem> __updateAdapterOfSoundsResponseItem;

    public SoundsDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSoundsResponseItem = new EntityInsertionAdapter<SoundsResponseItem>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR IGNORE skips just the row that clashes on a unique key and goes on with the
                // rest of the list. Inserting [a, b] when a is already stored adds only b and
                // leaves a's row untouched.
                return "INSERT OR IGNORE INTO `all_sounds` (`bgColor`,`categoryName`,`soundUrl`,`isNew`,`icon`,`id`,`status`,`rank`,`soundName`,`isFavorite`,`isCreated`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                                final SoundsResponseItem entity) {
                __bind(statement, entity);
            }
        };
        this.__insertionAdapterOfSoundsResponseItem_1 = new EntityInsertionAdapter<SoundsResponseItem>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE deletes a clashing row and inserts the new one, so every column,
                // isFavorite and isCreated included, takes its value from the given entity.
                return "INSERT OR REPLACE INTO `all_sounds` (`bgColor`,`categoryName`,`soundUrl`,`isNew`,`icon`,`id`,`status`,`rank`,`soundName`,`isFavorite`,`isCreated`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                                final SoundsResponseItem entity) {
                __bind(statement, entity);
            }
        };
        this.__updateAdapterOfSoundsResponseItem = new EntityDeletionOrUpdateAdapter<SoundsResponseItem>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR ABORT stops the statement on a constraint clash and undoes its change. The
                // SET list rewrites all eleven columns, not just isFavorite, from the entity
                // passed in.
                return "UPDATE OR ABORT `all_sounds` SET `bgColor` = ?,`categoryName` = ?,`soundUrl` = ?,`isNew` = ?,`icon` = ?,`id` = ?,`status` = ?,`rank` = ?,`soundName` = ?,`isFavorite` = ?,`isCreated` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                                final SoundsResponseItem entity) {
                __bind(statement, entity);
                // Parameter 12 repeats id for the WHERE clause.
                if (entity.getId() == null) {
                    // With a null id the WHERE becomes id = NULL, which matches no row, so the
                    // update changes nothing.
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getId());
                }
            }
        };
    }

    /**
     * Binds the eleven columns in table order; nullable Booleans keep NULL, the others 0 or 1.
     */
    private static void __bind(final SupportSQLiteStatement statement, final SoundsResponseItem entity) {
        if (entity.getBgColor() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getBgColor());
        }
        if (entity.getCategoryName() == null) {
            statement.bindNull(2);
        } else {
            // categoryName is an Integer, so it is bound as a long.
            statement.bindLong(2, entity.getCategoryName());
        }
        if (entity.getSoundUrl() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getSoundUrl());
        }
        if (entity.isNew() == null) {
            statement.bindNull(4);
        } else {
            // A nullable Boolean binds true as 1, false as 0 and null as NULL, so all three states
            // survive a round trip through __query.
            statement.bindLong(4, entity.isNew() ? 1 : 0);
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
        if (entity.getStatus() == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, entity.getStatus());
        }
        if (entity.getRank() == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, entity.getRank());
        }
        // soundName, isFavorite and isCreated are non-null, so they are bound without a NULL
        // branch. A sound with isFavorite = true and isCreated = false binds 1 and 0 in slots 10
        // and 11.
        statement.bindString(9, entity.getSoundName());
        statement.bindLong(10, entity.isFavorite() ? 1 : 0);
        statement.bindLong(11, entity.isCreated() ? 1 : 0);
    }

    @Override
    public Object insertAllSounds(final List<SoundsResponseItem> sounds,
                                  final Continuation<? super Unit> continuation) {
        // Each element is bound with __bind and executed in turn inside one transaction; an empty
        // list inserts nothing.
        return __write(() -> __insertionAdapterOfSoundsResponseItem.insert(sounds), continuation);
    }

    @Override
    public Object insertASound(final SoundsResponseItem sound,
                               final Continuation<? super Unit> continuation) {
        // A single entity goes through the REPLACE adapter, so unlike insertAllSounds it
        // overwrites a stored sound with the same key.
        return __write(() -> __insertionAdapterOfSoundsResponseItem_1.insert(sound), continuation);
    }

    @Override
    public Object updateSoundFavoriteStatus(final SoundsResponseItem sound,
                                            final Continuation<? super Unit> continuation) {
        // handle binds the entity and runs the UPDATE. A sound whose id is not in the table
        // changes no row and raises no error.
        return __write(() -> __updateAdapterOfSoundsResponseItem.handle(sound), continuation);
    }

    @Override
    public Object selectSoundsWithId(final int categoryId,
                                     final Continuation<? super List<SoundsResponseItem>> continuation) {
        // Rows whose categoryName is NULL never match, since NULL = ? is not true.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM all_sounds WHERE categoryName = ?", 1);
        _statement.bindLong(1, categoryId);
        return __query(_statement, continuation);
    }

    @Override
    public Object getCreatedSounds(final Continuation<? super List<SoundsResponseItem>> continuation) {
        // SQLite treats a nonzero integer as true in WHERE, so WHERE isCreated keeps rows stored
        // as 1 and drops 0 and NULL.
        return __query(RoomSQLiteQuery.acquire("SELECT * FROM all_sounds WHERE isCreated", 0), continuation);
    }

    @Override
    public Object getFavoriteSounds(final Continuation<? super List<SoundsResponseItem>> continuation) {
        return __query(RoomSQLiteQuery.acquire("SELECT * FROM all_sounds WHERE isFavorite", 0), continuation);
    }

    @Override
    public Object getRankedSounds(final Continuation<? super List<SoundsResponseItem>> continuation) {
        // Sorts by ascending rank. SQLite puts NULL before any number in ascending order, so rows
        // with no rank come ahead of rank 1.
        return __query(RoomSQLiteQuery.acquire("SELECT * FROM all_sounds WHERE NOT isCreated ORDER BY rank", 0), continuation);
    }

    /**
     * Runs a write in a transaction, committed only if the write returns.
     */
    private Object __write(final Runnable write, final Continuation<? super Unit> continuation) {
        // Passing true runs the write on Room's transaction executor, which takes one task at a
        // time.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // An exception from the adapter passes through finally and resumes the
                    // caller's coroutine with that exception.
                    write.run();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction in finally closes the transaction on both paths; without it
                    // the write lock would stay held.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs a bound read outside a transaction; cancelling the coroutine cancels the query.
     */
    private Object __query(final RoomSQLiteQuery _statement,
                           final Continuation<? super List<SoundsResponseItem>> continuation) {
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SoundsResponseItem>>() {
            @Override
            public List<SoundsResponseItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are found by name once, before the loop, so the row loop reads by
                    // position. A renamed column throws here before any row is read.
                    final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                    final int _cursorIndexOfSoundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "soundUrl");
                    final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
                    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
                    final int _cursorIndexOfSoundName = CursorUtil.getColumnIndexOrThrow(_cursor, "soundName");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
                    final int _cursorIndexOfIsCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreated");
                    // Pre-sized to the row count; a query with no match returns an empty list,
                    // never null.
                    final List<SoundsResponseItem> _result = new ArrayList<SoundsResponseItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpBgColor = _cursor.isNull(_cursorIndexOfBgColor) ? null : _cursor.getString(_cursorIndexOfBgColor);
                        final Integer _tmpCategoryName = _cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getInt(_cursorIndexOfCategoryName);
                        final String _tmpSoundUrl = _cursor.isNull(_cursorIndexOfSoundUrl) ? null : _cursor.getString(_cursorIndexOfSoundUrl);
                        // A stored 1, or any other nonzero value, reads back as true; 0 reads as
                        // false and NULL as null.
                        final Boolean _tmpIsNew = _cursor.isNull(_cursorIndexOfIsNew) ? null : _cursor.getInt(_cursorIndexOfIsNew) != 0;
                        final String _tmpIcon = _cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon);
                        final Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId);
                        final Integer _tmpStatus = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getInt(_cursorIndexOfStatus);
                        final Integer _tmpRank = _cursor.isNull(_cursorIndexOfRank) ? null : _cursor.getInt(_cursorIndexOfRank);
                        // soundName and the two flags below are read without a NULL check. For the
                        // flags, a NULL column reads as 0 and so as false.
                        final String _tmpSoundName = _cursor.getString(_cursorIndexOfSoundName);
                        final boolean _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
                        final boolean _tmpIsCreated = _cursor.getInt(_cursorIndexOfIsCreated) != 0;
                        // Constructor arguments follow the table's column order, the same order
                        // __bind writes them in.
                        _result.add(new SoundsResponseItem(_tmpBgColor, _tmpCategoryName, _tmpSoundUrl, _tmpIsNew, _tmpIcon, _tmpId, _tmpStatus, _tmpRank, _tmpSoundName, _tmpIsFavorite, _tmpIsCreated));
                    }
                    return _result;
                } finally {
                    // Closed and released in finally even when mapping throws. After release the
                    // pooled statement may be handed to another query, so it must not be touched
                    // again.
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

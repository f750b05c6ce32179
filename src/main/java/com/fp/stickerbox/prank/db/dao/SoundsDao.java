package com.fp.stickerbox.prank.db.dao;

import androidx.annotation.Keep;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fp.stickerbox.prank.api.response.SoundsResponseItem;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Sounds of all_sounds: the server's sounds of each category (categoryName holds the category id)
 * and the sounds the user made (isCreated). Every method suspends and runs off the calling thread.
 */
@Keep
@Dao
public interface SoundsDao {
    @Query("SELECT * FROM all_sounds WHERE categoryName = :categoryId")
    Object selectSoundsWithId(int categoryId, Continuation<? super List<SoundsResponseItem>> continuation);

    /**
     * A sound already stored keeps its row, so a re-fetch does not clear its isFavorite.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Object insertAllSounds(List<SoundsResponseItem> sounds, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM all_sounds WHERE isCreated")
    Object getCreatedSounds(Continuation<? super List<SoundsResponseItem>> continuation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertASound(SoundsResponseItem sound, Continuation<? super Unit> continuation);

    @Update
    Object updateSoundFavoriteStatus(SoundsResponseItem sound, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM all_sounds WHERE isFavorite")
    Object getFavoriteSounds(Continuation<? super List<SoundsResponseItem>> continuation);

    /**
     * The server's sounds, rank 1 first.
     */
    @Query("SELECT * FROM all_sounds WHERE NOT isCreated ORDER BY rank")
    Object getRankedSounds(Continuation<? super List<SoundsResponseItem>> continuation);
}

/*
 * Room access to the all_packs table: single and bulk replace-on-conflict inserts, a blocking full
 * read, suspending filters by category id, pack status or tag text, and a full delete.
 */
package com.fp.stickerbox.db.dao;

import androidx.annotation.Keep;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Keep
@Dao
public interface StickerPacksDao {
    @Insert(onConflict = 1)
    Object insertAStickerPack(Pack pack, Continuation<? super Unit> continuation);

    @Insert(onConflict = 1)
    Object insertAllStickerPacks(List<Pack> list, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM all_packs")
    List<Pack> getAllStickerPacks();

    @Query("SELECT * FROM all_packs WHERE cat_id = :catId")
    Object selectStickerPacksWithId(String catId, Continuation<? super List<Pack>> continuation);

    @Query("SELECT * FROM all_packs WHERE pack_status = :pack_status")
    Object selectProStickerPacks(int pack_status, Continuation<? super List<Pack>> continuation);

    /**
     * Substring match on tags: text "cat" matches a tags value of "funny,cats". A null text makes
     * the pattern NULL and matches nothing, and % or _ inside text act as wildcards.
     */
    @Query("SELECT * FROM all_packs WHERE tags LIKE '%' || :text || '%'")
    Object searchPacks(String text, Continuation<? super List<Pack>> continuation);

    @Query("DELETE FROM all_packs")
    Object deleteAllStickerPacks(Continuation<? super Unit> continuation);
}

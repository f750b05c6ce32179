/*
 * Room type converters that store a list of Sticker objects as one JSON text column via Gson, and
 * rebuild the list on read.
 */
package com.fp.stickerbox.data_class.type_converter;

import androidx.annotation.Keep;
import androidx.room.TypeConverter;

import com.fp.stickerbox.data_class.new_design.sticker_packs.Sticker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

@Keep
public final class Converters {

    @TypeConverter
    public List<Sticker> fromString(String str) {
        // The TypeToken carries the element type past erasure, so Gson builds Sticker objects
        // rather than generic maps.
        Type type = new TypeToken<List<? extends Sticker>>() {
        }.getType();
        return (List) new Gson().fromJson(str, type);
    }

    @TypeConverter
    public final String listToString(List<Sticker> list) {
        return new Gson().toJson(list);
    }
}

/*
 * Keeps sound response items in an ArrayList subclass with typed overloads. The Object-typed
 * contains, indexOf, lastIndexOf and remove first test for SoundsResponseItem and forward only a
 * match to the typed version. size() reaches the inherited count through getSize().
 */
package com.fp.stickerbox.prank.api.response;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class SoundsResponse extends ArrayList<SoundsResponseItem> {
    public boolean contains(SoundsResponseItem soundsResponseItem) {
        return super.contains(soundsResponseItem);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(SoundsResponseItem soundsResponseItem) {
        return super.indexOf(soundsResponseItem);
    }

    public int lastIndexOf(SoundsResponseItem soundsResponseItem) {
        return super.lastIndexOf(soundsResponseItem);
    }

    public final SoundsResponseItem removeAtPosition(int i) {
        return removeAt(i);
    }

    public boolean remove(SoundsResponseItem soundsResponseItem) {
        return super.remove(soundsResponseItem);
    }

    /**
     * Calls ArrayList's remove(int), not remove(Object): for example, removeAt(0) on [a, b]
     * returns a and leaves [b].
     */
    public SoundsResponseItem removeAt(int i) {
        return remove(i);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof SoundsResponseItem) {
            return contains((SoundsResponseItem) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof SoundsResponseItem) {
            return indexOf((SoundsResponseItem) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof SoundsResponseItem) {
            return lastIndexOf((SoundsResponseItem) obj);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object obj) {
        // A non-item argument returns false and leaves the list unchanged; null counts as a
        // non-item here.
        if (obj instanceof SoundsResponseItem) {
            return remove((SoundsResponseItem) obj);
        }
        return false;
    }

    @Override
    public final int size() {
        // getSize() calls super.size(), so this delegation does not loop back into this override.
        return getSize();
    }
}

/*
 * Stores emoji response items in an ArrayList subclass. Overrides taking Object accept only
 * EmojiResponseItem arguments and hand them to typed overloads that call the inherited methods;
 * anything else returns false or -1 at once.
 */
package com.fp.stickerbox.prank.api.response;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class EmojiResponse extends ArrayList<EmojiResponseItem> {
    public boolean contains(EmojiResponseItem emojiResponseItem) {
        return super.contains(emojiResponseItem);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(EmojiResponseItem emojiResponseItem) {
        return super.indexOf(emojiResponseItem);
    }

    public int lastIndexOf(EmojiResponseItem emojiResponseItem) {
        return super.lastIndexOf(emojiResponseItem);
    }

    public final EmojiResponseItem removeAtPosition(int i) {
        return removeAt(i);
    }

    public boolean remove(EmojiResponseItem emojiResponseItem) {
        return super.remove(emojiResponseItem);
    }

    /**
     * remove(i) with an int resolves to removal by index, so removeAt and removeAtPosition return
     * the removed element. For a list of 3, removeAt(3) throws IndexOutOfBoundsException.
     */
    public EmojiResponseItem removeAt(int i) {
        return remove(i);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof EmojiResponseItem) {
            return contains((EmojiResponseItem) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        // A null or foreign-typed argument returns -1 here, so indexOf(Object) cannot locate a
        // stored null.
        if (obj instanceof EmojiResponseItem) {
            return indexOf((EmojiResponseItem) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof EmojiResponseItem) {
            return lastIndexOf((EmojiResponseItem) obj);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof EmojiResponseItem) {
            return remove((EmojiResponseItem) obj);
        }
        return false;
    }

    @Override
    public final int size() {
        return getSize();
    }
}

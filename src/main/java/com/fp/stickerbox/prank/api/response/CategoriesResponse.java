/*
 * Holds a list of category items as an ArrayList subclass. Each Object-typed lookup or removal
 * checks that its argument is a CategoriesResponseItem. Only a match goes on to the typed
 * overload, which calls the ArrayList method; any other argument gets the not-found answer without
 * a scan.
 */
package com.fp.stickerbox.prank.api.response;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class CategoriesResponse extends ArrayList<CategoriesResponseItem> {
    public boolean contains(CategoriesResponseItem categoriesResponseItem) {
        return super.contains(categoriesResponseItem);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(CategoriesResponseItem categoriesResponseItem) {
        return super.indexOf(categoriesResponseItem);
    }

    public int lastIndexOf(CategoriesResponseItem categoriesResponseItem) {
        return super.lastIndexOf(categoriesResponseItem);
    }

    public final CategoriesResponseItem removeAtPosition(int i) {
        return removeAt(i);
    }

    public boolean remove(CategoriesResponseItem categoriesResponseItem) {
        return super.remove(categoriesResponseItem);
    }

    /**
     * An int argument picks ArrayList's remove-by-index, so this returns the element at position i
     * and shifts later ones left. An index outside 0 to size-1 throws IndexOutOfBoundsException.
     */
    public CategoriesResponseItem removeAt(int i) {
        return remove(i);
    }

    @Override
    public final boolean contains(Object obj) {
        // null fails the instanceof test, so this returns false for null even if the list holds a
        // null entry.
        if (obj instanceof CategoriesResponseItem) {
            return contains((CategoriesResponseItem) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof CategoriesResponseItem) {
            return indexOf((CategoriesResponseItem) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof CategoriesResponseItem) {
            return lastIndexOf((CategoriesResponseItem) obj);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof CategoriesResponseItem) {
            return remove((CategoriesResponseItem) obj);
        }
        return false;
    }

    @Override
    public final int size() {
        return getSize();
    }
}

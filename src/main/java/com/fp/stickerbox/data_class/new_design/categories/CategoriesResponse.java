/*
 * A list of category items whose Object-typed list methods reject anything that is not a
 * CategoriesResponseItem before delegating to typed overloads that call ArrayList. For other
 * types, contains returns false, indexOf and lastIndexOf return -1, and remove(Object) returns
 * false, all without throwing. size and remove(int) route through getSize and removeAt to the
 * ArrayList implementation.
 */
package com.fp.stickerbox.data_class.new_design.categories;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class CategoriesResponse extends ArrayList<CategoriesResponseItem> {
    /**
     * super.contains here resolves to ArrayList.contains(Object), not to the override below, so
     * there is no recursion.
     */
    public boolean contains(CategoriesResponseItem categoriesResponseItem) {
        return super.contains(categoriesResponseItem);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof CategoriesResponseItem) {
            return contains((CategoriesResponseItem) obj);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(CategoriesResponseItem categoriesResponseItem) {
        return super.indexOf(categoriesResponseItem);
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof CategoriesResponseItem) {
            return indexOf((CategoriesResponseItem) obj);
        }
        return -1;
    }

    public int lastIndexOf(CategoriesResponseItem categoriesResponseItem) {
        return super.lastIndexOf(categoriesResponseItem);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof CategoriesResponseItem) {
            return lastIndexOf((CategoriesResponseItem) obj);
        }
        return -1;
    }

    @Override
    public final CategoriesResponseItem remove(int i) {
        return removeAt(i);
    }

    @Override
    public final int size() {
        return getSize();
    }

    public boolean remove(CategoriesResponseItem categoriesResponseItem) {
        return super.remove(categoriesResponseItem);
    }

    /**
     * Calls ArrayList.remove(int), returning the removed element; an out-of-range index throws
     * IndexOutOfBoundsException.
     */
    public CategoriesResponseItem removeAt(int i) {
        return super.remove(i);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof CategoriesResponseItem) {
            return remove((CategoriesResponseItem) obj);
        }
        return false;
    }
}

/*
 * Staggered grid layout manager fixed at two vertical columns when built in code, with item
 * prefetch turned off in both constructors; the attribute constructor takes its span count and
 * orientation from XML instead.
 */
package com.elrivik.backgrounderaser.tenor.gifs.search.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 *  An implementation of {@link StaggeredGridLayoutManager}
 */
public class TenorStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public static final int SPAN_COUNT = 2;

    public TenorStaggeredGridLayoutManager() {
        super(SPAN_COUNT, VERTICAL);
        setItemPrefetchEnabled(false);
    }

    public TenorStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setItemPrefetchEnabled(false);
    }

}

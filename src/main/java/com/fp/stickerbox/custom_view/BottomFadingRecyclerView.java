/*
 * RecyclerView that suppresses its top fading edge by reporting zero strength there, so at most
 * the bottom edge fades when fading edges are enabled.
 */
package com.fp.stickerbox.custom_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class BottomFadingRecyclerView extends RecyclerView {
    public BottomFadingRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public float getTopFadingEdgeStrength() {
        return 0;
    }
}

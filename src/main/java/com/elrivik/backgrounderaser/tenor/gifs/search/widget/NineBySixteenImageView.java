/*
 * Image view that keeps its measured width and sets its height to 9/16 of it, ignoring the
 * measured height; 320px wide gives 180px tall.
 */
package com.elrivik.backgrounderaser.tenor.gifs.search.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 *
 * Extension of ImageView whose height is always 9/16 of its width
 *
 */
public class NineBySixteenImageView extends AppCompatImageView {

    public NineBySixteenImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The cast truncates, so 100px wide gives 56.25, which becomes 56px.
        setMeasuredDimension(width, (int)( width * 0.5625f));

    }
}

/*
 * Declares the sizing and placement values a flex layout reads per item: grow and shrink factors,
 * basis percent, minimum and maximum bounds, order, self alignment, wrap-before and direction. It
 * also has setters that take measured sizes as new minimums. Extending Parcelable lets items be
 * written to a Parcel.
 */
package app.flexbox;

import android.os.Parcelable;

/**
 * Layout properties of an item, in parcelable form.
 */
public interface FlexItem extends Parcelable {

    float getFlexGrow();

    float getFlexShrink();

    int getAlignSelf();

    int getMinWidth();

    int getMinHeight();

    int getMaxWidth();

    int getMaxHeight();

    float getFlexBasisPercent();

    boolean isWrapBefore();

    int getFlexDirection();

    int getOrder();

    int getFlexWrap();

    int getContentWidth();

    /**
     * Stores a measured width as the item's minimum width.
     */
    void setMinWidth(int measuredWidth);

    void setMinHeight(int measuredHeight);

    int getHeight();

    int getWidth();
}

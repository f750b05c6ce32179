/*
 * Bundles the views of a summary item: the root and an inner ConstraintLayout, an image container,
 * a title, an icon and a subtitle. The constructor stores each view unchanged, and callers read
 * the public fields directly.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemSummaryBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView subtitleView;

    /**
     * Arguments come in the order root, image container, content layout, title, icon, subtitle.
     */
    public ItemSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout imageContainer,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView titleView,
            @NonNull AppCompatImageView iconView, @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.imageContainer = imageContainer;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
}

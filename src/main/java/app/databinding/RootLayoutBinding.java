package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of one layout. Every field is final, so a binding never changes which view it
 * points at once built.
 */
public final class RootLayoutBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameTop;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView numberValue;

    @NonNull
    public final AppCompatTextView counterValue;

    @NonNull
    public final FrameLayout frameBottom;

    @NonNull
    public final FrameLayout frameExtra;

    public RootLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameTop,
                             @NonNull LinearLayout container, @NonNull AppCompatTextView numberValue,
                             @NonNull AppCompatTextView counterValue,
                             @NonNull FrameLayout frameBottom,
                             @NonNull FrameLayout frameExtra) {
        this.rootView = rootView;
        this.frameTop = frameTop;
        this.container = container;
        this.numberValue = numberValue;
        this.counterValue = counterValue;
        this.frameBottom = frameBottom;
        this.frameExtra = frameExtra;
    }
}

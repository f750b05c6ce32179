/*
 * Holds the views of an exit screen twice, once under generic names and once under the names its
 * fragment reads, with both sets assigned from the same six constructor arguments.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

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

    /** The same views under the names ExitFragment reads (the ids in fragment_exit). */
    @NonNull public final FrameLayout bannerContainer;
    @NonNull public final LinearLayout creationLL;
    @NonNull public final AppCompatTextView exitTV;
    @NonNull public final AppCompatTextView goBackTV;
    @NonNull public final FrameLayout midNativeAdContainer;
    @NonNull public final FrameLayout nativeFrameLayout;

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
        // Pairs: frameTop and bannerContainer, container and creationLL, numberValue and exitTV,
        // counterValue and goBackTV, frameBottom and midNativeAdContainer, frameExtra and
        // nativeFrameLayout. All are final, so each pair stays one object.
        this.bannerContainer = frameTop;
        this.creationLL = container;
        this.exitTV = numberValue;
        this.goBackTV = counterValue;
        this.midNativeAdContainer = frameBottom;
        this.nativeFrameLayout = frameExtra;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

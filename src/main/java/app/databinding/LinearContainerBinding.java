/*
 * Holds a root LinearLayout, a FrameLayout container and a LinearLayout kept as rightLayout, all
 * set once in the constructor.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class LinearContainerBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final LinearLayout rightLayout;

    public LinearContainerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameContainer,
            @NonNull LinearLayout rightLayout) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.rightLayout = rightLayout;
    }

    // Names the screens read.
    @NonNull
    public LinearLayout getLeftLayout() {
        // The left layout is the root itself; no separate view is kept for it.
        return rootView;
    }
}

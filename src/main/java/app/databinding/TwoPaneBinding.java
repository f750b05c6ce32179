/*
 * Holds two LinearLayouts and a ConstraintLayout passed in by position and returns them through
 * getters named as left pane, right pane and root layout.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TwoPaneBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ConstraintLayout loadingLayout;

    public TwoPaneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                          @NonNull ConstraintLayout loadingLayout) {
        this.rootView = rootView;
        this.container = container;
        this.loadingLayout = loadingLayout;
    }

    // Names the screens read.
    @NonNull
    public LinearLayout getLeftPane() {
        return rootView;
    }

    @NonNull
    public LinearLayout getRightPane() {
        return container;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Returns loadingLayout, the ConstraintLayout; the rootView LinearLayout is returned by
        // getLeftPane instead.
        return loadingLayout;
    }
}

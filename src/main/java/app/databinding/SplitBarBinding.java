/*
 * Holds two LinearLayouts and a ConstraintLayout passed in by position and returns them through
 * getters named as left bar, right bar and root layout.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SplitBarBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ConstraintLayout bottomNav;

    public SplitBarBinding(@NonNull LinearLayout rootView,
                           @NonNull LinearLayout linearLayout,
                           @NonNull ConstraintLayout bottomNav) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.bottomNav = bottomNav;
    }

    // Names the screens read.
    @NonNull
    public LinearLayout getLeftBar() {
        return rootView;
    }

    @NonNull
    public LinearLayout getRightBar() {
        return linearLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Returns bottomNav, the ConstraintLayout; the rootView LinearLayout is returned by
        // getLeftBar instead.
        return bottomNav;
    }
}

/*
 * Holds four views of a two-panel layout: a root LinearLayout, a second LinearLayout in topLayout,
 * and two FrameLayout containers, all fixed at construction and read through public fields.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class DualPanelBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final FrameLayout leftContainer;

    @NonNull
    public final FrameLayout rightContainer;

    public DualPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topLayout,
            @NonNull FrameLayout leftContainer, @NonNull FrameLayout rightContainer) {
        this.rootView = rootView;
        this.topLayout = topLayout;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }

    // Names the screens read.
    @NonNull
    public LinearLayout getBottomLayout() {
        // No separate bottom view is stored; the root LinearLayout itself is returned, so anything
        // done through this getter acts on rootView.
        return rootView;
    }
}

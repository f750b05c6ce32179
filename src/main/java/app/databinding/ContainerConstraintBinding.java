/*
 * Wraps one root ConstraintLayout in an immutable holder; the constructor stores the view and
 * nothing changes it afterward.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerConstraintBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public ContainerConstraintBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }
}

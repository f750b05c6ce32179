/*
 * Holds two material buttons passed in by a caller as final public fields, so code holding the
 * binding reaches them directly; nothing here inflates or looks up views.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonPairBinding {
    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final MaterialButton btnCancel;

    public ButtonPairBinding(@NonNull ConstraintLayout view,
                             @NonNull MaterialButton btnDone,
                             @NonNull MaterialButton btnCancel) {
        this.btnDone = btnDone;
        this.btnCancel = btnCancel;
    }
}

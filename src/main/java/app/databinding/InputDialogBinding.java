package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds an input dialog's views: edit field, confirm and cancel buttons, close icon, icon and
 * frame container.
 */
public final class InputDialogBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final AppCompatEditText inputField;

    /**
     * Two ImageViews and two AppCompatButtons share types, so swapping icon and close icon, or
     * cancel and confirm, still compiles.
     */
    public InputDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
            @NonNull FrameLayout frameContainer, @NonNull AppCompatButton cancelButton,
            @NonNull AppCompatButton confirmButton, @NonNull ImageView closeIcon,
            @NonNull AppCompatEditText inputField) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.frameContainer = frameContainer;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.closeIcon = closeIcon;
        this.inputField = inputField;
    }
}

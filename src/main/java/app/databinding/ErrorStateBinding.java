package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * appShortcut and linkText are both AppCompatImageView, so constructor argument order alone
 * decides which is which.
 */
public final class ErrorStateBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout widgetFlt;

    @NonNull
    public final AppCompatImageView appShortcut;

    @NonNull
    public final TextView msgTv;

    @NonNull
    public final AppCompatImageView linkText;

    public ErrorStateBinding(@NonNull ConstraintLayout rootView,
                             @NonNull FrameLayout widgetFlt,
                             @NonNull AppCompatImageView appShortcut,
                             @NonNull TextView msgTv,
                             @NonNull AppCompatImageView linkText) {
        this.rootView = rootView;
        this.widgetFlt = widgetFlt;
        this.appShortcut = appShortcut;
        this.msgTv = msgTv;
        this.linkText = linkText;
    }
}

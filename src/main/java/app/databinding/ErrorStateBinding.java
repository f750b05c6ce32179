/*
 * Binds an already inflated error-state view by finding four required children by id and storing
 * them with the root. The static bind method checks the ids in nested order and throws a
 * NullPointerException naming the first one not found; the constructor only stores what it is
 * given.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fp.stickerbox.R;

public final class ErrorStateBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout widgetFlt;

    @NonNull
    public final AppCompatImageView appShortcut;

    @NonNull
    public final TextView msgTv;

    /**
     * Receives the view that bind finds under R.id.iconRight.
     */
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

    @NonNull
    public static ErrorStateBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the throw after the nested checks names the
        // first missing view; if iconLeft is present but messageText is not, id holds
        // R.id.messageText.
        int id = R.id.frameContainer;
        FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
        if (frameContainer != null) {
            id = R.id.iconLeft;
            AppCompatImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft != null) {
                id = R.id.messageText;
                TextView messageText = ViewBindings.findChildViewById(rootView, id);
                if (messageText != null) {
                    id = R.id.iconRight;
                    AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, id);
                    if (iconRight != null) {
                        // Arguments fill fields by position: frameContainer into widgetFlt,
                        // iconLeft into appShortcut, messageText into msgTv, iconRight into
                        // linkText. A root that is not a ConstraintLayout throws
                        // ClassCastException here instead.
                        return new ErrorStateBinding((ConstraintLayout) rootView, frameContainer,
                                iconLeft, messageText, iconRight);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

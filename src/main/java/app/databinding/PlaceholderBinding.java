/*
 * Stores a root layout, a text view and a plain view, and returns them through getters under other
 * names: title text for versionInfoTv and divider for v1.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PlaceholderBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView versionInfoTv;

    @NonNull
    public final View v1;

    public PlaceholderBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppCompatTextView versionInfoTv,
                              @NonNull View v1) {
        this.rootView = rootView;
        this.versionInfoTv = versionInfoTv;
        this.v1 = v1;
    }

    // Names the screens read.
    @NonNull
    public ConstraintLayout getRootLayout() {
        // Returns the rootView field under the name screens read.
        return rootView;
    }

    @NonNull
    public AppCompatTextView getTitleText() {
        return versionInfoTv;
    }

    @NonNull
    public View getDividerView() {
        return v1;
    }
}

package app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The root field is named base here, not rootView as in the other bindings.
 */
public final class LayoutHomeItemRecyclerBinding {
    @NonNull
    public final LinearLayout base;

    @NonNull
    public final LinearLayout menu;

    @NonNull
    public final ConstraintLayout btnParent;

    @NonNull
    public final AppCompatTextView indicator;

    @NonNull
    public final RecyclerView bottomnavItemsView;

    @NonNull
    public final AppCompatTextView bottomnavTitleTextView;

    /**
     * indicator and bottomnavTitleTextView share a type, so passing them in the wrong order still
     * compiles.
     */
    public LayoutHomeItemRecyclerBinding(@NonNull LinearLayout base,
                            @NonNull LinearLayout menu, @NonNull ConstraintLayout btnParent,
                            @NonNull AppCompatTextView indicator,
                            @NonNull RecyclerView bottomnavItemsView,
                            @NonNull AppCompatTextView bottomnavTitleTextView) {
        this.base = base;
        this.menu = menu;
        this.btnParent = btnParent;
        this.indicator = indicator;
        this.bottomnavItemsView = bottomnavItemsView;
        this.bottomnavTitleTextView = bottomnavTitleTextView;
    }

    // Names the screens read.
    @NonNull
    public LinearLayout getLeftPanel() {
        return base;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return menu;
    }

    @NonNull
    public ConstraintLayout getRightPanel() {
        return btnParent;
    }

    @NonNull
    public AppCompatTextView getTitleText() {
        return indicator;
    }

    @NonNull
    public RecyclerView getRecyclerView() {
        return bottomnavItemsView;
    }

    @NonNull
    public RecyclerView getRecyclerList() {
        return bottomnavItemsView;
    }

    @NonNull
    public AppCompatTextView getFooterText() {
        return bottomnavTitleTextView;
    }
}

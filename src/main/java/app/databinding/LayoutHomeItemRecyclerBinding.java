/*
 * Keeps the child views of one home list row so callers reach them by field or getter instead of
 * by id lookup. The constructor stores each view once into a final field, and every getter just
 * returns one of those fields, so a binding stays fixed for the life of its row. getRecyclerView
 * and getRecyclerList both hand back stickersRV.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of layout_home_item_recycler. The root is held twice, as rootView and rootLayout.
 */
public final class LayoutHomeItemRecyclerBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ConstraintLayout recyclerLayout;

    @NonNull
    public final AppCompatTextView seeMoreTV;

    @NonNull
    public final RecyclerView stickersRV;

    @NonNull
    public final AppCompatTextView titleTV;

    /**
     * seeMoreTV and titleTV share a type, so passing them in the wrong order still
     * compiles.
     */
    public LayoutHomeItemRecyclerBinding(@NonNull LinearLayout rootView,
                            @NonNull LinearLayout rootLayout, @NonNull ConstraintLayout recyclerLayout,
                            @NonNull AppCompatTextView seeMoreTV,
                            @NonNull RecyclerView stickersRV,
                            @NonNull AppCompatTextView titleTV) {
        // @NonNull is only an annotation here: the constructor assigns each argument as given and
        // does no checking of its own.
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.recyclerLayout = recyclerLayout;
        this.seeMoreTV = seeMoreTV;
        this.stickersRV = stickersRV;
        this.titleTV = titleTV;
    }

    // Names the screens read.
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRecyclerLayout() {
        return recyclerLayout;
    }

    @NonNull
    public AppCompatTextView getSeeMoreTV() {
        return seeMoreTV;
    }

    /**
     * Returns the same RecyclerView as getRecyclerList, so callers may use either name.
     */
    @NonNull
    public RecyclerView getRecyclerView() {
        return stickersRV;
    }

    @NonNull
    public RecyclerView getRecyclerList() {
        return stickersRV;
    }

    @NonNull
    public AppCompatTextView getTitleTV() {
        return titleTV;
    }
}

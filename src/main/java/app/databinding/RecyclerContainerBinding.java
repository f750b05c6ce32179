/*
 * Holds a root ConstraintLayout, a FrameLayout container, a RecyclerView and an AppCompatTextView
 * title, all fixed by the constructor.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerContainerBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Stores the four views as given, in the order root, frame container, recycler, title.
     */
    public RecyclerContainerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameContainer,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
    /** The root, as the create screen reads it. */
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the rootView field itself, so both paths reach the same view.
        return rootView;
    }
}

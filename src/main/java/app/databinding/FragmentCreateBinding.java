/*
 * Holds the views of a create screen: the root ConstraintLayout plus a FrameLayout, a second
 * ConstraintLayout, a LinearLayout, a shimmer placeholder, a RecyclerView and a
 * SwipeRefreshLayout, all set once by the constructor.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentCreateBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Each argument is stored unchanged in the field of matching name; no view lookup happens
     * here, so the caller must already hold every view.
     */
    public FragmentCreateBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameContainer,
            @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout linearContainer,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.contentLayout = contentLayout;
        this.linearContainer = linearContainer;
        this.shimmerLayout = shimmerLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view as the rootView field, so callers can use either one.
        return rootView;
    }
}

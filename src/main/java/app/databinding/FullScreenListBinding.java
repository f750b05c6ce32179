package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding with two RecyclerViews, categoryRecyclerview and uiRecycler, plus a ShimmerFrameLayout
 * and uiRefresher, a SwipeRefreshLayout.
 */
public final class FullScreenListBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView appBar;

    @NonNull
    public final RecyclerView categoryRecyclerview;

    @NonNull
    public final ConstraintLayout barrierConstraint;

    @NonNull
    public final TextView imageCount;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final SwipeRefreshLayout uiRefresher;

    @NonNull
    public final RecyclerView uiRecycler;

    /**
     * The arguments include two RecyclerViews, two TextViews and two ConstraintLayouts. Each pair
     * shares a type, so the order must follow the field list.
     */
    public FullScreenListBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull FrameLayout frameLayout, @NonNull TextView appBar,
                                 @NonNull RecyclerView categoryRecyclerview,
                                 @NonNull ConstraintLayout barrierConstraint,
                                 @NonNull TextView imageCount,
                                 @NonNull ShimmerFrameLayout shimmerViewContainer,
                                 @NonNull SwipeRefreshLayout uiRefresher,
                                 @NonNull RecyclerView uiRecycler) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.appBar = appBar;
        this.categoryRecyclerview = categoryRecyclerview;
        this.barrierConstraint = barrierConstraint;
        this.imageCount = imageCount;
        this.shimmerViewContainer = shimmerViewContainer;
        this.uiRefresher = uiRefresher;
        this.uiRecycler = uiRecycler;
    }
}

/*
 * Holds the views of a loading list screen passed in by position and exposes them through getters
 * named for the ids the screens use, so one field can answer to several names.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LoadingListBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bottomNavigation;

    @NonNull
    public final TextView messageViewText;

    @NonNull
    public final ConstraintLayout loadingLayout;

    @NonNull
    public final RecyclerView uiLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final SwipeRefreshLayout swipeContainerLayout;

    public LoadingListBinding(@NonNull ConstraintLayout rootView,
                              @NonNull FrameLayout bottomNavigation,
                              @NonNull TextView messageViewText,
                              @NonNull ConstraintLayout loadingLayout,
                              @NonNull RecyclerView uiLayout,
                              @NonNull ShimmerFrameLayout shimmerViewContainer,
                              @NonNull SwipeRefreshLayout swipeContainerLayout) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.messageViewText = messageViewText;
        this.loadingLayout = loadingLayout;
        this.uiLayout = uiLayout;
        this.shimmerViewContainer = shimmerViewContainer;
        this.swipeContainerLayout = swipeContainerLayout;
    }

    // Names the screens read.
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public FrameLayout getBannerContainer() {
        // bottomNavigation is the view screens read as the banner container.
        return bottomNavigation;
    }

    @NonNull
    public TextView getBtnTryAgain() {
        // messageViewText is returned as the try-again button.
        return messageViewText;
    }

    @NonNull
    public ConstraintLayout getNoConnectionLayout() {
        // loadingLayout is returned as the no-connection layout.
        return loadingLayout;
    }

    @NonNull
    public RecyclerView getRecycleViewsRV() {
        // getRecycleViewsRV and getRecyclerList both return uiLayout, so both names give the same
        // list.
        return uiLayout;
    }

    @NonNull
    public RecyclerView getRecyclerList() {
        return uiLayout;
    }

    @NonNull
    public ShimmerFrameLayout getShimmerRecyclerView() {
        // shimmerViewContainer is the view returned as the shimmer recycler placeholder.
        return shimmerViewContainer;
    }

    @NonNull
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeContainerLayout;
    }
}

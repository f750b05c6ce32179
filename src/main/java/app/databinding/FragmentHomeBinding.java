/*
 * Holds a list screen's root, a RecyclerView with a ShimmerFrameLayout placeholder, a
 * SwipeRefreshLayout, a no-connection LinearLayout, a FrameLayout and a nested
 * DialogReconnectBinding. The constructor receives every one of them and stores it unchanged.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding that nests another binding. noInternetSmLayout is a DialogReconnectBinding, not a view,
 * so its views are reached through that object.
 */
public final class FragmentHomeBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final LinearLayout noConnectionLayout;

    @NonNull
    public final DialogReconnectBinding innerPanel;

    @NonNull
    public final ShimmerFrameLayout shimmerRecyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Parameter names differ from field names: dialog goes to frameContainer, noInternetLayout to
     * noConnectionLayout, noInternetSmLayout to innerPanel, shimmerViewContainer to
     * shimmerRecyclerView and swipeContainerLayout to swipeRefreshLayout.
     */
    public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout dialog,
                              @NonNull RecyclerView recyclerView,
                              @NonNull LinearLayout noInternetLayout,
                              @NonNull DialogReconnectBinding noInternetSmLayout,
                              @NonNull ShimmerFrameLayout shimmerViewContainer,
                              @NonNull SwipeRefreshLayout swipeContainerLayout) {
        this.rootView = rootView;
        this.frameContainer = dialog;
        this.recyclerList = recyclerView;
        this.noConnectionLayout = noInternetLayout;
        this.innerPanel = noInternetSmLayout;
        this.shimmerRecyclerView = shimmerViewContainer;
        this.swipeRefreshLayout = swipeContainerLayout;
    }

    /**
     * Returns rootView alone; innerPanel is not a View and is reached only as a field.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

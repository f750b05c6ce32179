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
public final class ShimmerListBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout dialog;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout noInternetLayout;

    @NonNull
    public final DialogReconnectBinding noInternetSmLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final SwipeRefreshLayout swipeContainerLayout;

    public ShimmerListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout dialog,
                              @NonNull RecyclerView recyclerView,
                              @NonNull LinearLayout noInternetLayout,
                              @NonNull DialogReconnectBinding noInternetSmLayout,
                              @NonNull ShimmerFrameLayout shimmerViewContainer,
                              @NonNull SwipeRefreshLayout swipeContainerLayout) {
        this.rootView = rootView;
        this.dialog = dialog;
        this.recyclerView = recyclerView;
        this.noInternetLayout = noInternetLayout;
        this.noInternetSmLayout = noInternetSmLayout;
        this.shimmerViewContainer = shimmerViewContainer;
        this.swipeContainerLayout = swipeContainerLayout;
    }
}

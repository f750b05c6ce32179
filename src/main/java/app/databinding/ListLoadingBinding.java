package app.databinding;

import androidx.annotation.NonNull;

/**
 * List screen with a pull-to-refresh wrapper, a shimmer placeholder, an empty-state layout and an
 * overlay frame. All are final.
 */
public final class ListLoadingBinding {

	// views
	@NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	@NonNull public final android.widget.FrameLayout overlayFrame;
	@NonNull public final androidx.recyclerview.widget.RecyclerView listView;
	@NonNull public final android.widget.LinearLayout emptyLayout;
	@NonNull public final com.facebook.shimmer.ShimmerFrameLayout shimmerView;
	@NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;


	/**
	 * Every parameter has a distinct type, so passing arguments in the wrong order fails to
	 * compile.
	 */
	public ListLoadingBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,@NonNull android.widget.FrameLayout overlayFrame,@NonNull androidx.recyclerview.widget.RecyclerView listView,@NonNull android.widget.LinearLayout emptyLayout,@NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerView,@NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
		this.rootLayout = rootLayout;
		this.overlayFrame = overlayFrame;
		this.listView = listView;
		this.emptyLayout = emptyLayout;
		this.shimmerView = shimmerView;
		this.refreshLayout = refreshLayout;
	}

}

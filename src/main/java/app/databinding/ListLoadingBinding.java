/*
 * Binding for a list screen with a pull-to-refresh RecyclerView, a shimmer placeholder, a
 * no-connection layout and a banner frame. bind looks up each child by id through
 * FragmentWelneRiaBinding.find and passes the results to the constructor. Because the
 * constructor's parameter names differ from the fields they fill, argument position is the only
 * link between a view and its field.
 */
package app.databinding;

import androidx.annotation.NonNull;

public final class ListLoadingBinding {

	// views
	@NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	@NonNull public final android.widget.FrameLayout bannerContainer;
	@NonNull public final androidx.recyclerview.widget.RecyclerView categoriesRV;
	@NonNull public final android.widget.LinearLayout noConnectionLayout;
	@NonNull public final com.facebook.shimmer.ShimmerFrameLayout shimmerRecyclerView;
	@NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;


	/**
	 * overlayFrame fills bannerContainer, listView fills categoriesRV, emptyLayout fills
	 * noConnectionLayout, shimmerView fills shimmerRecyclerView and refreshLayout fills
	 * swipeRefreshLayout.
	 */
	public ListLoadingBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,@NonNull android.widget.FrameLayout overlayFrame,@NonNull androidx.recyclerview.widget.RecyclerView listView,@NonNull android.widget.LinearLayout emptyLayout,@NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerView,@NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
		this.rootLayout = rootLayout;
		this.bannerContainer = overlayFrame;
		this.categoriesRV = listView;
		this.noConnectionLayout = emptyLayout;
		this.shimmerRecyclerView = shimmerView;
		this.swipeRefreshLayout = refreshLayout;
	}


	@NonNull
	public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
		// Returns the same view bind received as root.
		return rootLayout;
	}

	/** The same list screen under another layout (fragment_top_ranked). */
	@NonNull
	public static ListLoadingBinding bind(@NonNull android.view.View root) {
		// The root itself is cast to ConstraintLayout, so binding a root of another type throws
		// ClassCastException; the five finds must stay in the constructor's parameter order.
		return new ListLoadingBinding((androidx.constraintlayout.widget.ConstraintLayout) root,
				FragmentWelneRiaBinding.find(root, com.fp.stickerbox.R.id.banner_container),
				FragmentWelneRiaBinding.find(root, com.fp.stickerbox.R.id.categoriesRV),
				FragmentWelneRiaBinding.find(root, com.fp.stickerbox.R.id.no_connection_layout),
				FragmentWelneRiaBinding.find(root, com.fp.stickerbox.R.id.shimmer_recycler_view),
				FragmentWelneRiaBinding.find(root, com.fp.stickerbox.R.id.swipeRefreshLayout));
	}
}

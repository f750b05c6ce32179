package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds a feed list screen with two RecyclerViews, a shimmer and a refresh layout. The caller
 * supplies every view.
 */
public final class FeedListBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RecyclerView horizontalList;

  @NonNull
  public final FrameLayout emptyFrame;

  @NonNull
  public final FrameLayout loadingFrame;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView listView;

  /**
   * Eleven parameters, stored in order. Same-typed ones (three FrameLayouts, two RecyclerViews)
   * can be swapped without a compile error.
   */
  public FeedListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout headerFrame,
      @NonNull FrameLayout footerFrame, @NonNull TextView messageText,
      @NonNull RecyclerView horizontalList, @NonNull FrameLayout emptyFrame,
      @NonNull FrameLayout loadingFrame, @NonNull ConstraintLayout contentLayout,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.headerFrame = headerFrame;
    this.footerFrame = footerFrame;
    this.messageText = messageText;
    this.horizontalList = horizontalList;
    this.emptyFrame = emptyFrame;
    this.loadingFrame = loadingFrame;
    this.contentLayout = contentLayout;
    this.shimmerView = shimmerView;
    this.refreshLayout = refreshLayout;
    this.listView = listView;
  }
}

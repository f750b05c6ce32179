/*
 * Binds the feed list screen: bind finds ten required children under an inflated ConstraintLayout
 * root and hands them to the constructor in a fixed order, and a set of getters returns those
 * fields under the layout's own id names. The fields carry other names than the ids, so the
 * getters are the map between them; for example getBtnTryAgain returns messageText, which bind
 * fills from btn_try_again. The first id found missing stops bind with a NullPointerException
 * naming it.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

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

  @NonNull
  public static FeedListBinding bind(@NonNull android.view.View rootView) {
    // Starting at 0 only satisfies Java's definite-assignment rule; every break into the throw
    // follows an assignment of a real id.
    int id = 0;
    missing: {
      // Lookups run in constructor order, so when several views are absent the first one in this
      // sequence is the one named.
      id = com.fp.stickerbox.R.id.banner_container;
      FrameLayout v0 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) break missing;
      id = com.fp.stickerbox.R.id.banner_container2;
      FrameLayout v1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) break missing;
      id = com.fp.stickerbox.R.id.btn_try_again;
      TextView v2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) break missing;
      id = com.fp.stickerbox.R.id.fitnessPackRV;
      RecyclerView v3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) break missing;
      // By position, mid_native_ad_container lands in emptyFrame and native_frame_layout in
      // loadingFrame.
      id = com.fp.stickerbox.R.id.mid_native_ad_container;
      FrameLayout v4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) break missing;
      id = com.fp.stickerbox.R.id.native_frame_layout;
      FrameLayout v5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (v5 == null) break missing;
      id = com.fp.stickerbox.R.id.no_connection_layout;
      ConstraintLayout v6 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (v6 == null) break missing;
      id = com.fp.stickerbox.R.id.shimmer_recycler_view;
      ShimmerFrameLayout v7 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (v7 == null) break missing;
      id = com.fp.stickerbox.R.id.swipeRefreshLayout;
      SwipeRefreshLayout v8 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (v8 == null) break missing;
      id = com.fp.stickerbox.R.id.topCategoriesRV;
      RecyclerView v9 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (v9 == null) break missing;
      // Arguments fill fields by position: v2, the btn_try_again text, becomes messageText and v9,
      // topCategoriesRV, becomes listView; the root cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FeedListBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9);
    }
    // getResourceName gives the package, type and entry name of id, so the message names the view
    // as the layout knows it.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }

    // Names the screens read.
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each getter takes the id name that bind looked up and returns the field filled from it:
     * banner_container is stored in headerFrame.
     */
    @NonNull
    public FrameLayout getBannerContainer() {
        return headerFrame;
    }

    @NonNull
    public FrameLayout getBannerContainer2() {
        return footerFrame;
    }

    @NonNull
    public TextView getBtnTryAgain() {
        return messageText;
    }

    @NonNull
    public RecyclerView getFitnessPackRV() {
        return horizontalList;
    }

    @NonNull
    public FrameLayout getNativeFrameLayout() {
        return loadingFrame;
    }

    /**
     * no_connection_layout is the ConstraintLayout held in contentLayout.
     */
    @NonNull
    public ConstraintLayout getNoConnectionLayout() {
        return contentLayout;
    }

    @NonNull
    public ShimmerFrameLayout getShimmerRecyclerView() {
        return shimmerView;
    }

    @NonNull
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return refreshLayout;
    }

    @NonNull
    public RecyclerView getTopCategoriesRV() {
        return listView;
    }

    /**
     * Returns listView, the same view that getTopCategoriesRV returns.
     */
    @NonNull
    public RecyclerView getSecondaryList() {
        return listView;
    }
}

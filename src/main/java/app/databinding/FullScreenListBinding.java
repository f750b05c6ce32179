/*
 * Binds an inflated list screen: bind looks up eight required views by id and stores them in
 * fields whose names differ from the ids, and the getters expose those fields again under further
 * names. Lookups run in a fixed order inside a labeled block, and the first miss throws a
 * NullPointerException naming that id. Several getters return the same field, so different names
 * can refer to one view.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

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

  /**
   * Fills fields by position: banner_container into frameLayout, btn_try_again into appBar,
   * fitnessPackRV into categoryRecyclerview, no_connection_layout into barrierConstraint,
   * noStickersTV into imageCount, shimmer_recycler_view into shimmerViewContainer,
   * swipeRefreshLayout into uiRefresher, topCategoriesRV into uiRecycler.
   */
  @NonNull
  public static FullScreenListBinding bind(@NonNull android.view.View rootView) {
    // The initial 0 satisfies definite assignment only; every break follows a new assignment, so a
    // missing noStickersTV leaves id at R.id.noStickersTV and the message names it.
    int id = 0;
    missing: {
      id = com.fp.stickerbox.R.id.banner_container;
      FrameLayout v0 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) break missing;
      id = com.fp.stickerbox.R.id.btn_try_again;
      TextView v1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) break missing;
      id = com.fp.stickerbox.R.id.fitnessPackRV;
      RecyclerView v2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) break missing;
      id = com.fp.stickerbox.R.id.no_connection_layout;
      ConstraintLayout v3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) break missing;
      id = com.fp.stickerbox.R.id.noStickersTV;
      TextView v4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) break missing;
      id = com.fp.stickerbox.R.id.shimmer_recycler_view;
      ShimmerFrameLayout v5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (v5 == null) break missing;
      id = com.fp.stickerbox.R.id.swipeRefreshLayout;
      SwipeRefreshLayout v6 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (v6 == null) break missing;
      id = com.fp.stickerbox.R.id.topCategoriesRV;
      RecyclerView v7 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (v7 == null) break missing;
      // Requires the bound root to be a ConstraintLayout; otherwise ClassCastException is thrown
      // after all lookups succeed.
      return new FullScreenListBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }

    // Names the screens read.
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public FrameLayout getFrameContainer() {
        return frameLayout;
    }

    @NonNull
    public TextView getTitleText() {
        // appBar holds the btn_try_again view, so this title and that button are one TextView.
        return appBar;
    }

    @NonNull
    public RecyclerView getRecyclerList() {
        // Returns the fitnessPackRV list; the topCategoriesRV list comes from getSecondRecycler.
        return categoryRecyclerview;
    }

    @NonNull
    public ConstraintLayout getContentLayout() {
        // getContentLayout and getNoConnectionLayout both return the no_connection_layout view.
        return barrierConstraint;
    }

    @NonNull
    public ConstraintLayout getNoConnectionLayout() {
        return barrierConstraint;
    }

    @NonNull
    public TextView getSubtitleText() {
        // Same TextView as getNoStickersTV: both return imageCount, bound from noStickersTV.
        return imageCount;
    }

    @NonNull
    public TextView getNoStickersTV() {
        return imageCount;
    }

    @NonNull
    public ShimmerFrameLayout getShimmerView() {
        // getShimmerView and getShimmerRecyclerView both return the shimmer_recycler_view view.
        return shimmerViewContainer;
    }

    @NonNull
    public ShimmerFrameLayout getShimmerRecyclerView() {
        return shimmerViewContainer;
    }

    @NonNull
    public SwipeRefreshLayout getRefreshLayout() {
        // getRefreshLayout and getSwipeRefreshLayout return the same swipeRefreshLayout view.
        return uiRefresher;
    }

    @NonNull
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return uiRefresher;
    }

    @NonNull
    public RecyclerView getSecondRecycler() {
        // Returns uiRecycler, bound from topCategoriesRV.
        return uiRecycler;
    }
}

/*
 * Holds the views of a list layout: the root, a header frame, an arrow image, empty and loading
 * frames and the RecyclerView. The constructor stores the six arguments as given, and getRoot
 * returns the root for callers that expect that accessor.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final FrameLayout emptyFrame;

  @NonNull
  public final FrameLayout loadingFrame;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Header, empty and loading are all FrameLayout, so their order among the arguments is the only
   * thing that keeps them apart.
   */
  public RecyclerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout headerFrame, @NonNull AppCompatImageView arrowImage,
      @NonNull FrameLayout emptyFrame, @NonNull FrameLayout loadingFrame,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerFrame = headerFrame;
    this.arrowImage = arrowImage;
    this.emptyFrame = emptyFrame;
    this.loadingFrame = loadingFrame;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

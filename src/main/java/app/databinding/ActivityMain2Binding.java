/*
 * Stores ten views of activity_main2 in final fields; nothing here inflates the layout or looks
 * the views up, so the constructor takes views already found.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views of activity_main2 that DashboardActivity and its listeners change: the toolbar
 * icons and title, the app bar and the bottom bar.
 */
public final class ActivityMain2Binding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout bottomCL;

  @NonNull
  public final AppCompatImageView fabChangeProfile;

  @NonNull
  public final ImageView giftIV;

  @NonNull
  public final ImageView premiumIv;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final ImageView threeDotIv;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Five parameters are typed ImageView and fabChangeProfile's AppCompatImageView is also an
   * ImageView, so passing two of those in swapped order compiles and only shows as the wrong view
   * in a field; keep the arguments in field order.
   */
  public ActivityMain2Binding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView backButton, @NonNull ConstraintLayout bottomCL,
      @NonNull AppCompatImageView fabChangeProfile, @NonNull ImageView giftIV,
      @NonNull ImageView premiumIv, @NonNull ImageView searchIv, @NonNull ImageView threeDotIv,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.bottomCL = bottomCL;
    this.fabChangeProfile = fabChangeProfile;
    this.giftIV = giftIV;
    this.premiumIv = premiumIv;
    this.searchIv = searchIv;
    this.threeDotIv = threeDotIv;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the same ConstraintLayout passed in as rootView.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Keeps the welcome screen's views as final public fields, each set once by the constructor;
 * getRoot returns rootView. Callers read the fields directly rather than looking the views up
 * again.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of fragment_welcome that WelcomeFragment changes or listens to.
 */
public final class WelcomeBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bannerContainer and nativeFrameLayout are both FrameLayouts, so swapping them in the
   * constructor call still compiles.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView cancelAnytimeTV;

  @NonNull
  public final ImageView homeIV;

  @NonNull
  public final FrameLayout nativeFrameLayout;

  @NonNull
  public final ImageView prankIV;

  /**
   * premiumCL shares the ConstraintLayout type with rootView, but getRoot returns only rootView.
   */
  @NonNull
  public final ConstraintLayout premiumCL;

  @NonNull
  public final ImageView premiumIV;

  @NonNull
  public final TextView pricePer;

  @NonNull
  public final TextView privacyPolicyTV;

  @NonNull
  public final TextView termsOfServices;

  /**
   * Arguments are matched by position only. Three ImageViews and four TextViews are spread through
   * the list, so the caller's order decides which view each field holds.
   */
  public WelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerContainer,
      @NonNull TextView cancelAnytimeTV, @NonNull ImageView homeIV,
      @NonNull FrameLayout nativeFrameLayout, @NonNull ImageView prankIV,
      @NonNull ConstraintLayout premiumCL, @NonNull ImageView premiumIV, @NonNull TextView pricePer,
      @NonNull TextView privacyPolicyTV, @NonNull TextView termsOfServices) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.cancelAnytimeTV = cancelAnytimeTV;
    this.homeIV = homeIV;
    this.nativeFrameLayout = nativeFrameLayout;
    this.prankIV = prankIV;
    this.premiumCL = premiumCL;
    this.premiumIV = premiumIV;
    this.pricePer = pricePer;
    this.privacyPolicyTV = privacyPolicyTV;
    this.termsOfServices = termsOfServices;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Holds the views of the splash screen under two sets of names. The constructor takes twelve
 * views, stores the eleven children both under generic names and under the names SplashFragment
 * reads, and keeps the root once. Both fields of each pair refer to the same view, and getRoot
 * returns the root.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ScreenContentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout innerLayout;

  /** The same views under the names SplashFragment reads (the ids in fragment_splash). */
  @NonNull public final TextView SubscribeNow;
  @NonNull public final FrameLayout bannerContainer;
  @NonNull public final TextView cancelAnytimeTV;
  @NonNull public final AppCompatTextView continueTV;
  @NonNull public final TextView pricePer;
  @NonNull public final TextView privacyPolicyTV;
  @NonNull public final AppCompatTextView processTV;
  @NonNull public final ProgressBar qrsProgressBar;
  @NonNull public final LinearLayout subscribeBtn;
  @NonNull public final TextView termsOfServices;
  @NonNull public final ConstraintLayout topCL;

  /**
   * Nothing is looked up or checked; a view passed in the wrong slot appears under both of its
   * names, and the several TextView parameters let such swaps compile.
   */
  public ScreenContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull FrameLayout contentFrame, @NonNull TextView subtitleText,
      @NonNull AppCompatTextView primaryText, @NonNull TextView detailText,
      @NonNull TextView statusText, @NonNull AppCompatTextView actionText,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout buttonRow,
      @NonNull TextView footerText, @NonNull ConstraintLayout innerLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentFrame = contentFrame;
    this.subtitleText = subtitleText;
    this.primaryText = primaryText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.actionText = actionText;
    this.progressBar = progressBar;
    this.buttonRow = buttonRow;
    this.footerText = footerText;
    this.innerLayout = innerLayout;
    // Each twin is set from the same argument as its generic field: SubscribeNow is titleText,
    // bannerContainer is contentFrame and subscribeBtn is buttonRow, so a change made through
    // either name shows through the other.
    this.SubscribeNow = titleText;
    this.bannerContainer = contentFrame;
    this.cancelAnytimeTV = subtitleText;
    this.continueTV = primaryText;
    this.pricePer = detailText;
    this.privacyPolicyTV = statusText;
    this.processTV = actionText;
    this.qrsProgressBar = progressBar;
    this.subscribeBtn = buttonRow;
    this.termsOfServices = footerText;
    // topCL takes innerLayout, the inner ConstraintLayout, not rootView; rootView has no second
    // name.
    this.topCL = innerLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

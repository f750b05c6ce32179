/*
 * Groups seven views of an ad container layout into public final fields: the root constraint
 * layout, frames for the ad, the media and the call to action, an inner layout, and an icon and a
 * media image.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class AdContainerBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView mediaImage;

  @NonNull
  public final FrameLayout mediaFrame;

  @NonNull
  public final FrameLayout ctaFrame;

  /**
   * Stores the references exactly as passed, with no lookup or check, so which view lands in which
   * field rests wholly on argument order.
   */
  public AdContainerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatImageView mediaImage, @NonNull FrameLayout mediaFrame,
      @NonNull FrameLayout ctaFrame) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.mediaImage = mediaImage;
    this.mediaFrame = mediaFrame;
    this.ctaFrame = ctaFrame;
  }
}

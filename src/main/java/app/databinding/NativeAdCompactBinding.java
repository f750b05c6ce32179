/*
 * Holds the views of a compact native ad: the root, the headline, call-to-action and advertiser
 * texts, an icon, a body image and an ad badge. The constructor stores its arguments in
 * declaration order, and as the fields are final nothing else sets them.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Same fields and order as LayoutItemStickerPackBinding, but a separate type, so the two cannot be passed
 * for each other.
 */
public final class NativeAdCompactBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView headlineText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView bodyImage;

  @NonNull
  public final ImageView adBadge;

  @NonNull
  public final AppCompatTextView callToActionText;

  @NonNull
  public final AppCompatTextView advertiserText;

  /**
   * Headline, call-to-action and advertiser are all AppCompatTextView, so swapping two of them
   * still compiles; only position tells them apart.
   */
  public NativeAdCompactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView headlineText, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatImageView bodyImage, @NonNull ImageView adBadge,
      @NonNull AppCompatTextView callToActionText, @NonNull AppCompatTextView advertiserText) {
    this.rootView = rootView;
    this.headlineText = headlineText;
    this.iconImage = iconImage;
    this.bodyImage = bodyImage;
    this.adBadge = adBadge;
    this.callToActionText = callToActionText;
    this.advertiserText = advertiserText;
  }
}

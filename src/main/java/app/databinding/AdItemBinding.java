/*
 * Holds eight views of an ad list item: the root, the title, body, call-to-action and sponsored
 * texts, an icon and a badge image, and a rounded photo. The constructor stores each argument in
 * the field of the same name, and getRoot gives callers the top view through an accessor instead
 * of the field.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

public final class AdItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final RoundedImageView photoImage;

  @NonNull
  public final AppCompatTextView ctaText;

  @NonNull
  public final AppCompatTextView sponsoredText;

  public AdItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageView badgeImage,
      @NonNull AppCompatTextView bodyText, @NonNull RoundedImageView photoImage,
      @NonNull AppCompatTextView ctaText, @NonNull AppCompatTextView sponsoredText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.bodyText = bodyText;
    this.photoImage = photoImage;
    this.ctaText = ctaText;
    this.sponsoredText = sponsoredText;
  }

    // Names the screens read.
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the object held in rootView, so every call yields the same instance and nothing
        // is inflated or searched.
        return rootView;
    }
}

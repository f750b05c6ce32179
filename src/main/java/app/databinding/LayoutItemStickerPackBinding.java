/*
 * Keeps the seven views of a sticker pack card, set once by the constructor and read afterwards
 * through public fields or getters. The getters use different names from the fields they return,
 * so getLikesTV gives headlineText, getStickerIV gives adBadge, and so on. Changing a field means
 * checking both sets of names.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of a sticker pack card (layout_item_sticker_pack, and layout_item_sticker_pack_4ac
 * in LegacyStickerPackAdapter). The fields are final and set once.
 */
public final class LayoutItemStickerPackBinding {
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
   * headlineText, callToActionText and advertiserText share a type, as do iconImage and bodyImage,
   * so swapped arguments still compile.
   */
  public LayoutItemStickerPackBinding(@NonNull ConstraintLayout rootView,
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

    // Names the screens read.
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each getter below returns the field written in its body, not one matching its own name; for
     * example, getTotalStickers returns advertiserText.
     */
    @NonNull
    public AppCompatTextView getLikesTV() {
        return headlineText;
    }

    @NonNull
    public AppCompatImageView getNewIV() {
        return iconImage;
    }

    @NonNull
    public AppCompatImageView getPremiumIV() {
        return bodyImage;
    }

    @NonNull
    public ImageView getStickerIV() {
        return adBadge;
    }

    @NonNull
    public AppCompatTextView getStickerTV() {
        return callToActionText;
    }

    @NonNull
    public AppCompatTextView getTotalStickers() {
        return advertiserText;
    }
}

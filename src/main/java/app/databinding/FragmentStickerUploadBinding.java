/*
 * Inflates fragment_sticker_upload and binds its root and seven child views, all found by id in
 * one pass before construction. inflate resolves the ids in array order and casts each to its
 * constructor slot. The fields keep their own names, while the getters expose them under the
 * layout's id names; those ids are what tell the five text views apart.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds a profile card's views. The text fields are all AppCompatTextView and are told apart only
 * by parameter position.
 */
public final class FragmentStickerUploadBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Stores each argument as given. Swapping two text views still compiles, since their types
   * match.
   */
  public FragmentStickerUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView nameText, @NonNull FrameLayout avatarFrame,
      @NonNull RoundedImageView avatarImage, @NonNull AppCompatTextView emailText,
      @NonNull AppCompatTextView phoneText, @NonNull AppCompatTextView addressText,
      @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatarFrame = avatarFrame;
    this.avatarImage = avatarImage;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.statusText = statusText;
  }
  /** Inflates R.layout.fragment_sticker_upload (the made pack and its add button); throws naming a missing view. */
  @NonNull
  public static FragmentStickerUploadBinding inflate(@NonNull android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so parent only supplies layout params. Attaching is done by
    // hand, so attachToParent true needs a non-null parent, and the root stays attached even if a
    // lookup below throws.
    android.view.View root = inflater.inflate(com.fp.stickerbox.R.layout.fragment_sticker_upload, parent, false);
    if (attachToParent) parent.addView(root);
    // The ids are listed alphabetically and matched to the constructor by position: v[0], the
    // first id, feeds nameText; v[3] packNameTV feeds emailText; v[4] packOwnerNameTV feeds
    // phoneText; v[5] privateUploadTV feeds addressText; and v[6] publicUploadTV feeds statusText.
    int[] ids = {com.fp.stickerbox.R.id.addToWhatsAppTV, com.fp.stickerbox.R.id.bannerContainer,
        com.fp.stickerbox.R.id.packIconIV, com.fp.stickerbox.R.id.packNameTV,
        com.fp.stickerbox.R.id.packOwnerNameTV, com.fp.stickerbox.R.id.privateUploadTV,
        com.fp.stickerbox.R.id.publicUploadTV};
    android.view.View[] v = new android.view.View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Only descendants of root are searched; the first miss throws and stops the loop.
      v[i] = androidx.viewbinding.ViewBindings.findChildViewById(root, ids[i]);
      if (v[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    // Five slots take AppCompatTextView, so any two of v[0] and v[3] to v[6] could trade places
    // and still pass every cast. Only the order of ids keeps them in the right slots.
    return new FragmentStickerUploadBinding((ConstraintLayout) root, (AppCompatTextView) v[0], (FrameLayout) v[1],
        (RoundedImageView) v[2], (AppCompatTextView) v[3], (AppCompatTextView) v[4], (AppCompatTextView) v[5],
        (AppCompatTextView) v[6]);
  }

  // Names the upload screen reads.
  @NonNull public ConstraintLayout getRoot() { return rootView; }
  /**
   * Returns nameText, the view found under the first id in the array.
   */
  @NonNull public AppCompatTextView getAddToWhatsAppTV() { return nameText; }
  @NonNull public FrameLayout getBannerContainer() { return avatarFrame; }
  @NonNull public RoundedImageView getPackIconIV() { return avatarImage; }
  /**
   * Returns emailText, the view found under packNameTV.
   */
  @NonNull public AppCompatTextView getPackNameTV() { return emailText; }
  /**
   * Returns phoneText, the view found under packOwnerNameTV.
   */
  @NonNull public AppCompatTextView getPackOwnerNameTV() { return phoneText; }
  /**
   * Returns addressText, the view found under privateUploadTV.
   */
  @NonNull public AppCompatTextView getPrivateUploadTV() { return addressText; }
  /**
   * Returns statusText, the view found under publicUploadTV.
   */
  @NonNull public AppCompatTextView getPublicUploadTV() { return statusText; }
}

/*
 * Inflates fragment_add_sticker_details and wraps its root plus six child views in final fields.
 * inflate finds all six ids in one pass before any field is set, casts each view to the type of
 * its constructor slot and hands them to the constructor. The getters return the same fields under
 * the layout's id names, so callers can use either the field name or the id-named getter.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds a profile edit form. Two ConstraintLayouts, rootView and formLayout, are passed separately
 * and may differ.
 */
public final class FragmentAddStickerDetailsBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout formFrame;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final EditText firstNameInput;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final EditText lastNameInput;

  /**
   * Arguments are stored as given. firstNameInput and lastNameInput share a type, so their order
   * matters.
   */
  public FragmentAddStickerDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout formFrame,
      @NonNull AppCompatTextView labelText, @NonNull EditText firstNameInput,
      @NonNull ConstraintLayout formLayout, @NonNull RoundedImageView avatarImage,
      @NonNull EditText lastNameInput) {
    this.rootView = rootView;
    this.formFrame = formFrame;
    this.labelText = labelText;
    this.firstNameInput = firstNameInput;
    this.formLayout = formLayout;
    this.avatarImage = avatarImage;
    this.lastNameInput = lastNameInput;
  }
  /** Inflates R.layout.fragment_add_sticker_details (pack name, owner and icon); throws naming a missing view. */
  @NonNull
  public static FragmentAddStickerDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent is still used to build
    // the root's layout params. Attaching is done by hand next, so attachToParent true needs a
    // non-null parent.
    android.view.View root = inflater.inflate(com.fp.stickerbox.R.layout.fragment_add_sticker_details, parent, false);
    // From here on, root stays in parent even if the lookup below throws.
    if (attachToParent) parent.addView(root);
    // The order of these ids must match the constructor's parameters: v[0] bannerContainer feeds
    // formFrame, v[2] ownerNameET feeds firstNameInput and v[5] stickerNameET feeds lastNameInput.
    int[] ids = {com.fp.stickerbox.R.id.bannerContainer, com.fp.stickerbox.R.id.createNowTV,
        com.fp.stickerbox.R.id.ownerNameET, com.fp.stickerbox.R.id.packIconCL,
        com.fp.stickerbox.R.id.packIconIV, com.fp.stickerbox.R.id.stickerNameET};
    android.view.View[] v = new android.view.View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Searches only the descendants of root. The first id that finds nothing throws and ends the
      // loop, so later ids go unchecked.
      v[i] = androidx.viewbinding.ViewBindings.findChildViewById(root, ids[i]);
      if (v[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    // These casts are checked at run time, so a view of another type in the layout raises
    // ClassCastException here rather than where it is used.
    return new FragmentAddStickerDetailsBinding((ConstraintLayout) root, (FrameLayout) v[0], (AppCompatTextView) v[1],
        (EditText) v[2], (ConstraintLayout) v[3], (RoundedImageView) v[4], (EditText) v[5]);
  }

  // Names the pack-details screen reads.
  @NonNull public ConstraintLayout getRoot() { return rootView; }
  @NonNull public FrameLayout getBannerContainer() { return formFrame; }
  @NonNull public AppCompatTextView getCreateNowTV() { return labelText; }
  /**
   * Returns firstNameInput, the view found under ownerNameET.
   */
  @NonNull public EditText getOwnerNameET() { return firstNameInput; }
  @NonNull public ConstraintLayout getPackIconCL() { return formLayout; }
  @NonNull public RoundedImageView getPackIconIV() { return avatarImage; }
  /**
   * Returns lastNameInput, the view found under stickerNameET.
   */
  @NonNull public EditText getStickerNameET() { return lastNameInput; }
}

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
public final class EditProfileBinding {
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
  public EditProfileBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout formFrame,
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
}

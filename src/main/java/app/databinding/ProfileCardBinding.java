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
public final class ProfileCardBinding {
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
  public ProfileCardBinding(@NonNull ConstraintLayout rootView,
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
}

package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the included R.layout.text_dialog (text input, colour row, font button, apply and
 * cancel). The editors and their listeners read the views under several names, all kept here.
 */
public final class TextDialogBinding {
  @NonNull
  public final RecyclerView addTextColorPickerRecyclerView;

  @NonNull
  public final ImageView applyButton;

  @NonNull
  public final EditText textInput;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final TextView fontButton;

  public TextDialogBinding(@NonNull RecyclerView addTextColorPickerRecyclerView,
      @NonNull ImageView applyButton, @NonNull EditText textInput, @NonNull ImageView cancelIv,
      @NonNull TextView fontButton) {
    this.addTextColorPickerRecyclerView = addTextColorPickerRecyclerView;
    this.applyButton = applyButton;
    this.textInput = textInput;
    this.cancelIv = cancelIv;
    this.fontButton = fontButton;
  }

  /** The dialog's root: the text input sits directly in it. */
  @NonNull
  public ConstraintLayout getRoot() {
    return (ConstraintLayout) textInput.getParent();
  }

  @NonNull
  public EditText getInput() {
    return textInput;
  }

  @NonNull
  public EditText getEditText() {
    return textInput;
  }

  @NonNull
  public EditText getTextView() {
    return textInput;
  }

  @NonNull
  public TextView getFontName() {
    return fontButton;
  }

  @NonNull
  public TextView getFontNameTv() {
    return fontButton;
  }
}

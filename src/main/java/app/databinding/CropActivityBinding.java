/*
 * Inflates the crop screen layout and resolves the views it needs by id, failing with a
 * NullPointerException that names the first id not found. The inflate method walks the ids in a
 * fixed order inside a labeled block. Each miss breaks out to a throw, and a complete walk ends in
 * the constructor, which only stores references. Views inside the included text dialog are
 * searched within that view and wrapped in a TextDialogBinding. Several ids are only verified and
 * never stored, and getters at the end expose some fields under other names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cn.lkllkllkl.transformativeimageview.TransformativeImageView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fp.stickerbox.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.xiaopo.flying.sticker.StickerView;

public final class CropActivityBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final AppCompatTextView doneTV;

  @NonNull
  public final ConstraintLayout emojiContainer;

  @NonNull
  public final CardView emojisCard;

  @NonNull
  public final ConstraintLayout parentContainer;

  /**
   * Same object as rootView, because inflate casts the one inflated root for both.
   */
  @NonNull
  public final CoordinatorLayout mainCoordinator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TransformativeImageView scalingImageView;

  /**
   * Holds the FrameLayout with id sticker_view; the library StickerView is textStickerView.
   */
  @NonNull
  public final FrameLayout stickerView;

  @NonNull
  public final ConstraintLayout textContainer;

  /**
   * Wraps children of the included text_dialog view, found by searching inside that view rather
   * than the whole screen.
   */
  @NonNull
  public final TextDialogBinding textDialog;

  @NonNull
  public final StickerView textStickerView;

  /**
   * Stores arguments by position with no checks; inflate calls it only after every lookup has
   * succeeded, so direct callers must pass matching views themselves.
   */
  public CropActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView backButton, @NonNull FrameLayout bannerContainer,
      @NonNull MaterialButton btnCancel, @NonNull AppCompatTextView doneTV,
      @NonNull ConstraintLayout emojiContainer, @NonNull CardView emojisCard,
      @NonNull ConstraintLayout parentContainer, @NonNull CoordinatorLayout mainCoordinator,
      @NonNull RecyclerView recyclerView, @NonNull TransformativeImageView scalingImageView,
      @NonNull FrameLayout stickerView, @NonNull ConstraintLayout textContainer,
      @NonNull TextDialogBinding textDialog, @NonNull StickerView textStickerView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.bannerContainer = bannerContainer;
    this.btnCancel = btnCancel;
    this.doneTV = doneTV;
    this.emojiContainer = emojiContainer;
    this.emojisCard = emojisCard;
    this.parentContainer = parentContainer;
    this.mainCoordinator = mainCoordinator;
    this.recyclerView = recyclerView;
    this.scalingImageView = scalingImageView;
    this.stickerView = stickerView;
    this.textContainer = textContainer;
    this.textDialog = textDialog;
    this.textStickerView = textStickerView;
  }

  /**
   * Returns a fully resolved binding or throws. A NullPointerException means an id below was not
   * found in the inflated tree; a ClassCastException means a view was found but its type differs
   * from its cast.
   */
  @NonNull
  public static CropActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root on
    // screen itself.
    View rootView = inflater.inflate(R.layout.activity_crop, null, false);
    // id holds the id of the current lookup; a failed lookup breaks with it still set, so the
    // final throw names exactly that view. If back_button is absent, id equals R.id.back_button
    // and the message ends with its resource name in package:id/name form.
    int id;
    // A break missingId skips everything below, including the inner block's own throw, and lands
    // on the last throw.
    missingId: {
      // Views that are only checked for presence and type
      id = R.id.adjustments_container;
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.banner_Ad_shimmer_view;
      if ((ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.banner_container;
      FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      if ((MaterialButton) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.doneTV;
      AppCompatTextView doneTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (doneTV == null) {
        break missingId;
      }

      id = R.id.emoji_container;
      ConstraintLayout emojiContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emojiContainer == null) {
        break missingId;
      }

      id = R.id.emoji_iv;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.emojis_card;
      CardView emojisCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (emojisCard == null) {
        break missingId;
      }

      id = R.id.guideline_1_create;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_2_create;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.loading_tv_;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.parent_container;
      ConstraintLayout parentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      // No lookup: the root itself is the coordinator. This cast throws ClassCastException before
      // the later checks if the layout's root is another type.
      CoordinatorLayout mainCoordinator = (CoordinatorLayout) rootView;

      id = R.id.parent_toolbar_container;
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scaling_image_view;
      TransformativeImageView scalingImageView = (TransformativeImageView) ViewBindings.findChildViewById(rootView, id);
      if (scalingImageView == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      FrameLayout stickerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.text_container;
      ConstraintLayout textContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      // Kept as a plain View because its children are searched inside it next; its type is
      // enforced later by the cast to ConstraintLayout.
      View textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      // Children of the included text dialog are looked up inside it
      int textDialogId;
      // Breaks out of this inner block land on the throw just below it, which resolves
      // textDialogId against the dialog view, so a missing dialog child is reported apart from a
      // missing screen view.
      missingTextDialogId: {
        textDialogId = R.id.add_text_color_picker_recycler_view;
        RecyclerView colorPickerRecyclerView = (RecyclerView) ViewBindings.findChildViewById(textDialog, textDialogId);
        if (colorPickerRecyclerView == null) {
          break missingTextDialogId;
        }

        textDialogId = R.id.add_text_done_tv;
        ImageView addTextDoneIv = (ImageView) ViewBindings.findChildViewById(textDialog, textDialogId);
        if (addTextDoneIv == null) {
          break missingTextDialogId;
        }

        textDialogId = R.id.add_text_edit_text;
        EditText addTextEditText = (EditText) ViewBindings.findChildViewById(textDialog, textDialogId);
        if (addTextEditText == null) {
          break missingTextDialogId;
        }

        textDialogId = R.id.cancel_iv;
        ImageView cancelIv = (ImageView) ViewBindings.findChildViewById(textDialog, textDialogId);
        if (cancelIv == null) {
          break missingTextDialogId;
        }

        textDialogId = R.id.change_font_tv;
        TextView changeFontTv = (TextView) ViewBindings.findChildViewById(textDialog, textDialogId);
        if (changeFontTv == null) {
          break missingTextDialogId;
        }

        // colorsCL is only confirmed to exist; TextDialogBinding receives the five views found
        // before it, in its constructor's order.
        textDialogId = R.id.colorsCL;
        if ((ConstraintLayout) ViewBindings.findChildViewById(textDialog, textDialogId) == null) {
          break missingTextDialogId;
        }

        // Fails with ClassCastException if the included dialog's root is not a ConstraintLayout.
        ConstraintLayout textDialogRoot = (ConstraintLayout) textDialog;
        TextDialogBinding binding_textDialog = new TextDialogBinding(colorPickerRecyclerView,
            addTextDoneIv, addTextEditText, cancelIv, changeFontTv);

        // These screen-level checks sit inside the inner block so they can use the dialog binding;
        // their breaks still target missingId and report id, not textDialogId.
        id = R.id.text_iv;
        if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
          break missingId;
        }

        id = R.id.text_sticker_view;
        StickerView textStickerView = (StickerView) ViewBindings.findChildViewById(rootView, id);
        if (textStickerView == null) {
          break missingId;
        }

        id = R.id.toolbar;
        if ((Toolbar) ViewBindings.findChildViewById(rootView, id) == null) {
          break missingId;
        }

        id = R.id.toolbar_title;
        if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
          break missingId;
        }

        // Reached only when every lookup above succeeded; the root goes in twice, once as rootView
        // and once as mainCoordinator.
        return new CropActivityBinding((CoordinatorLayout) rootView, appbar, backButton,
            bannerContainer, btnCancel, doneTV, emojiContainer, emojisCard, parentContainer,
            mainCoordinator, recyclerView, scalingImageView, stickerView, textContainer,
            binding_textDialog, textStickerView);
      }
      // Reached only by a break out of missingTextDialogId, since that block otherwise ends in a
      // return; textDialogId then holds the absent dialog child.
      String missingTextDialogViewId = textDialog.getResources().getResourceName(textDialogId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingTextDialogViewId));
    }
    // Reached by every break missingId, whether from the outer block or from the screen-level
    // checks inside the inner one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the editors and their listeners read.
  @NonNull public CoordinatorLayout getRoot() { return rootView; }
  /**
   * Returns the same object as getRoot; both read rootView, which is also mainCoordinator.
   */
  @NonNull public CoordinatorLayout getRootLayout() { return rootView; }
  /**
   * Returns the button found under R.id.btnCancel; btnDone is verified in inflate but kept in no
   * field.
   */
  @NonNull public MaterialButton getCancelButton() { return btnCancel; }
  @NonNull public TransformativeImageView getScalingImage() { return scalingImageView; }
  /**
   * Returns the FrameLayout stickerView, not textStickerView.
   */
  @NonNull public FrameLayout getStickerContainer() { return stickerView; }
  /**
   * Returns the same TextDialogBinding object held in the textDialog field.
   */
  @NonNull public TextDialogBinding getTextLayout() { return textDialog; }
}

/*
 * Inflates and binds one emoji row for a RecyclerView. inflate builds the emojis_row layout,
 * checks that its rounded profile image exists and stores the root twice, as rootView and
 * contentLayout, beside that image; a missing image ends in a NullPointerException naming its
 * resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fp.stickerbox.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class EmojiRowBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RoundedImageView profileImage;

  public EmojiRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RoundedImageView profileImage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.profileImage = profileImage;
  }

  @NonNull
  public static EmojiRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable RecyclerView parent) {
    // False keeps the row out of parent, which only supplies layout parameters; the RecyclerView
    // attaches rows itself.
    View root = inflater.inflate(R.layout.emojis_row, parent, false);
    // The required image child is checked; a missing one is reported by its resource name.
    int id;
    missingId: {
      // The root cast runs before the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException ahead of any missing-view check.
      ConstraintLayout contentLayout = (ConstraintLayout) root;
      id = R.id.profile_image;
      RoundedImageView profileImage = (RoundedImageView) ViewBindings.findChildViewById(root, id);
      if (profileImage == null) {
        break missingId;
      }
      return new EmojiRowBinding(contentLayout, contentLayout, profileImage);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

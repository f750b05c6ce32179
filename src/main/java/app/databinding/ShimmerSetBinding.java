/*
 * Checks and binds a group of three shimmer placeholders, medium, normal and small, found under
 * one root. bind looks up each placeholder in turn, confirms it holds seven required children,
 * then wraps it in its own binding. A placeholder is only looked up once the previous one has
 * passed, so at most one failure is reported. A missing placeholder is named through the root's
 * resources and a missing child through the resources of its placeholder, both as a
 * NullPointerException. ShimmerContainerBinding calls bind on its shimmerLayout child.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fp.stickerbox.R;

import androidx.viewbinding.ViewBindings;

public final class ShimmerSetBinding {
  /**
   * Binding of the shimmerMed placeholder; it holds only that placeholder's root.
   */
  @NonNull
  public final MedShimmerBinding medShimmer;

  @NonNull
  public final ConstraintOnlyBinding normalShimmer;

  @NonNull
  public final ContainerConstraintBinding smallShimmer;

  public ShimmerSetBinding(@NonNull MedShimmerBinding medShimmer,
      @NonNull ConstraintOnlyBinding normalShimmer,
      @NonNull ContainerConstraintBinding smallShimmer) {
    this.medShimmer = medShimmer;
    this.normalShimmer = normalShimmer;
    this.smallShimmer = smallShimmer;
  }

  @NonNull
  public static ShimmerSetBinding bind(@NonNull View rootView) {
    // Each shimmer placeholder and its required children are checked in turn; a missing child
    // is reported through the resources of the placeholder that lacks it.
    int id;
    // missingId catches a missing placeholder, whose id is named through the root's resources
    // rather than a placeholder's.
    missingId: {
      id = R.id.shimmerMed;
      View shimmerMed = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMed == null) {
        break missingId;
      }
      // childId is shared by all three child blocks; at each child throw it holds the id whose
      // lookup just failed in that block.
      int childId;
      missingMedChildId: {
        // The seven ids are looked up under shimmerMed, not the root, and the same seven are
        // checked again under each later placeholder, so each one must hold its own copy of them.
        childId = R.id.Ad_text_top;
        // The cast only matters for a found view: one with this id that is not a CardView throws
        // ClassCastException instead of the missing-view NullPointerException.
        if ((CardView) ViewBindings.findChildViewById(shimmerMed, childId) == null) {
          break missingMedChildId;
        }
        childId = R.id.installbtn;
        if ((CardView) ViewBindings.findChildViewById(shimmerMed, childId) == null) {
          break missingMedChildId;
        }
        childId = R.id.media_view_image;
        if ((CardView) ViewBindings.findChildViewById(shimmerMed, childId) == null) {
          break missingMedChildId;
        }
        childId = R.id.native_ad_loading_tv;
        if ((TextView) ViewBindings.findChildViewById(shimmerMed, childId) == null) {
          break missingMedChildId;
        }
        childId = R.id.small_image;
        if ((CardView) ViewBindings.findChildViewById(shimmerMed, childId) == null) {
          break missingMedChildId;
        }
        childId = R.id.tasss;
        if ((CardView) ViewBindings.findChildViewById(shimmerMed, childId) == null) {
          break missingMedChildId;
        }
        childId = R.id.textview1;
        if ((CardView) ViewBindings.findChildViewById(shimmerMed, childId) == null) {
          break missingMedChildId;
        }
        // Only the placeholder root is kept; none of the seven children is stored.
        MedShimmerBinding binding_medShimmer = new MedShimmerBinding((ConstraintLayout) shimmerMed);

        // shimmerNormal is looked up only after shimmerMed and all its children have passed, so a
        // broken medium placeholder is reported even when later ones are also broken.
        id = R.id.shimmerNormal;
        View shimmerNormal = ViewBindings.findChildViewById(rootView, id);
        // A missing placeholder breaks the outer block, so the message comes from rootView's
        // resources with id set to shimmerNormal.
        if (shimmerNormal == null) {
          break missingId;
        }
        // Example: if shimmerNormal lacks installbtn, the break jumps to the throw after this
        // block with childId still set to installbtn, which is named through shimmerNormal's
        // resources.
        missingNormalChildId: {
          childId = R.id.Ad_text_top;
          if ((CardView) ViewBindings.findChildViewById(shimmerNormal, childId) == null) {
            break missingNormalChildId;
          }
          childId = R.id.installbtn;
          if ((CardView) ViewBindings.findChildViewById(shimmerNormal, childId) == null) {
            break missingNormalChildId;
          }
          childId = R.id.media_view_image;
          if ((CardView) ViewBindings.findChildViewById(shimmerNormal, childId) == null) {
            break missingNormalChildId;
          }
          childId = R.id.native_ad_loading_tv;
          if ((TextView) ViewBindings.findChildViewById(shimmerNormal, childId) == null) {
            break missingNormalChildId;
          }
          childId = R.id.small_image;
          if ((CardView) ViewBindings.findChildViewById(shimmerNormal, childId) == null) {
            break missingNormalChildId;
          }
          childId = R.id.tasss;
          if ((CardView) ViewBindings.findChildViewById(shimmerNormal, childId) == null) {
            break missingNormalChildId;
          }
          childId = R.id.textview1;
          if ((CardView) ViewBindings.findChildViewById(shimmerNormal, childId) == null) {
            break missingNormalChildId;
          }
          // The cast throws ClassCastException if shimmerNormal is not a ConstraintLayout.
          ConstraintOnlyBinding binding_normalShimmer =
              new ConstraintOnlyBinding((ConstraintLayout) shimmerNormal);

          // The small placeholder is reached only after both earlier ones have passed in full.
          id = R.id.shimmerSmall;
          View shimmerSmall = ViewBindings.findChildViewById(rootView, id);
          if (shimmerSmall == null) {
            break missingId;
          }
          missingSmallChildId: {
            childId = R.id.Ad_text_top;
            if ((CardView) ViewBindings.findChildViewById(shimmerSmall, childId) == null) {
              break missingSmallChildId;
            }
            childId = R.id.installbtn;
            if ((CardView) ViewBindings.findChildViewById(shimmerSmall, childId) == null) {
              break missingSmallChildId;
            }
            childId = R.id.media_view_image;
            if ((CardView) ViewBindings.findChildViewById(shimmerSmall, childId) == null) {
              break missingSmallChildId;
            }
            childId = R.id.native_ad_loading_tv;
            if ((TextView) ViewBindings.findChildViewById(shimmerSmall, childId) == null) {
              break missingSmallChildId;
            }
            childId = R.id.small_image;
            if ((CardView) ViewBindings.findChildViewById(shimmerSmall, childId) == null) {
              break missingSmallChildId;
            }
            childId = R.id.tasss;
            if ((CardView) ViewBindings.findChildViewById(shimmerSmall, childId) == null) {
              break missingSmallChildId;
            }
            childId = R.id.textview1;
            if ((CardView) ViewBindings.findChildViewById(shimmerSmall, childId) == null) {
              break missingSmallChildId;
            }
            ContainerConstraintBinding binding_smallShimmer =
                new ContainerConstraintBinding((ConstraintLayout) shimmerSmall);

            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            // The result carries the three placeholder bindings and no reference to the root view.
            return new ShimmerSetBinding(binding_medShimmer, binding_normalShimmer,
                binding_smallShimmer);
          }
          // Reached only by a break out of the small block, so childId holds the small
          // placeholder's missing child.
          String missingSmallId = shimmerSmall.getResources().getResourceName(childId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingSmallId));
        }
        // Reached by a break out of the normal block; a failure inside the small block never gets
        // here, because that block throws first.
        String missingNormalId = shimmerNormal.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingNormalId));
      }
      // Reached only for a missing child of shimmerMed, named through shimmerMed's resources.
      String missingMedId = shimmerMed.getResources().getResourceName(childId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingMedId));
    }
    // Reached when a placeholder itself is absent; id then holds shimmerMed, shimmerNormal or
    // shimmerSmall, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

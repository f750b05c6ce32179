/*
 * Binds a native ad shimmer container whose root is a FrameLayout. bind checks for the shimmer
 * view, then finds the shimmerLayout child and binds it through ShimmerSetBinding.bind. It keeps
 * that nested binding and the root, which fills both rootView and container.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fp.stickerbox.R;

import androidx.viewbinding.ViewBindings;

public final class ShimmerContainerBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ShimmerSetBinding shimmerLayout;

  public ShimmerContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull ShimmerSetBinding shimmerContent) {
    this.rootView = rootView;
    this.container = contentFrame;
    this.shimmerLayout = shimmerContent;
  }

  @NonNull
  public static ShimmerContainerBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.native_ad_shimmer_view;
      // The shimmer view is only checked for; it is not kept in any field.
      ShimmerFrameLayout nativeAdShimmerView = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdShimmerView == null) {
        break missingId;
      }

      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.shimmerLayout;
      // Fetched as a plain View, since ShimmerSetBinding.bind checks what it contains.
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException for a missing placeholder or child, so
      // a failure in this method can name an id from either level.
      ShimmerSetBinding binding_shimmerContent = ShimmerSetBinding.bind(shimmerLayout);

      return new ShimmerContainerBinding(contentFrame, contentFrame,
          binding_shimmerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

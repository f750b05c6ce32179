/*
 * Binds an already inflated banner placeholder whose root is a FrameLayout. bind confirms that the
 * shimmer view and the loading text exist under the root, then wraps the root; neither child is
 * kept, so the lookups only guard the layout's shape.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fp.stickerbox.R;

import androidx.viewbinding.ViewBindings;

public final class BannerAdShimmerBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  public BannerAdShimmerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bannerFrame) {
    this.rootView = rootView;
    this.container = bannerFrame;
  }

  @NonNull
  public static BannerAdShimmerBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.banner_Ad_shimmer_view;
      ShimmerFrameLayout bannerAdShimmerView = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerAdShimmerView == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a missing shimmer view is reported before a root
      // of the wrong type raises ClassCastException.
      FrameLayout bannerFrame = (FrameLayout) rootView;

      id = R.id.loading_tv;
      TextView loadingTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingTv == null) {
        break missingId;
      }

      // The one frame fills both fields, so a binding made by bind has container and rootView
      // pointing at the same view.
      return new BannerAdShimmerBinding(bannerFrame, bannerFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

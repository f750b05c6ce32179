/*
 * Wraps only the root constraint layout of the medium shimmer placeholder, which
 * ShimmerSetBinding.bind builds after checking that placeholder's children.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class MedShimmerBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public MedShimmerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }
}

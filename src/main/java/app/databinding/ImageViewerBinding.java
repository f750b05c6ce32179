/*
 * Holds final references to the image viewer's two constraint layouts and its
 * SubsamplingScaleImageView, which shows large images with pan and zoom by decoding them in tiles.
 * Nothing here finds the views, so the caller must supply all of them.
 */
package app.databinding;

import androidx.annotation.NonNull;

public final class ImageViewerBinding {

	// views
	@NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	@NonNull public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
	@NonNull public final com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView  scaleImageView;


	public ImageViewerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,@NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,@NonNull com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView  scaleImageView) {
		this.rootLayout = rootLayout;
		this.contentLayout = contentLayout;
		this.scaleImageView = scaleImageView;
	}

}

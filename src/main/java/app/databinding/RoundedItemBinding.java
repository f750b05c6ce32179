package app.databinding;

import androidx.annotation.NonNull;

/**
 * Holds final references to a row's root layout, its title text and a RoundedImageView, each set
 * once by the constructor; nothing here looks the views up.
 */
public final class RoundedItemBinding {

	// views
	@NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	@NonNull public final androidx.appcompat.widget.AppCompatTextView titleView;
	@NonNull public final com.makeramen.roundedimageview.RoundedImageView roundedImage;


	public RoundedItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,@NonNull androidx.appcompat.widget.AppCompatTextView titleView,@NonNull com.makeramen.roundedimageview.RoundedImageView roundedImage) {
		this.rootLayout = rootLayout;
		this.titleView = titleView;
		this.roundedImage = roundedImage;
	}

}

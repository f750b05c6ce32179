package app.databinding;

import androidx.annotation.NonNull;

/**
 * Holds final references to one card item's views: a root layout, title, subtitle and footer
 * texts, left and right icons, and a RoundedImageView, which draws its image with rounded corners.
 * The views arrive through the constructor in field order and are never reassigned. No method here
 * finds them, so a caller that swaps two views of the same type, such as two of the three text
 * views or the two icons, gets no error.
 */
public final class ItemCardBinding {

	// views
	@NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	@NonNull public final androidx.appcompat.widget.AppCompatTextView titleView;
	@NonNull public final androidx.appcompat.widget.AppCompatImageView leftIconView;
	@NonNull public final androidx.appcompat.widget.AppCompatImageView rightIconView;
	@NonNull public final androidx.appcompat.widget.AppCompatTextView subtitleView;
	@NonNull public final com.makeramen.roundedimageview.RoundedImageView roundedImage;
	@NonNull public final androidx.appcompat.widget.AppCompatTextView footerView;


	public ItemCardBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,@NonNull androidx.appcompat.widget.AppCompatTextView titleView,@NonNull androidx.appcompat.widget.AppCompatImageView leftIconView,@NonNull androidx.appcompat.widget.AppCompatImageView rightIconView,@NonNull androidx.appcompat.widget.AppCompatTextView subtitleView,@NonNull com.makeramen.roundedimageview.RoundedImageView roundedImage,@NonNull androidx.appcompat.widget.AppCompatTextView footerView) {
		this.rootLayout = rootLayout;
		this.titleView = titleView;
		this.leftIconView = leftIconView;
		this.rightIconView = rightIconView;
		this.subtitleView = subtitleView;
		this.roundedImage = roundedImage;
		this.footerView = footerView;
	}

}
